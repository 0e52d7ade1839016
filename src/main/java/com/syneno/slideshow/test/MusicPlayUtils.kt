package com.syneno.slideshow.test

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log

/**
 * Plays the part of a track selected in a MusicCutView and draws the play position on it.
 */
class MusicPlayUtils(context: Context, private val cutView: MusicCutView) {
    private var mediaPlayer: MediaPlayer? = null
    private val handler = Handler(Looper.getMainLooper())
    private var endTime = 0

    private val progressTask = object : Runnable {
        override fun run() {
            val player = mediaPlayer ?: return
            if (!player.isPlaying) return
            val position = player.currentPosition
            if (position >= endTime) {
                stop()
                return
            }
            cutView.setTimePlay(position - cutView.getStart())
            handler.postDelayed(this, PROGRESS_INTERVAL)
        }
    }

    /**
     * Loads the track and shows its length on the cut view, with the first 30 s (or the whole
     * track, if shorter) selected.
     */
    fun setAssetFile(afd: AssetFileDescriptor) {
        release()
        try {
            val player = MediaPlayer()
            player.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            player.prepare()
            player.setOnCompletionListener { stop() }
            mediaPlayer = player
            val duration = player.duration
            cutView.setTime(minOf(DEFAULT_SELECT, duration), duration)
        } catch (e: Exception) {
            Log.e(TAG, "setAssetFile", e)
            release()
        } finally {
            try {
                afd.close()
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Plays the selection from its start; while playing, a second call stops.
     */
    fun play() {
        val player = mediaPlayer ?: return
        if (player.isPlaying) {
            stop()
            return
        }
        endTime = cutView.getEnd()
        player.seekTo(cutView.getStart())
        player.start()
        handler.post(progressTask)
    }

    private fun stop() {
        handler.removeCallbacks(progressTask)
        mediaPlayer?.let { if (it.isPlaying) it.pause() }
        cutView.pauseMusic()
        cutView.postInvalidate()
    }

    private fun release() {
        handler.removeCallbacks(progressTask)
        mediaPlayer?.release()
        mediaPlayer = null
    }

    companion object {
        private const val TAG = "MusicPlayUtils"
        private const val DEFAULT_SELECT = 30_000
        private const val PROGRESS_INTERVAL = 50L
    }
}
