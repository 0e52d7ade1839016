/*
 * Like PopAction but with its own log message; BackCountdown passes it to showInter as the first
 * action.
 */
package com.syneno.slideshow.fragment.main

import android.util.Log

class PopRunAction(
    private val fragment: MainFragment
) : () -> Unit {
    override fun invoke() {
        try {
            Log.d("TAGHFJJDNNN", "ssss2")
            fragment.pop()
        } catch (e: Exception) {
        }
    }
}
