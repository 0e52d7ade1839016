/*
 * Pops the fragment, swallowing any exception the pop throws.
 */
package com.syneno.slideshow.fragment

class ShowAdsBackPop(private val fragment: BackgroundFragment) : () -> Unit {

    override fun invoke() {
        try {
            fragment.pop()
        } catch (e: Exception) {
        }
    }
}
