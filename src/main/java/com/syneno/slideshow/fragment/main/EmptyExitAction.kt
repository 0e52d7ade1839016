/*
 * A no-op callback: invoking it has no effect at all.
 */
package com.syneno.slideshow.fragment.main

object EmptyExitAction : () -> Unit {
    override fun invoke() {
    }
}
