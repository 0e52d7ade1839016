package com.syneno.slideshow.components

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.syneno.slideshow.R
import com.syneno.slideshow.customView.CustomDrawView
import com.syneno.slideshow.enumm.VIDEO_RATIO
import com.syneno.slideshow.imagetovideo.ConvertDurationUtils
import com.syneno.slideshow.imagetovideo.CustomPreviewView
import com.syneno.slideshow.imagetovideo.VideoMaker
import com.syneno.slideshow.interfaces.VideoPlayInterface
import com.syneno.slideshow.models.DrafVideoModel
import com.syneno.slideshow.test.MusicCutView

/**
 * Plays the slideshow preview: a main-looper tick asks the VideoMaker for the frame of the time
 * played so far and shows it, moves the seek bar and the time text, and keeps the song (its
 * start..end part, looped when asked) in step. Music times are in seconds.
 */
class MyVideoPlayer(
    private val musicCutView: MusicCutView?,
    private val context: Context,
    private val videoMaker: VideoMaker?,
    private var listImage: ArrayList<String>,
    private val previewView: CustomPreviewView,
    private val drawView: CustomDrawView,
    private val seekBar: RangeSeekBar,
    private val imgControl: ImageView,
    private val imgPlay: ImageView,
    private val tvTime: TextView,
    private val tvDuration: TextView,
    private var listener: VideoPlayInterface?,
    private val drafVideoModel: DrafVideoModel?
) {
    private val handler = Handler(Looper.getMainLooper())
    private var currentFrame = 0
    private var isPlaying = false
    private var playStartFrame = 0
    private var playStartTime = 0L
    private var mTotalFrames = 0

    /** Length of the slideshow in seconds. */
    var totalTime: Float = 0f
        private set

    private var mediaPlayer: MediaPlayer? = null
    private var mCurrentSongPath: String? = null
    private var startMusic = 0
    private var endMusic = 0
    private var loopMusic = false
    private var mHasTrimAudio = false
    private var songDuration = 0
    private var volume = 1f
    private var wasPlayingBeforeDrag = false

    private val tick = object : Runnable {
        override fun run() {
            if (!isPlaying) return
            val frame = playStartFrame + ((SystemClock.uptimeMillis() - playStartTime) * VideoMaker.FPS / 1000).toInt()
            if (frame >= mTotalFrames) {
                onEnd()
                return
            }
            showFrame(frame)
            syncMusic()
            handler.postDelayed(this, 1000L / VideoMaker.FPS)
        }
    }

    init {
        seekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                // The editor screen seeks the player itself (and follows with its own views).
                if (isFromUser) listener?.seekVideoTo(leftValue / 100f) ?: seekVideoTo(leftValue / 100f)
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                wasPlayingBeforeDrag = isPlaying
                pausePreview()
            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                if (wasPlayingBeforeDrag) resumePreview()
            }

            override fun onProgress(view: RangeSeekBar, progress: Float) {}
        })
    }

    /** Loads the photos (or the draft) into the VideoMaker, shows the first frame and plays. */
    fun playSlideShow() {
        videoMaker?.setContext(context)
        previewView.setVideoMaker(videoMaker)
        drawView.setCustomPreviewView(previewView)
        if (drafVideoModel != null) {
            videoMaker?.loadDraft(drafVideoModel)
        } else {
            videoMaker?.setListImage(listImage)
        }
        updateTimeVideo()
        showFrame(0)
        startPreview()
    }

    fun setListener(listener: VideoPlayInterface?) {
        this.listener = listener
    }

    // region play state

    fun startPreview() {
        if (isPlaying || videoMaker == null) return
        if (currentFrame >= mTotalFrames) currentFrame = 0
        isPlaying = true
        playStartFrame = currentFrame
        playStartTime = SystemClock.uptimeMillis()
        imgControl.visibility = View.GONE
        imgPlay.setImageResource(R.drawable.ic_pause_new)
        startMusic()
        handler.post(tick)
    }

    fun resumePreview() = startPreview()

    fun pausePreview() {
        isPlaying = false
        handler.removeCallbacks(tick)
        imgControl.visibility = View.VISIBLE
        imgPlay.setImageResource(R.drawable.ic_play_new)
        mediaPlayer?.let { if (it.isPlaying) it.pause() }
        musicCutView?.pauseMusic()
    }

    /** Pauses and goes back to the first frame. */
    fun stopPreview() {
        pausePreview()
        showFrame(0)
    }

    /** Back to the first frame (and the song's start), playing on if it was playing. */
    fun restartEnd() {
        val playing = isPlaying
        pausePreview()
        showFrame(0)
        if (playing) startPreview()
    }

    private fun onEnd() {
        stopPreview()
        listener?.stopVideo()
    }

    fun release() {
        pausePreview()
        handler.removeCallbacksAndMessages(null)
        releaseMusic()
    }

    // endregion

    // region position

    /** Goes to a fraction (0..1) of the slideshow. */
    fun seekVideoTo(percent: Float) {
        val frame = (percent.coerceIn(0f, 1f) * mTotalFrames).toInt().coerceAtMost(maxOf(0, mTotalFrames - 1))
        showFrame(frame)
        if (isPlaying) {
            playStartFrame = frame
            playStartTime = SystemClock.uptimeMillis()
            syncMusic(force = true)
        }
    }

    fun seekVideoToSecond(second: Float) {
        if (totalTime > 0) seekVideoTo(second / totalTime)
    }

    fun getMTotalFrames(): Int = mTotalFrames

    /** The shown frame as a fraction (0..1) of the slideshow. */
    fun getCurrentPercent(): Float = if (mTotalFrames > 0) currentFrame / mTotalFrames.toFloat() else 0f

    private fun showFrame(frame: Int) {
        currentFrame = frame.coerceIn(0, maxOf(0, mTotalFrames - 1))
        previewView.previewAtFrame(currentFrame)
        drawView.invalidate()
        val percent = getCurrentPercent()
        seekBar.setProgress(percent * 100f)
        tvTime.text = ConvertDurationUtils.convertDurationText(currentFrame / VideoMaker.FPS)
        listener?.currentVideoPercent(percent)
    }

    /** Reads the length again after photos or their times changed. */
    fun updateTimeVideo() {
        mTotalFrames = videoMaker?.totalFrame ?: 0
        totalTime = videoMaker?.totalDuration ?: 0f
        tvDuration.text = ConvertDurationUtils.convertDurationText(Math.round(totalTime))
        showFrame(currentFrame)
    }

    /** New photo list (order, added, removed): the preview starts over with it. */
    fun actionHaveNewImage(list: ArrayList<String>) {
        listImage = list
        val playing = isPlaying
        pausePreview()
        videoMaker?.setListImage(list)
        currentFrame = 0
        updateTimeVideo()
        if (playing) startPreview()
    }

    fun setRatio(ratio: VIDEO_RATIO) {
        videoMaker?.setRatio(ratio)
        previewView.refresh()
        drawView.invalidate()
    }

    fun changeVideoRatio(ratio: VIDEO_RATIO) = setRatio(ratio)

    // endregion

    // region music

    /** Plays the song's start..end (seconds) with the slideshow. */
    fun setMusic(path: String, start: Int, end: Int) {
        releaseMusic()
        mCurrentSongPath = path
        prepareMusic()
        startMusic = start.coerceAtLeast(0)
        endMusic = if (songDuration > 0) end.coerceAtMost(songDuration) else end
        if (endMusic <= startMusic) endMusic = if (songDuration > 0) songDuration else startMusic + 1
        mHasTrimAudio = startMusic > 0 || (songDuration > 0 && endMusic < songDuration)
        videoMaker?.setStartEndAudio(startMusic, endMusic)
        if (songDuration > 0) {
            musicCutView?.setTime(Math.round(totalTime * 1000), songDuration * 1000)
        }
        if (isPlaying) startMusic()
    }

    /** The part of the song chosen on the cut view, in seconds. */
    fun setStartEndMusic(start: Int, end: Int) {
        startMusic = start.coerceAtLeast(0)
        endMusic = if (songDuration > 0) end.coerceAtMost(songDuration) else end
        if (endMusic <= startMusic) endMusic = startMusic + 1
        mHasTrimAudio = true
        videoMaker?.setStartEndAudio(startMusic, endMusic)
        syncMusic(force = true)
    }

    /** null removes the song; another path plays that file with the current start..end. */
    fun setMCurrentSongPath(path: String?) {
        if (path == null) {
            clearMusic()
        } else if (path != mCurrentSongPath) {
            releaseMusic()
            mCurrentSongPath = path
            prepareMusic()
            if (isPlaying) startMusic()
        }
    }

    fun clearMusic() {
        releaseMusic()
        mCurrentSongPath = null
        mHasTrimAudio = false
        startMusic = 0
        endMusic = 0
        songDuration = 0
    }

    fun setLoopMusic(loop: Boolean) {
        loopMusic = loop
    }

    fun isLoopMusic(): Boolean = loopMusic

    fun getMHasTrimAudio(): Boolean = mHasTrimAudio

    /** Whether the chosen part of the song lasts longer than the slideshow. */
    fun isMusicLongerVideo(): Boolean = mCurrentSongPath != null && endMusic - startMusic > totalTime

    /** Song volume from the volume bar (0..100); also used for the export. */
    fun changeVolume(progress: Int) {
        volume = (progress / 100f).coerceIn(0f, 1f)
        mediaPlayer?.setVolume(volume, volume)
        VideoMaker.VOLUME = volume
    }

    private fun prepareMusic() {
        val path = mCurrentSongPath ?: return
        try {
            val player = MediaPlayer()
            player.setDataSource(path)
            player.prepare()
            player.setVolume(volume, volume)
            mediaPlayer = player
            songDuration = player.duration / 1000
        } catch (e: Exception) {
            Log.e(TAG, "cannot play $path", e)
            releaseMusic()
        }
    }

    private fun releaseMusic() {
        mediaPlayer?.let {
            try {
                it.release()
            } catch (_: Exception) {
            }
        }
        mediaPlayer = null
        musicCutView?.pauseMusic()
    }

    private fun startMusic() {
        syncMusic(force = true)
    }

    /** Where the song should be for the frame shown (ms), or -1 when it should be silent. */
    private fun musicPositionMs(): Int {
        val part = (endMusic - startMusic) * 1000
        val elapsed = currentFrame * 1000 / VideoMaker.FPS
        return when {
            part <= 0 -> startMusic * 1000 + elapsed
            elapsed < part -> startMusic * 1000 + elapsed
            loopMusic -> startMusic * 1000 + elapsed % part
            else -> -1
        }
    }

    private fun syncMusic(force: Boolean = false) {
        val player = mediaPlayer ?: return
        val position = musicPositionMs()
        try {
            if (!isPlaying || position < 0 || (songDuration > 0 && position >= songDuration * 1000)) {
                if (player.isPlaying) player.pause()
                return
            }
            if (force || Math.abs(player.currentPosition - position) > SYNC_TOLERANCE_MS) {
                player.seekTo(position)
            }
            if (!player.isPlaying) player.start()
            musicCutView?.setTimePlay(position - startMusic * 1000)
        } catch (e: IllegalStateException) {
            Log.e(TAG, "music player", e)
        }
    }

    // endregion

    companion object {
        private const val TAG = "MyVideoPlayer"
        private const val SYNC_TOLERANCE_MS = 300
    }
}
