/*
 * The styleable attributes are read once in the constructor into a dashed stroke paint, and each
 * draw rebuilds one straight path through the middle of the padded area. Orientation picks both
 * the drawn axis and which dimension onMeasure sizes from the thickness.
 */
package com.syneno.slideshow.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.syneno.slideshow.R;

/**
 * A dashed divider line, horizontal or vertical, centred in the view. Attributes (DividerView
 * styleable): color, dashLength, dashGap, dashThickness, dividerOrientation.
 */
public class DividerView extends View {
    /**
     * Values of the dividerOrientation attribute.
     */
    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int orientation;
    /**
     * Stroke width in px, also the wanted cross size when measuring.
     */
    private final int dashThickness;

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DividerView, 0, 0);
        int color;
        int dashGap;
        int dashLength;
        try {
            color = a.getColor(R.styleable.DividerView_color, Color.parseColor("#E0E0E0"));
            // Defaults are in px from dp: 4 dp dash and gap, and a thickness of 1 dp but never
            // under 1 px; at density 2 that gives 8, 8 and 2.
            dashGap = a.getDimensionPixelSize(R.styleable.DividerView_dashGap, Math.round(4 * density));
            dashLength = a.getDimensionPixelSize(R.styleable.DividerView_dashLength, Math.round(4 * density));
            dashThickness = a.getDimensionPixelSize(R.styleable.DividerView_dashThickness, Math.max(1, Math.round(density)));
            orientation = a.getInt(R.styleable.DividerView_dividerOrientation, ORIENTATION_HORIZONTAL);
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading an attribute
            // throws.
            a.recycle();
        }
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dashThickness);
        // Intervals are the on and off lengths, and phase 0 makes the line start with a dash.
        paint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashGap}, 0));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With wrap_content the cross size is the line thickness plus padding.
        int width = orientation == ORIENTATION_VERTICAL
                ? resolveSize(dashThickness + getPaddingLeft() + getPaddingRight(), widthMeasureSpec)
                : getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = orientation == ORIENTATION_HORIZONTAL
                ? resolveSize(dashThickness + getPaddingTop() + getPaddingBottom(), heightMeasureSpec)
                : getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        if (orientation == ORIENTATION_VERTICAL) {
            // The stroke is centred on the path, so a line through the middle of the padded width
            // keeps its thickness inside the view.
            float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
            path.moveTo(x, getPaddingTop());
            path.lineTo(x, getHeight() - getPaddingBottom());
        } else {
            // y is the middle of the padded height and the line runs between the side paddings;
            // height 10 with 2 px padding top and bottom puts it at y 5.
            float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
            path.moveTo(getPaddingLeft(), y);
            path.lineTo(getWidth() - getPaddingRight(), y);
        }
        canvas.drawPath(path, paint);
    }
}
