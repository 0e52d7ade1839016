package com.syneno.slideshow.activity.editor

import android.app.Activity

object AssetsHelper {

    private var fonts: List<String>? = null
    private var stickerMap: Map<String, List<String>>? = null

    fun getStickerPacks(activity: Activity): Map<String, List<String>> {
        if (stickerMap == null) {
            // A missing listing still stores an empty map, so later calls return it without
            // reading the assets again.
            stickerMap = activity.assets.list("sticker")
                ?.associate { sticker ->
                    val value = activity.assets
                        .list("sticker/$sticker")
                        ?.map { "file:///android_asset/sticker/$sticker/$it" }
                        .orEmpty()
                    sticker to value
                }.orEmpty()
        }
        return stickerMap.orEmpty()
    }

    fun getFonts(activity: Activity): List<String> {
        if (fonts == null) {
            fonts = activity.assets.list("fonts")
                ?.map { "file:///android_asset/fonts/$it" }
                .orEmpty()
        }
        return fonts.orEmpty()
    }
}
