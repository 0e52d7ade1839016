/*
 * Turns an alarm broadcast that carries reminder text into a notification on a single channel,
 * tapping which opens the app's launch screen. onReceive checks three things in order before
 * posting: the text extra, the notification permission on Android 13 and newer, and the channel on
 * Android 8 and newer. The fixed request code and notification id mean each new reminder takes the
 * place of the one before it.
 */
package com.syneno.slideshow.notification

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.syneno.slideshow.R

/**
 * Posts the reminder scheduled by UtilsNotification; tapping it opens the app.
 * Needs `<receiver android:name=".notification.NotificationReceiver" android:exported="false" />`
 * in the manifest.
 */
class NotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without the text extra posts nothing.
        val text = intent.getStringExtra(EXTRA_TEXT) ?: return
        // From Android 13 on, posting needs the runtime POST_NOTIFICATIONS grant, so without it
        // the reminder is dropped without any error.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Channels exist only from Android 8; on older versions the channel id given to the
        // builder is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // If the package has no launch intent, contentIntent stays null and the notification has
        // no tap action.
        val contentIntent = launch?.let {
            PendingIntent.getActivity(
                context, REQUEST_CODE, it,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
        // applicationInfo.icon is 0 when no icon is declared, and a notification needs a small
        // icon, so it falls back to a system drawable.
        val icon = context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.ic_dialog_info
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(icon)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(text)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        // Posting with a fixed id replaces any reminder still shown instead of adding a second
        // one.
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
    }

    companion object {
        const val EXTRA_TEXT = "extra_text"
        /**
         * UtilsNotification uses the same code for its broadcast PendingIntent, so its cancel call
         * matches the alarm set earlier.
         */
        const val REQUEST_CODE = 1001
        private const val NOTIFICATION_ID = 1001
        private const val CHANNEL_ID = "draft_reminder"
    }
}
