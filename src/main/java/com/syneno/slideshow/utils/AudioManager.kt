/*
 * Collects MP3 files under the external storage root into a list of Music entries. Reading
 * playList clears audiosList and walks the top level. Subdirectories go to scanDirectory, which
 * recurses, and each regular file goes to addAudioToList, which filters by name and reads tags
 * through getAudioDetail. The same audiosList instance is returned and refilled on every read.
 */
package com.syneno.slideshow.utils

import android.app.Application
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.text.format.Formatter

import com.syneno.slideshow.models.music.Music

import java.io.File

class AudioManager(private val application: Application) {
    /**
     * Path that is searched for audios.
     */
    private val mediaPath: String = Environment.getExternalStorageDirectory().absolutePath

    /**
     * Array list that contains all the found audios.
     */
    val audiosList = ArrayList<Music>()

    /**
     * The file name pattern.
     */
    private val mp3Pattern: String = ".mp3"

    /**
     * Build a playlist containing all audios on the storage.
     *
     * @return The playlist
     */
    val playList: ArrayList<Music>
        get() {
            // Clearing first makes each read rebuild the list instead of appending to the previous
            // scan.
            audiosList.clear()
            val home = File(mediaPath).listFiles()
            // listFiles returns null when the path is not a readable directory, and then the
            // returned list stays empty.
            if (home != null && home.isNotEmpty()) {
                for (file in home) {
                    if (file.isDirectory) {
                        scanDirectory(file)
                    } else {
                        addAudioToList(file)
                    }
                }
            }
            return audiosList
        }

    /**
     * Scan the specified directory.
     *
     * @param directory The directory to scan.
     */
    private fun scanDirectory(directory: File?) {
        if (directory != null) {
            val list = directory.listFiles()
            if (list != null && list.isNotEmpty()) {
                for (file in list) {
                    if (file.isDirectory) {
                        // Recursion goes depth-first, so a file's position in the list follows the
                        // order in which listFiles returns entries at each level.
                        scanDirectory(file)
                    } else {
                        addAudioToList(file)
                    }
                }
            }
        }
    }

    /**
     * Add the file to the list if it is an mp3 audio longer than one second.
     *
     * @param file The file to be processed.
     */
    private fun addAudioToList(file: File) {
        // The suffix check is case-sensitive, so a name ending in .MP3 is skipped.
        if (file.name.endsWith(mp3Pattern)) {
            // Drops the four-character suffix: song.mp3 (8 characters) gives song, which becomes
            // the title when the file has no title tag.
            val fileName = file.name.substring(0, (file.name.length - 4))
            val fileExtension = file.name.substring(file.name.length - 4)
            val fileSize = Formatter.formatFileSize(application, file.length())
            val dateModified = file.lastModified()
            val filePath = file.path
            val audioDetails = getAudioDetail(filePath)

            if (audioDetails != null) {
                if (audioDetails.name == null)
                    audioDetails.name = fileName

                if (audioDetails.artist == null)
                    audioDetails.artist = "unknown"

                try {
                    val duration = audioDetails.duration?.toLong()
                    // The duration tag is in milliseconds, so only tracks longer than one second
                    // are kept. A missing duration leaves the file out.
                    if (duration != null && duration > 1000L)
                        audiosList.add(audioDetails)
                } catch (e: Exception) { }
            }

        }
    }

    /**
     * Reads the artist, title and duration tags into a Music marked as a local file. Any
     * exception, such as an unreadable file or a non-numeric duration, gives null instead.
     */
    private fun getAudioDetail(audioPath:String): Music? {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        return try {
            mediaMetadataRetriever.setDataSource(audioPath)
            val artist = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST)
            val title = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
            val audioDuration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val duration = audioDuration?.toLong()

            Music().apply {
                name = title
                this.artist = artist
                audio = audioPath
                localFile = true
                parentId = "offline"
                if (duration != null) {
                    this.duration = duration.toString()
                }
            }
        } catch (e: Exception) {
            null
        } finally {
            // The retriever is released on both the success path and the failure path, and errors
            // from release itself are ignored.
            try {
                mediaMetadataRetriever.release()
            } catch (e: Exception) { }
        }
    }
}
