/*
 * Wraps MainFragment.onChangeEffect as a one-argument function bound to the given fragment, so
 * invoke passes each GifTheme straight to it.
 */
package com.syneno.slideshow.fragment.main

import com.syneno.slideshow.models.GifTheme
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ChangeEffectReference(fragment: Any) :
    FunctionReferenceImpl(
        1,
        fragment,
        MainFragment::class.java,
        "onChangeEffect",
        "onChangeEffect(Lcom/syneno/slideshow/models/GifTheme;)V",
        0
    ), ((GifTheme) -> Any?) {
    /**
     * The receiver is typed Any, so anything other than a MainFragment fails this cast.
     */
    override fun invoke(p1: GifTheme) {
        (receiver as MainFragment).onChangeEffect(p1)
    }
}
