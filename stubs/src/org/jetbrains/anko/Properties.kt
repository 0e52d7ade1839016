// Stand-in for Anko Commons (org.jetbrains.anko, not served by the registry here): the two view
// colour properties the app assigns.
package org.jetbrains.anko

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView

/** The background colour; reads back the colour of a plain colour background, else transparent. */
var View.backgroundColor: Int
    get() = (background as? ColorDrawable)?.color ?: Color.TRANSPARENT
    set(value) = setBackgroundColor(value)

var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)
