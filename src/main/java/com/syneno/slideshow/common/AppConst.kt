package com.syneno.slideshow.common

import android.Manifest
import android.content.Context
import android.os.Build
import com.syneno.slideshow.models.music.Music
import java.io.File

/**
 * App-wide folders and flags. The folders sit in the app's external files folder (internal files
 * folder when there is no external storage) and are known once init(context) has run, which the
 * Application does first. Each ends with "/".
 */
object AppConst {
    /** Rendered videos. */
    lateinit var FOLDER_Video: String
        private set

    /** Downloaded songs. */
    lateinit var FOLDER_TEMP_MUSIC: String
        private set

    /** Downloaded transition gifs. */
    lateinit var FOLDER_JSON: String
        private set

    /** The storage root the folders sit in; GlobalDef's folders sit here too. */
    lateinit var root: File
        private set

    fun init(context: Context) {
        val app = context.applicationContext ?: context
        root = app.getExternalFilesDir(null) ?: app.filesDir
        FOLDER_Video = folder(root, "Video")
        FOLDER_TEMP_MUSIC = folder(root, "Music")
        FOLDER_JSON = folder(root, "Transition")
    }

    /** Creates root/name when needed; the path ends with "/". */
    fun folder(root: File, name: String): String {
        val dir = File(root, name)
        dir.mkdirs()
        return dir.absolutePath + "/"
    }

    /** Permissions needed to read the photos, videos and songs on the device. */
    val permissions: Array<String>
        get() = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO
            )
            Build.VERSION.SDK_INT > Build.VERSION_CODES.P -> arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            else -> arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

    /** Whether the user has the pro version (no ads, pro items unlocked). */
    var isPREMIUM: Boolean = false

    @JvmName("premium")
    fun isPREMIUM(): Boolean = isPREMIUM

    /** What is being downloaded ("Music", "Themes", "Transition") and its name, for the dialog. */
    var current_type_download: String? = null
    var current_name_item_download: String? = null

    /** The song whose download the download dialog shows; cleared when the dialog is closed. */
    var current_music_item_download: Music? = null
}
