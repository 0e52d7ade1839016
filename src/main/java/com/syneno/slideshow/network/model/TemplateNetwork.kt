/*
 * Template record filled by Gson from the listed JSON keys, keeping the template content as an
 * unparsed json string and duration as text, plus three fields with no key annotation.
 */
package com.syneno.slideshow.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.syneno.slideshow.models.template.AssetModel

import java.util.ArrayList

/**
 * listAsset, path and pathMusic carry no annotations, so Gson matches them by field name, and
 * leaves them out completely if it only accepts fields marked with Expose.
 */
data class TemplateNetwork(
    @SerializedName("id")
    @Expose
    var id: Int,

    @SerializedName("idCategory")
    @Expose
    var idCategory: Int,

    @SerializedName("name")
    @Expose
    var name: String,

    @SerializedName("json")
    @Expose
    var json: String,

    @SerializedName("urlPreview")
    @Expose
    var urlPreview: String,

    @SerializedName("countImage")
    @Expose
    var countImage: Int,

    @SerializedName("duration")
    @Expose
    var duration: String,

    @SerializedName("totalDownload")
    @Expose
    var totalDownload: Int,

    @SerializedName("urlMusic")
    @Expose
    var urlMusic: String,


    var listAsset: ArrayList<AssetModel>? = null,
    var path: String,
    var pathMusic: String
)
