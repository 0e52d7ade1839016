/*
 * Binds MainFragment.changeVideoRatio to one fragment as a one-argument function, so callers can
 * pass a VIDEO_RATIO through invoke without holding the fragment.
 */
package com.syneno.slideshow.fragment.main

import com.syneno.slideshow.enumm.VIDEO_RATIO
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ChangeRatioReference(fragment: Any) :
    FunctionReferenceImpl(
        1,
        fragment,
        MainFragment::class.java,
        "changeVideoRatio",
        "changeVideoRatio(Lcom/syneno/slideshow/enumm/VIDEO_RATIO;)V",
        0
    ), ((VIDEO_RATIO) -> Any?) {
    /**
     * The constructor accepts Any, so this cast fails unless the receiver is a MainFragment.
     */
    override fun invoke(p1: VIDEO_RATIO) {
        (receiver as MainFragment).changeVideoRatio(
            p1
        )
    }
}
