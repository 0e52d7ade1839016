/*
 * Category filled by Gson from the JSON keys id and name, and Parcelable so it can be passed
 * between Android components.
 */
package com.syneno.slideshow.network.model

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryTemplateNetwork(
    @SerializedName("id")
    @Expose
    var id: Int,

    @SerializedName("name")
    @Expose
    var name: String
) : Parcelable
