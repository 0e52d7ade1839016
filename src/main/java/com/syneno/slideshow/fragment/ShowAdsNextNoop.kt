/*
 * Empty action for the next-step ad flow when nothing should run.
 */
package com.syneno.slideshow.fragment

object ShowAdsNextNoop : () -> Unit {

    override fun invoke() {
    }
}
