/*
 * No-op action that BackCountdown passes to showInter as the second argument.
 */
package com.syneno.slideshow.fragment.main

object EmptyBackRunAction : () -> Unit {
    override fun invoke() {
    }
}
