package com.syneno.slideshow.imagetovideo

import android.content.Context
import java.io.File

/**
 * Folders of the video maker, under the same storage root as AppConst (the app's external files
 * folder, internal files folder when there is none). They are known once init(context) has run,
 * which the Application does at start. Each ends with "/"; DEFAULT_FOLDER_OUTPUT is
 * AppConst.FOLDER_Video, where the home and gallery screens look for videos.
 */
object GlobalDef {
    /** Rendered videos. */
    lateinit var DEFAULT_FOLDER_OUTPUT: String

    /** Downloaded theme zips. */
    lateinit var DEFAULT_FOLDER_OUTPUT_ZIP: String

    /** Extracted themes, one folder per theme name. */
    lateinit var PATH_FOLDER_EXTRACT_THEMES: String

    /** Work files of a render (frames, silent video, concat lists). */
    lateinit var TEMP_FOLDER: String

    /** Trimmed or looped audio of a render, and the default song. */
    lateinit var FOLDER_AUDIO: String

    /** Set when the rate dialog should show on the next gallery visit. */
    var isShowRate: Boolean = false

    @JvmStatic
    fun init(context: Context) {
        val app = context.applicationContext ?: context
        val root = app.getExternalFilesDir(null) ?: app.filesDir
        DEFAULT_FOLDER_OUTPUT = folder(root, "Video")
        DEFAULT_FOLDER_OUTPUT_ZIP = folder(root, "ThemeZip")
        PATH_FOLDER_EXTRACT_THEMES = folder(root, "Themes")
        TEMP_FOLDER = folder(app.cacheDir, "VideoMakerTemp")
        FOLDER_AUDIO = folder(root, "Audio")
    }

    private fun folder(root: File, name: String): String {
        val dir = File(root, name)
        dir.mkdirs()
        return dir.absolutePath + "/"
    }
}
