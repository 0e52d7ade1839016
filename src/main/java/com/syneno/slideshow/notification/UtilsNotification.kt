package com.syneno.slideshow.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock

/**
 * Schedules a one-off reminder notification.
 */
class UtilsNotification(private val context: Context) {

    /**
     * Shows text as a notification seconds from now. A new call replaces the reminder scheduled
     * before. Uses an inexact alarm, so no exact-alarm permission is needed; it may come a little
     * late.
     */
    fun setTime(seconds: Int, text: String) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        val intent = Intent(context, NotificationReceiver::class.java)
            .putExtra(NotificationReceiver.EXTRA_TEXT, text)
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            NotificationReceiver.REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(pendingIntent)
        alarmManager.set(
            AlarmManager.ELAPSED_REALTIME_WAKEUP,
            SystemClock.elapsedRealtime() + seconds * 1000L,
            pendingIntent
        )
    }
}
