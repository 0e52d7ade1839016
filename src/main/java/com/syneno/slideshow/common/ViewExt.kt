package com.syneno.slideshow.common

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView

/** Hides the view (GONE). Callers write both view.gone() and gone(view). */
@JvmName("goneView")
fun View?.gone() {
    this?.visibility = View.GONE
}

fun gone(view: View?) = view.gone()

/** Shows the view (VISIBLE). Callers write both view.show() and show(view). */
@JvmName("showView")
fun View?.show() {
    this?.visibility = View.VISIBLE
}

fun show(view: View?) = view.show()

/** Tints the image with one colour. */
fun ImageView.setImageTint(color: Int) {
    imageTintList = ColorStateList.valueOf(color)
}
