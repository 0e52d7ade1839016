/*
 * Turns the activity's onBackPressed into a no-argument callback.
 */
package com.syneno.slideshow.activity.editor

internal class BackPressedAction(
    private val activity: EditActivity
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
