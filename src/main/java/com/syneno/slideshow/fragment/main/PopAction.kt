/*
 * Pops the fragment when invoked, logging first and discarding any exception that pop throws.
 */
package com.syneno.slideshow.fragment.main

import android.util.Log

class PopAction(
    private val fragment: MainFragment
) : () -> Unit {
    override fun invoke() {
        try {
            Log.d("TAGHFJJDNNN", "ssss")
            fragment.pop()
        } catch (e: Exception) {
        }
    }
}
