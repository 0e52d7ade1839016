/*
 * A no-op callback: invoking it has no effect at all.
 */
package com.syneno.slideshow.fragment.main

object EmptyNextAction : () -> Unit {
    override fun invoke() {
    }
}
