package com.syneno.slideshow.utils

import java.util.Locale

/**
 * Builds mobile-ffmpeg argument arrays (without the leading "ffmpeg").
 */
object FFmpegCmd {

    /**
     * Cuts [startMs, endMs) out of input and writes it to output as MP3. Seeking before -i makes
     * the cut fast; the audio is re-encoded because the input may be any container (m4a, wav...).
     */
    @JvmStatic
    fun trimAudio(input: String, startMs: Long, endMs: Long, output: String): Array<String> {
        val duration = (endMs - startMs).coerceAtLeast(0)
        return arrayOf(
            "-y",
            "-ss", toSeconds(startMs),
            "-i", input,
            "-t", toSeconds(duration),
            "-vn",
            "-acodec", "libmp3lame",
            "-b:a", "192k",
            output
        )
    }

    private fun toSeconds(ms: Long): String = String.format(Locale.US, "%.3f", ms / 1000.0)
}
