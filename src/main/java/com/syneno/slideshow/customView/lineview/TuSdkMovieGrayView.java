package com.syneno.slideshow.customView.lineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * The translucent gray cover drawn over the part of the movie line outside the selected range.
 */
public class TuSdkMovieGrayView extends View {
    private static final int COVER_COLOR = Color.argb(0x99, 0, 0, 0);

    public TuSdkMovieGrayView(Context context) {
        super(context);
    }

    public TuSdkMovieGrayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(COVER_COLOR);
    }
}
