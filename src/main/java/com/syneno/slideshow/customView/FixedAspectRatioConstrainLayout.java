package com.syneno.slideshow.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout whose height always follows its width (square), e.g. one cell of a grid.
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
        int height = Math.round(width * ASPECT_RATIO);
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }
}
