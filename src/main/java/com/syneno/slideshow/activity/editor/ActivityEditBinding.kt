/*
 * Extension functions on the editor's view binding that choose which layer, bottom panel and
 * toolbar are shown. Both flow functions start from default, which hides every layer and panel and
 * then shows only the default layer.
 */
package com.syneno.slideshow.activity.editor

import com.syneno.slideshow.databinding.ActivityEditBinding
import com.syneno.slideshow.extention.beGone
import com.syneno.slideshow.extention.beVisible
import com.syneno.slideshow.extention.showWithAnimate

private fun ActivityEditBinding.hideAllLayers() {
    layerDefault.beGone()
    layerCrop.beGone()
}

private fun ActivityEditBinding.hideAllPanels() {
    bottomAdjustment.root.beGone()
    bottomCrops.root.beGone()
    bottomFilters.root.beGone()
    bottomText.root.beGone()
    bottomSticker.root.beGone()
}

fun ActivityEditBinding.showToolbarModule(title: String) {
    // Only the first character is upper-cased; the rest of the title is kept as given.
    tvModuleTitle.text = title.capitalize()
    toolbarModule.showWithAnimate()
}

fun ActivityEditBinding.startToolFlow() {
    default()
    hideAllPanels()
}

fun ActivityEditBinding.exitToolFlow() {
    default()
    toolbar.root.beVisible()
    bottomPrimary.beGone()
    toolbarModule.beGone()
}

fun ActivityEditBinding.default() {
    hideAllLayers()
    hideAllPanels()
    layerDefault.beVisible()
}
