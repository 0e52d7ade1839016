package com.syneno.slideshow.models

import java.io.Serializable

/**
 * A category of themes, transitions or songs: the server id of its items' parent and its name.
 */
data class DataCategory(
    val id: String?,
    val name: String?
) : Serializable
