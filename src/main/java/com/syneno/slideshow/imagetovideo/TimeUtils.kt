package com.syneno.slideshow.imagetovideo

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Time stamps for output file names.
 */
object TimeUtils {

    /** Local date and time of the stamp (ms), e.g. "20240131_235959". */
    @JvmStatic
    fun parseTimeStampToString(timeMillis: Long): String {
        return SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date(timeMillis))
    }
}
