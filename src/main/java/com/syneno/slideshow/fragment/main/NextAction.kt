/*
 * Function object whose invoke simply calls the wrapped onNext action.
 */
package com.syneno.slideshow.fragment.main

class NextAction(
    private val onNext: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onNext.invoke()
    }
}
