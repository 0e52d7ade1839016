package com.syneno.slideshow.utils

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import com.syneno.slideshow.imagetovideo.VideoMaker
import com.syneno.slideshow.interfaces.ServiceListener

/**
 * Renders the slideshow to an MP4 away from the screen: RenderFragment starts and binds it, then
 * hands it the VideoMaker. Progress, the result and failures go to the ServiceListener on the main
 * thread.
 */
class LocalService : Service() {

    inner class LocalBinder : Binder() {
        val service: LocalService
            get() = this@LocalService
    }

    private val binder = LocalBinder()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var serviceListener: ServiceListener? = null
    private var videoMaker: VideoMaker? = null

    override fun onBind(intent: Intent): IBinder = binder

    fun setServiceListener(listener: ServiceListener?) {
        serviceListener = listener
    }

    fun renderVideo(
        videoMaker: VideoMaker?,
        isAudioVideo: Boolean,
        hasTrimAudio: Boolean,
        hasLoopAudio: Boolean,
        isMusicLonger: Boolean
    ) {
        if (videoMaker == null) {
            serviceListener?.renderFailed()
            return
        }
        this.videoMaker = videoMaker
        videoMaker.setContext(this)
        videoMaker.setOnFinishEncoderListener { path ->
            mainHandler.post {
                if (path == null) serviceListener?.renderFailed() else serviceListener?.renderSuccess(path)
                stopSelf()
            }
        }
        val progressHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                serviceListener?.renderProgress(msg.arg1)
            }
        }
        Thread {
            if (isAudioVideo) {
                videoMaker.editAudio(hasTrimAudio, hasLoopAudio)
            }
            videoMaker.makeVideo(progressHandler, hasTrimAudio, hasLoopAudio, isAudioVideo, isMusicLonger)
        }.start()
    }

    /** Stops the running render; its partial output is not kept and nobody is told. */
    fun cancelRender() {
        videoMaker?.stopMakeVideo()
        stopSelf()
    }
}
