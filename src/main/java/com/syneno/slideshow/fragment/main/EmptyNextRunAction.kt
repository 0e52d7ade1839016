/*
 * No-op action that NextCountdown passes to showInter as the second argument.
 */
package com.syneno.slideshow.fragment.main

object EmptyNextRunAction : () -> Unit {
    override fun invoke() {
    }
}
