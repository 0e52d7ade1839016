package com.syneno.slideshow.imagetovideo

import java.util.Locale

/**
 * Durations as the editor shows them.
 */
object ConvertDurationUtils {

    /** Whole seconds as "mm:ss", or "h:mm:ss" from one hour on; e.g. 75 gives "01:15". */
    @JvmStatic
    fun convertDurationText(seconds: Int): String {
        val total = if (seconds < 0) 0 else seconds
        val hours = total / 3600
        val minutes = total % 3600 / 60
        val secs = total % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, secs)
        }
    }
}
