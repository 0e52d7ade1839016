/*
 * Wraps onNext so that any Exception it throws is caught and dropped.
 */
package com.syneno.slideshow.activity.editor

internal class BackInvokeNextAction(
    private val onNext: () -> Unit
) : () -> Unit {
    override fun invoke() {
        try {
            onNext()
        } catch (ignored: Exception) {
        }
    }
}
