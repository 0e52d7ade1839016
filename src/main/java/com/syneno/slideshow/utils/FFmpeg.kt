package com.syneno.slideshow.utils

import android.content.Context
import android.os.PowerManager

import com.arthenica.mobileffmpeg.Config

class FFmpeg(val cmd: Array<String>) {
    fun runCmd(context: Context, onComplete: () -> Unit) {
        // as we have long run cmd. we need to acquire CPU partial wake lock
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // Keeps the CPU running during encoding when the screen turns off.
        val wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "My Lock")
        wakeLock.acquire()

        Thread{
            // The statistics callback is global in Config; installing a no-op stops a previous
            // run's progress handler from firing.
            Config.enableStatisticsCallback {
                // do nothing
            }
            com.arthenica.mobileffmpeg.FFmpeg.execute(cmd)
            wakeLock.release()
            // Runs on the worker thread, whatever the result of execute.
            onComplete()
        }.start()
    }

    fun runCmd(context: Context, onUpdateProgress: (Int) -> Unit,onComplete: () -> Unit) {
        // as we have long run cmd. we need to acquire CPU partial wake lock
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "My Lock")
        wakeLock.acquire()

        Thread{
            Config.enableStatisticsCallback {
                // Reports the media time processed so far.
                onUpdateProgress(it.time)
            }
            com.arthenica.mobileffmpeg.FFmpeg.execute(cmd)
            wakeLock.release()
            onComplete()
        }.start()
    }

    /**
     * Stops the running execution library-wide, not only this instance's command.
     */
    fun cancel() {
        com.arthenica.mobileffmpeg.FFmpeg.cancel()
    }
}
