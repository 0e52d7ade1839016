package com.syneno.slideshow.imagetovideo

import android.content.Context
import com.syneno.slideshow.common.AppConst

/**
 * Folders of the video maker, under the same storage root as AppConst (the app's external files
 * folder, internal files folder when there is none). They are known once init(context) has run,
 * after AppConst.init,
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
        val root = AppConst.root
        DEFAULT_FOLDER_OUTPUT = AppConst.FOLDER_Video
        DEFAULT_FOLDER_OUTPUT_ZIP = AppConst.folder(root, "ThemeZip")
        PATH_FOLDER_EXTRACT_THEMES = AppConst.folder(root, "Themes")
        TEMP_FOLDER = AppConst.folder(context.applicationContext.cacheDir, "VideoMakerTemp")
        FOLDER_AUDIO = AppConst.folder(root, "Audio")
    }
}
