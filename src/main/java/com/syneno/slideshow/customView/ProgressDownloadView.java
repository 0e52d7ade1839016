/*
 * Draws a horizontal progress bar: a rounded track across the width and, over it, a rounded
 * segment filled with a vertical gradient whose length is progress/max of the space between the
 * start and end padding. The bar height, starting progress and max come from the DividerView
 * attributes. Padding is cached in onLayout and used by both draw passes. setProgress stores a new
 * value and requests a redraw; the value is not clamped, so progress above max draws past the
 * track's end.
 */
package com.syneno.slideshow.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.syneno.slideshow.R;

public class ProgressDownloadView extends View {

    /**
     * Thickness of both the track and the filled segment, in pixels; both draws also use it as the
     * corner radius.
     */
    private float progressHeight;
    private float progress;
    private float max;

    private int paddingStart = 0;
    private int paddingEnd = 0;
    private int paddingTop = 0;
    private int paddingBottom = 0;

    int dashGap;
    int dashLength;
    int dashThickness;


    private Paint mPaint;
    private Paint mPainSelect;

    public ProgressDownloadView(Context context) {
        this(context, null);
    }

    public ProgressDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray is recycled in finally, so it is released even if a read throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DividerView, 0, 0);
        try {
            // Indices into the DividerView styleable
            progressHeight = a.getDimensionPixelSize(7, 8);

            progress = a.getFloat(6, 50);
            max = a.getFloat(5, 100);
        } finally {
            a.recycle();
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#E0E0E0"));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dashThickness);


        mPainSelect = new Paint();
        mPainSelect.setAntiAlias(true);
        mPainSelect.setColor(Color.BLUE);
        mPainSelect.setStyle(Paint.Style.FILL);
        int mColors[] = new int[]{Color.parseColor("#FDA951"), Color.parseColor("#FA9159"), Color.parseColor("#F26159")};
        float mPositions[] = new float[]{0.1f, 0.5f, 0.9f};
        // The gradient runs vertically from y 0 to progressHeight, which drawProgressSelect maps
        // onto the bar by translating the canvas to the bar's top. CLAMP repeats the end colours
        // beyond that range.
        Shader mShader = new LinearGradient(0, 0, 0, progressHeight, mColors, mPositions, Shader.TileMode.CLAMP);
        mPainSelect.setShader(mShader);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Padding is cached here, so before the first layout both draws use 0 for every side.
        paddingEnd = getPaddingEnd();
        paddingStart = getPaddingStart();
        paddingTop = getPaddingTop();
        paddingBottom = getPaddingBottom();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawProgress(canvas);
        drawProgressSelect(canvas);
    }


    private void drawProgressSelect(Canvas canvas) {
        // Centres the bar in the space between the top and bottom padding: height 40, bar 8 and no
        // padding give a top of 16.
        float top = (getHeight() - progressHeight - paddingTop - paddingBottom) / 2 + paddingTop;
        float right = paddingStart + progressToPixel(progress);
        canvas.save();
        // Drawing from y 0 after this translate lines the rectangle up with the gradient, which
        // spans y 0 to progressHeight; save and restore keep the translate from reaching later
        // draws.
        canvas.translate(0, top);
        // With progress 0 the right edge equals the left, so no segment shows.
        canvas.drawRoundRect(
                paddingStart,
                0,
                right,
                progressHeight,
                progressHeight,
                progressHeight,
                mPainSelect
        );
        canvas.restore();
    }

    /**
     * Runs first in onDraw, so the filled segment paints over the track.
     */
    private void drawProgress(Canvas canvas) {
        float top = (getHeight() - progressHeight - paddingTop - paddingBottom) / 2 + paddingTop;
        float right = getWidth() - paddingEnd;
        canvas.drawRoundRect(
                paddingStart,
                top,
                right,
                top + progressHeight,
                progressHeight,
                progressHeight,
                mPaint
        );
    }

    private float pixelToProgress(float pixel) {
        return pixel * max / (getWidth() - paddingStart - paddingEnd);
    }

    /**
     * Maps a value in 0 to max onto the drawable width: width 200, padding 10 on each side, max
     * 100 and progress 50 give 50 * 180 / 100 = 90 pixels. max must be nonzero for a finite
     * result.
     */
    private float progressToPixel(float progress) {
        return progress * (getWidth() - paddingStart - paddingEnd) / max;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

}
