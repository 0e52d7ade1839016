/*
 * Empty action, passed where the back-ad flow needs no dismiss handling.
 */
package com.syneno.slideshow.fragment

object ShowAdsBackRunNoop : () -> Unit {

    override fun invoke() {
    }
}
