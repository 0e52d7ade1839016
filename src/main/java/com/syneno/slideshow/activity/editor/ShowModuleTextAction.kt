/*
 * Turns the activity's showModuleText into a no-argument callback.
 */
package com.syneno.slideshow.activity.editor

internal class ShowModuleTextAction(
    private val activity: EditActivity
) : () -> Unit {
    override fun invoke() {
        activity.showModuleText()
    }
}
