/*
 * Parcelable category grouping templates under a name; its id defaults to an empty string and its
 * template list may be null or replaced later.
 */
package com.syneno.slideshow.models.template

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryTemplate(
    var cateId: String = "",
    val name: String,
    var listTemplate: MutableList<TemplateNewModel>?
) : Parcelable
