package com.syneno.slideshow.interfaces

/**
 * Events of the slideshow preview player. Only the position is reported to everyone; the editor
 * screen also follows play, pause, seek and restart.
 */
interface VideoPlayInterface {
    fun currentVideoPercent(percent: Float)
    fun seekVideoTo(percent: Float) {}
    fun stopVideo() {}
    fun pauseVideo() {}
    fun onlyPauseVideo() {}
    fun onlyResumeVideo() {}
    fun resumeVideo() {}
    fun restartVideo() {}
}
