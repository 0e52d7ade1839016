/*
 * Wraps onNext as a callback; unlike the back variant, it lets exceptions propagate.
 */
package com.syneno.slideshow.activity.editor

internal class InvokeNextAction(
    private val onNext: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onNext()
    }
}
