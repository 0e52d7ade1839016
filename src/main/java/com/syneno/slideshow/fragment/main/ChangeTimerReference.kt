/*
 * Binds MainFragment.clickChangeTimer to the given fragment as a one-argument function; invoke
 * forwards the Int unchanged and the receiver must be a MainFragment.
 */
package com.syneno.slideshow.fragment.main

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ChangeTimerReference(fragment: Any) :
    FunctionReferenceImpl(
        1,
        fragment,
        MainFragment::class.java,
        "clickChangeTimer",
        "clickChangeTimer(I)V",
        0
    ), ((Int) -> Any?) {
    override fun invoke(p1: Int) {
        (receiver as MainFragment).clickChangeTimer(p1)
    }
}
