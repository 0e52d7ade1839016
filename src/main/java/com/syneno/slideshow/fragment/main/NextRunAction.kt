/*
 * Forwards invoke to onNext; NextCountdown passes it to showInter as the first action.
 */
package com.syneno.slideshow.fragment.main

class NextRunAction(
    private val onNext: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onNext.invoke()
    }
}
