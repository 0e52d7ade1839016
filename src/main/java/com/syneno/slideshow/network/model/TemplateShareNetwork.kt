/*
 * Holds one shared template record, which Gson fills from JSON keys named like the fields, and
 * lets it travel between Android components in a Parcel. writeToParcel writes the nine fields in
 * constructor order, and Creator reads them back in that same order. A field added, removed or
 * moved on one side must be changed on the other. The CREATOR companion field is how the platform
 * finds the Creator when it rebuilds an instance.
 */
package com.syneno.slideshow.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TemplateShareNetwork (
    @Expose
    @SerializedName("id")
    var id: Int,

    @Expose
    @SerializedName("idCategory")
    var idCategory: Int,

    @Expose
    @SerializedName("name")
    var name: String,

    @Expose
    @SerializedName("json")
    var json: String,

    @Expose
    @SerializedName("urlPreview")
    var urlPreview: String,

    @Expose
    @SerializedName("countImage")
    var countImage: String,

    @Expose
    @SerializedName("duration")
    var duration: String,

    @Expose
    @SerializedName("totalDownload")
    var totalDownload: String,

    @Expose
    @SerializedName("urlMusic")
    var urlMusic: String

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Two ints go first, then seven strings; a change in this order shifts every later value
        // that createFromParcel reads.
        parcel.writeInt(id)
        parcel.writeInt(idCategory)
        parcel.writeString(name)
        parcel.writeString(json)
        parcel.writeString(urlPreview)
        parcel.writeString(countImage)
        parcel.writeString(duration)
        parcel.writeString(totalDownload)
        parcel.writeString(urlMusic)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TemplateShareNetwork> {
        override fun createFromParcel(parcel: Parcel): TemplateShareNetwork {
            // Each readString result is forced non-null, so a parcel holding a null string here
            // throws instead of building the object.
            return TemplateShareNetwork(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TemplateShareNetwork?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TemplateShareNetwork> = Creator()
    }
}
