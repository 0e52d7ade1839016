/*
 * Action that does nothing, used where a back-ad step needs no follow-up.
 */
package com.syneno.slideshow.fragment

object ShowAdsBackNoop : () -> Unit {

    override fun invoke() {
    }
}
