/*
 * Pops the fragment, ignoring any exception raised while popping.
 */
package com.syneno.slideshow.fragment

class ShowAdsBackRunPop(private val fragment: BackgroundFragment) : () -> Unit {

    override fun invoke() {
        try {
            fragment.pop()
        } catch (e: Exception) {
        }
    }
}
