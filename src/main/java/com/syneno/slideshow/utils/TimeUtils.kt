/*
 * Turns second and millisecond counts into clock-style labels, formatting with Locale.US so the
 * digits stay ASCII, and clamping negative input to zero.
 */
package com.syneno.slideshow.utils

import java.util.Locale
import java.util.concurrent.TimeUnit

object TimeUtils {

    @JvmStatic
    fun convertTime(seconds: Int): String {
        val safe = seconds.coerceAtLeast(0)
        return String.format(Locale.US, "%d:%02d", safe / 60, safe % 60)
    }

    /**
     * Milliseconds to mm:ss, or h:mm:ss from one hour on, e.g. 185000 gives "03:05".
     */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        val safe = millis.coerceAtLeast(0)
        val hours = TimeUnit.MILLISECONDS.toHours(safe)
        // The modulo drops the whole hours shown on their own, so 3725000 ms gives "1:02:05".
        val minutes = TimeUnit.MILLISECONDS.toMinutes(safe) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(safe) % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }

    /**
     * Milliseconds to the mm:ss.S label of a player's progress, e.g. 6250 gives "00:06.2".
     */
    @JvmStatic
    fun formatMillisToTimeProgress(millis: Long): String {
        val safe = millis.coerceAtLeast(0)
        val minutes = safe / 60000
        val seconds = (safe / 1000) % 60
        // Tenths are truncated, not rounded: 6299 gives "00:06.2".
        val tenths = (safe % 1000) / 100
        return String.format(Locale.US, "%02d:%02d.%d", minutes, seconds, tenths)
    }
}
