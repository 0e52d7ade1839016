package com.syneno.slideshow.components

import android.view.View
import com.syneno.slideshow.databinding.LayoutThemeBinding
import com.syneno.slideshow.imagetovideo.Transition
import com.syneno.slideshow.imagetovideo.VideoMaker
import com.syneno.slideshow.models.GifTheme

/**
 * The theme panel with a single choice: chooseTheme tries a theme on the slideshow, doneTheme
 * keeps it, cancelTheme puts the one kept before back. The empty note shows while no theme is on.
 */
class MyThemeController(
    private val binding: LayoutThemeBinding,
    private val mVideoMaker: VideoMaker?
) : BaseController<GifTheme?>() {

    init {
        setData(mVideoMaker?.currentThemeModel)
        updateEmpty()
    }

    fun chooseTheme(theme: GifTheme?) {
        currentData = theme
        mVideoMaker?.chooseThemeNew(theme)
        updateEmpty()
    }

    fun doneTheme() {
        onApply()
    }

    fun cancelTheme() {
        if (isChangeData()) {
            mVideoMaker?.chooseThemeNew(originalData)
        }
        onCancel()
        updateEmpty()
    }

    private fun updateEmpty() {
        val theme = currentData
        binding.txtEmptyTheme.visibility =
            if (theme == null || theme.type == Transition.NONE) View.VISIBLE else View.GONE
    }
}
