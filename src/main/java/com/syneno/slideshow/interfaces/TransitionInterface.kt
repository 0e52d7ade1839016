package com.syneno.slideshow.interfaces

import com.syneno.slideshow.models.GifTransition

/**
 * Events of the transition picker: a transition tapped, then applied to one gap or to all.
 */
interface TransitionInterface {
    fun onClickTransition(transition: GifTransition)
    fun onApplyTransition()
    fun onApplyAll()
}
