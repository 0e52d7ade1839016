/*
 * Empty action, passed as the show action when the next step is tied to dismissal.
 */
package com.syneno.slideshow.fragment

object ShowAdsNextRunNoop : () -> Unit {

    override fun invoke() {
    }
}
