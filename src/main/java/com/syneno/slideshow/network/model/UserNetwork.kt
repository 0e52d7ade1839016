/*
 * Holds a user's id, name, email and avatar, which Gson maps from JSON keys of the same names.
 */
package com.syneno.slideshow.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserNetwork (
    @Expose
    @SerializedName("id")
    var id: Int,

    @Expose
    @SerializedName("name")
    var name: String,

    @Expose
    @SerializedName("email")
    var email: String,

    @Expose
    @SerializedName("avatar")
    var avatar: String
)
