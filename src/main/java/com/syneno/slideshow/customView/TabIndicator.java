/*
 * Underlines the selected child with a bar along the bottom edge. Each added child becomes a click
 * target that moves the selection to it and redraws.
 */
package com.syneno.slideshow.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A horizontal row of tabs (its child views) with an underline under the selected one. Tapping a
 * tab selects it; the first tab starts selected.
 */
public class TabIndicator extends LinearLayout {
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private int selectedIndex = 0;

    public TabIndicator(Context context) {
        this(context, null);
    }

    public TabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default; this lets the underline be drawn.
        setWillNotDraw(false);
        // Two dp, but at least one pixel: at density 1.5 that is 3 px.
        indicatorHeight = Math.max(1, Math.round(2 * getResources().getDisplayMetrics().density));
        indicatorPaint.setColor(Color.parseColor("#FA9159"));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> {
            // The index is read at tap time, so it follows children added or removed earlier in
            // the row.
            selectedIndex = indexOfChild(v);
            invalidate();
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View selected = getChildAt(selectedIndex);
        // No bar is drawn when no child sits at the index or the tab is not visible.
        if (selected == null || selected.getVisibility() != VISIBLE) return;
        canvas.drawRect(selected.getLeft(), getHeight() - indicatorHeight, selected.getRight(), getHeight(), indicatorPaint);
    }
}
