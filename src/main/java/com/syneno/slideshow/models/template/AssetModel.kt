/*
 * Immutable record of an asset id with its width and height, made Parcelable by generated code.
 */
package com.syneno.slideshow.models.template

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssetModel(
    val id: String,
    val width: Int,
    val height: Int
) : Parcelable
