/*
 * Squares the layout by measuring twice: first with the parent's specs to find its width, then
 * with that width as an exact spec for both sides.
 */
package com.syneno.slideshow.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout kept square: its height is its width.
 */
public class OneOneRelativeLayout extends RelativeLayout {
    public OneOneRelativeLayout(Context context) {
        super(context);
    }

    public OneOneRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OneOneRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        // Remeasuring, rather than only setting the size, lets the children lay out against the
        // square bounds; the first pass's height is discarded.
        super.onMeasure(size, size);
    }
}
