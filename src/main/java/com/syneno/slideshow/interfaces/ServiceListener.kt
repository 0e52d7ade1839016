package com.syneno.slideshow.interfaces

/**
 * Progress of a render running in the render service: percent done, then the video's path or a
 * failure.
 */
interface ServiceListener {
    fun renderSuccess(path: String?)
    fun renderProgress(progress: Int)
    fun renderFailed()
}
