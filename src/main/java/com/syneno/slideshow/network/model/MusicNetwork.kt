/*
 * Music track filled by Gson from the JSON keys id, name, url and duration, with duration kept as
 * raw text rather than a number.
 */
package com.syneno.slideshow.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MusicNetwork(
    @SerializedName("id")
    @Expose
    var id: Int,

    @SerializedName("name")
    @Expose
    var name: String,

    @SerializedName("url")
    @Expose
    var url: String,

    @SerializedName("duration")
    @Expose
    var duration: String

)
