/*
 * Carries one slideshow template's data between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed order and the Parcel constructor reads them back in that same
 * order, so the two must change together. Nullable lists and numbers are preceded by a 1 or 0 flag
 * that tells the reader whether a value follows. Creator, exposed as CREATOR, rebuilds instances
 * from a parcel.
 */
package com.syneno.slideshow.models.template

import android.os.Parcel
import android.os.Parcelable
import com.syneno.slideshow.enumm.TEMPLATE_TAG
import com.syneno.slideshow.models.music.Music

data class TemplateNewModel(
    var coreName: String = "",
    var name: String = "Sugar cake & black cherry",
    var isPro: Boolean = false,
    var templateUrl: String = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/KB2.json?alt=media&token=YOUR_DOWNLOAD_TOKEN",
    var numberImage: Int = 0,
    var musicName: String = "You belong with me, You belong with me",
    var templateTag: TEMPLATE_TAG = TEMPLATE_TAG.NONE,
    var timeString: String = "--:--",
    var duration: Float = 0f,
    var templatePath: String = "",
    var listImageConstant: MutableList<String>? = null,
    var musicPath: String? = null,
    var parentId: String = "",
    var templateId: String = "",
    var moduleId: String = "",
    var music: Music? = null,
    var isLocalFile: Boolean = false,
    var isLoadSuccess: Boolean = false,
    var isTesting: Boolean = false,
    var assetName: String = "",
    var listAsset: ArrayList<AssetModel>? = null,
    var durationString: String = "",
    var numberImagePreview: String = "",
    var musicRes: Int? = null,
    var previewImage: String? = "",
) : Parcelable {
    /**
     * Reads values in the order writeToParcel wrote them: booleans come back from ints, where any
     * nonzero value is true, and the tag is looked up by its enum name. A null string where a
     * non-null one is expected throws a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        TEMPLATE_TAG.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(TemplateNewModel::class.java.classLoader),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        listAsset = if (parcel.readInt() == 0) null else ArrayList<AssetModel>().apply {
            // The count follows the presence flag, then each asset's fields follow with no
            // per-item header, matching the loop in writeToParcel.
            val count = parcel.readInt()
            for (i in 0 until count) add(kotlinx.parcelize.parcelableCreator<AssetModel>().createFromParcel(parcel))
        },
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(coreName)
        writeString(name)
        writeInt(if (isPro) 1 else 0)
        writeString(templateUrl)
        writeInt(numberImage)
        writeString(musicName)
        // Stored by name, so renaming an enum constant makes valueOf throw when older parcels are
        // read.
        writeString(templateTag.name)
        writeString(timeString)
        writeFloat(duration)
        writeString(templatePath)
        writeStringList(listImageConstant)
        writeString(musicPath)
        writeString(parentId)
        writeString(templateId)
        writeString(moduleId)
        writeParcelable(music, flags)
        writeInt(if (isLocalFile) 1 else 0)
        writeInt(if (isLoadSuccess) 1 else 0)
        writeInt(if (isTesting) 1 else 0)
        writeString(assetName)
        // For two assets this writes 1, 2, then both assets' fields; for null it writes only 0.
        listAsset.let {
            if (it == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(it.size) // ghi số lượng
                it.forEach { asset ->
                    asset.writeToParcel(this, flags)
                }
            }
        }
        writeString(durationString)
        writeString(numberImagePreview)
        // A value of 7 writes 1 then 7, while null writes only 0; the reader reads a second int
        // only after a nonzero flag.
        musicRes?.let {
            writeInt(1)
            writeInt(it)
        } ?: run {
            writeInt(0)
        }
        writeString(previewImage)
        // Makes the with block evaluate to Unit, which is the return type writeToParcel needs.
        Unit
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<TemplateNewModel> {
        override fun createFromParcel(parcel: Parcel): TemplateNewModel {
            return TemplateNewModel(parcel)
        }

        override fun newArray(size: Int): Array<TemplateNewModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for the creator
         * when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TemplateNewModel> = Creator()
    }
}
