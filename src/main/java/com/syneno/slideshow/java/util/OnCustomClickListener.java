package com.syneno.slideshow.java.util;

import android.view.MotionEvent;
import android.view.View;

/**
 * Click callback of PhotorTool.clickScaleView: receives the view and the ACTION_UP event that ended
 * the press. A functional interface, so Kotlin and Java lambdas convert to it.
 */
public interface OnCustomClickListener {
    void OnCustomClick(View v, MotionEvent event);
}
