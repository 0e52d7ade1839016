package com.syneno.slideshow.interfaces.timeLine

/**
 * Events of the clip timeline: scrub bar moved, a clip's length being dragged (isEditTime) or
 * released (isEditNormal, updateDuration), a clip's time or a transition marker tapped.
 */
interface TimeLineListener {
    fun dragBar(x: Int)
    fun onEditTimeImage(position: Int)
    fun updateDuration()
    fun isEditTime()
    fun isEditNormal()
    fun onClickTransition(position: Int)
}
