package com.syneno.slideshow.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A sticker pack: its folder (under assets/sticker), the name shown on its tab, the sticker files
 * and whether it is a pro pack.
 */
@Parcelize
data class CategoryModel(
    val cateFolder: String,
    val cateName: String,
    val listSticker: ArrayList<String>,
    val isPro: Boolean
) : Parcelable
