/*
 * A no-argument callback that does nothing when invoked.
 */
package com.syneno.slideshow.activity.editor

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
