package com.syneno.slideshow.components

/**
 * Tells the editor screen which text panel MyTextController needs: the detail panel for the text
 * being edited (onEditText), the detail panel again after the keyboard dialog closed unchanged
 * (onAddCancel), or the text list once editing ended (onEditCancel).
 */
interface TextControllerListener {
    fun onEditText()
    fun onAddCancel()
    fun onEditCancel()
}
