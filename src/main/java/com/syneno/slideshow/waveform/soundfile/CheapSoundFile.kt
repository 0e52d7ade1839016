package com.syneno.slideshow.waveform.soundfile

import android.media.MediaExtractor
import android.media.MediaFormat
import java.io.File
import java.io.IOException

/**
 * Reads the audio track header of a sound file: sample rate, channels, duration and the number
 * of waveform frames (SAMPLES_PER_FRAME samples each).
 */
class CheapSoundFile private constructor(
    val file: File,
    val sampleRate: Int,
    val channels: Int,
    val durationUs: Long
) {
    val numFrames: Int
        get() = (durationUs * sampleRate / 1_000_000L / SAMPLES_PER_FRAME).toInt()

    val durationMs: Long
        get() = durationUs / 1000

    /**
     * Receives the fraction read so far; returning false cancels the read.
     */
    fun interface ProgressListener {
        fun reportProgress(fractionComplete: Double): Boolean
    }

    companion object {
        const val SAMPLES_PER_FRAME = 1024

        /**
         * Throws IOException when the file is missing, has no audio track, or reading was
         * cancelled by the listener.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun create(path: String, listener: ProgressListener?): CheapSoundFile {
            val file = File(path)
            if (!file.exists()) throw IOException("No file at $path")
            val extractor = MediaExtractor()
            try {
                extractor.setDataSource(file.absolutePath)
                for (i in 0 until extractor.trackCount) {
                    val format = extractor.getTrackFormat(i)
                    val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                    if (!mime.startsWith("audio/")) continue
                    val sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                    val channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                    val duration = if (format.containsKey(MediaFormat.KEY_DURATION)) {
                        format.getLong(MediaFormat.KEY_DURATION)
                    } else {
                        0L
                    }
                    if (listener != null && !listener.reportProgress(1.0)) {
                        throw IOException("Reading $path was cancelled")
                    }
                    return CheapSoundFile(file, sampleRate, channels, duration)
                }
                throw IOException("No audio track in $path")
            } finally {
                extractor.release()
            }
        }
    }
}
