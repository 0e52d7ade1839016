/*
 * Describes an audio entry that can be passed between Android components as a Parcelable.
 * writeToParcel writes the ten constructor fields in a fixed order, and the Parcel constructor
 * reads them back in that order. equals and hashCode compare only those same ten fields. The
 * selection, playback and progress state declared in the class body is neither parcelled nor
 * compared.
 */
package com.syneno.slideshow.models

import android.os.Parcel
import android.os.Parcelable

data class AudioFile(
    var name: String? = null,
    var fileName: String? = null,
    var filePattern: String? = null,
    var fileLength: Long? = null,
    var artist: String? = null,
    var duration: Long? = null,
    var path: String,
    var size: String? = null,
    var isAds: Boolean? = false,
    var lastModified: Long? = null,
) : Parcelable {
    var isSelected: Boolean = false
    var isPlaying: Boolean = false
    var currentProgress: Int = 0

    /**
     * Only path is required, so these constructors set it to an empty string.
     */
    constructor() : this(path = "")

    constructor(isAds: Boolean) : this(path = "", isAds = isAds)

    /**
     * Reads must follow the order in writeToParcel exactly. readValue carries the nullable Long
     * and Boolean fields so that null survives, and a null path makes readString()!! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Long::class.java.classLoader) as? Long
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(fileName)
        parcel.writeString(filePattern)
        parcel.writeValue(fileLength)
        parcel.writeString(artist)
        parcel.writeValue(duration)
        parcel.writeString(path)
        parcel.writeString(size)
        parcel.writeValue(isAds)
        parcel.writeValue(lastModified)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioFile) return false

        if (name != other.name) return false
        if (fileName != other.fileName) return false
        if (filePattern != other.filePattern) return false
        if (fileLength != other.fileLength) return false
        if (artist != other.artist) return false
        if (duration != other.duration) return false
        if (path != other.path) return false
        if (size != other.size) return false
        if (isAds != other.isAds) return false
        if (lastModified != other.lastModified) return false

        return true
    }

    /**
     * Combines the same ten fields as equals with the usual 31 multiplier, so equal objects get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (fileName?.hashCode() ?: 0)
        result = 31 * result + (filePattern?.hashCode() ?: 0)
        result = 31 * result + (fileLength?.hashCode() ?: 0)
        result = 31 * result + (artist?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + path.hashCode()
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + (isAds?.hashCode() ?: 0)
        result = 31 * result + (lastModified?.hashCode() ?: 0)
        return result
    }


    /**
     * Android rebuilds instances through a static field named CREATOR, and naming the companion
     * CREATOR supplies it.
     */
    companion object CREATOR : Parcelable.Creator<AudioFile> {
        override fun createFromParcel(parcel: Parcel): AudioFile {
            return AudioFile(parcel)
        }

        override fun newArray(size: Int): Array<AudioFile?> {
            return arrayOfNulls(size)
        }
    }


}
