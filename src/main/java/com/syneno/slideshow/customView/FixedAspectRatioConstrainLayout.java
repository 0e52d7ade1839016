package com.syneno.slideshow.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout whose height follows its width (square), e.g. one cell of a grid, unless its
 * height is given exactly (e.g. a list row of fixed height).
 */
public class FixedAspectRatioConstrainLayout extends ConstraintLayout {
    /** height / width. */
    private static final float ASPECT_RATIO = 1f;

    public FixedAspectRatioConstrainLayout(Context context) {
        super(context);
    }

    public FixedAspectRatioConstrainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedAspectRatioConstrainLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY
                ? View.MeasureSpec.getSize(heightMeasureSpec) : Math.round(width * ASPECT_RATIO);
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }
}
