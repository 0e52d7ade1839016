package com.syneno.slideshow.network.model

import java.io.Serializable

/**
 * A custom field of a server item: its key and its value.
 */
data class FieldObj(
    var name: String,
    var custom_field_value: String
) : Serializable
