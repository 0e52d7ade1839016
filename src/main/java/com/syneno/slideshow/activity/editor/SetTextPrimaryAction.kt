/*
 * A callback that, when invoked, sets the activity's current primary tool to PePrimarysAdapter's
 * TEXT tool.
 */
package com.syneno.slideshow.activity.editor

import com.syneno.slideshow.activity.editor.adapters.PePrimarysAdapter

internal class SetTextPrimaryAction(
    private val activity: EditActivity
) : () -> Unit {
    override fun invoke() {
        activity.currentPrimary = PePrimarysAdapter.PeTool.TEXT
    }
}
