/*
 * Runs the supplied next step; the next-ad task passes it as the dismiss action.
 */
package com.syneno.slideshow.fragment

class ShowAdsNextRunAction(private val onNext: () -> Unit) : () -> Unit {

    override fun invoke() {
        onNext()
    }
}
