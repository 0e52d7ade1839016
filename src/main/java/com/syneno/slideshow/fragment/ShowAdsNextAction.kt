/*
 * Runs the supplied next step when invoked, wrapping it as an action.
 */
package com.syneno.slideshow.fragment

class ShowAdsNextAction(private val onNext: () -> Unit) : () -> Unit {

    override fun invoke() {
        onNext()
    }
}
