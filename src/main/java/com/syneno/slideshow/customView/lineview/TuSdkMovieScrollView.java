package com.syneno.slideshow.customView.lineview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The horizontally scrolling strip that carries the movie line's frames.
 */
public class TuSdkMovieScrollView extends HorizontalScrollView {
    public TuSdkMovieScrollView(Context context) {
        super(context);
    }

    public TuSdkMovieScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
