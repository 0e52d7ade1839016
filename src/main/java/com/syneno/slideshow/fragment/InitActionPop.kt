/*
 * Pops the given fragment when invoked, as a no-argument action.
 */
package com.syneno.slideshow.fragment

class InitActionPop(private val fragment: BackgroundFragment) : () -> Unit {

    override fun invoke() {
        fragment.pop()
    }
}
