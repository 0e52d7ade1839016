/*
 * Acts as a one-argument function bound to the given fragment: each Filter passed to invoke is
 * handed to MainFragment.onChangeFilter.
 */
package com.syneno.slideshow.fragment.main

import com.zomato.photofilters.imageprocessors.Filter
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ChangeFilterReference(fragment: Any) :
    FunctionReferenceImpl(
        1,
        fragment,
        MainFragment::class.java,
        "onChangeFilter",
        "onChangeFilter(Lcom/zomato/photofilters/imageprocessors/Filter;)V",
        0
    ), ((Filter) -> Any?) {
    /**
     * A receiver that is not a MainFragment throws ClassCastException here.
     */
    override fun invoke(p1: Filter) {
        (receiver as MainFragment).onChangeFilter(p1)
    }
}
