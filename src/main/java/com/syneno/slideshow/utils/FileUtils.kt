package com.syneno.slideshow.utils

import android.content.Context
import android.media.MediaMetadataRetriever
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

object FileUtils {
    private const val TAG = "FileUtils"

    /**
     * Asset folder holding the frame (effect) overlays shipped with the app.
     */
    const val ASSET_FRAME = "frame"

    /**
     * Copies assets/frame (with its sub folders) to filesDir/frame so the frames can be read as
     * plain files. Files already copied with the same size are skipped. Runs blocking I/O: call
     * it off the main thread.
     */
    @JvmStatic
    fun copyAssetsFrame(context: Context) {
        copyAssetFolder(context, ASSET_FRAME, File(context.filesDir, ASSET_FRAME))
    }

    private fun copyAssetFolder(context: Context, assetPath: String, dest: File) {
        val children = try {
            context.assets.list(assetPath)
        } catch (e: IOException) {
            Log.e(TAG, "copyAssetFolder: cannot list $assetPath", e)
            null
        } ?: return
        if (children.isEmpty()) {
            // An empty listing is either a file or a missing/empty folder.
            copyAssetFile(context, assetPath, dest)
            return
        }
        dest.mkdirs()
        for (child in children) {
            copyAssetFolder(context, "$assetPath/$child", File(dest, child))
        }
    }

    private fun copyAssetFile(context: Context, assetPath: String, dest: File) {
        try {
            context.assets.open(assetPath).use { input ->
                val size = input.available().toLong()
                if (dest.exists() && dest.length() == size) return
                dest.parentFile?.mkdirs()
                FileOutputStream(dest).use { output -> input.copyTo(output) }
            }
        } catch (_: IOException) {
            // Not a file: a folder with no entries, or nothing at all under this name.
        }
    }

    /**
     * Duration in milliseconds of the audio at path (a file path or a URL), 0 when it cannot be
     * read.
     */
    @JvmStatic
    fun getAudioDuration(path: String?): Long {
        if (path.isNullOrEmpty()) return 0
        val retriever = MediaMetadataRetriever()
        return try {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                retriever.setDataSource(path, HashMap())
            } else {
                retriever.setDataSource(path)
            }
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0
        } catch (e: Exception) {
            Log.e(TAG, "getAudioDuration: $path", e)
            0
        } finally {
            try {
                retriever.release()
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Turns a "file:///android_asset/fonts/a.ttf" style url into the asset path "fonts/a.ttf";
     * other paths are returned unchanged.
     */
    @JvmStatic
    fun getFilePath(path: String): String {
        return path.removePrefix("file:///android_asset/")
    }

    /**
     * Human readable size of the file at path, e.g. "12.4 MB"; "0 B" when it does not exist.
     */
    @JvmStatic
    fun getFileSize(path: String?): String {
        val length = if (path == null) 0L else File(path).length()
        if (length < 1024) return "$length B"
        val units = arrayOf("KB", "MB", "GB", "TB")
        var size = length / 1024.0
        var unit = 0
        while (size >= 1024 && unit < units.size - 1) {
            size /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f %s", size, units[unit])
    }
}
