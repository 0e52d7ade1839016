/*
 * A callback for the back flow that does nothing when invoked.
 */
package com.syneno.slideshow.activity.editor

internal object BackNoOpAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
