/*
 * Draws a rounded track inset 4 dp vertically inside the padding, and a full-height cursor whose x
 * is the stored fraction of the track width. seekTo stores that fraction, and invalidate brings
 * the redraw.
 */
package com.syneno.slideshow.customView.lineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The sticker editor's play line: a track for the whole movie with a cursor at the play position.
 * seekTo moves the cursor to a 0..1 fraction of the movie.
 */
public class TuSdkMovieScrollPlayLineView extends FrameLayout {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private final float density;
    private float percent = 0f;

    public TuSdkMovieScrollPlayLineView(Context context) {
        this(context, null);
    }

    public TuSdkMovieScrollPlayLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; without this neither the track nor the cursor would
        // appear.
        setWillNotDraw(false);
        density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.parseColor("#424242"));
        cursorPaint.setColor(Color.WHITE);
        cursorPaint.setStrokeWidth(2 * density);
    }

    /** percent is clamped to 0..1. */
    public void seekTo(float percent) {
        // Clamping keeps the cursor on the track: 1.3 becomes 1, which puts the cursor at the
        // right edge.
        this.percent = Math.max(0f, Math.min(1f, percent));
        invalidate();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = Math.round(48 * density) + getPaddingTop() + getPaddingBottom();
        // An exact height is kept as given. Otherwise 48 dp plus padding goes through resolveSize,
        // so an AT_MOST limit caps it, and the result is made exact so children measure against
        // it.
        super.onMeasure(widthMeasureSpec, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(resolveSize(wanted, heightMeasureSpec), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = 4 * density;
        track.set(getPaddingLeft(), getPaddingTop() + inset, getWidth() - getPaddingRight(), getHeight() - getPaddingBottom() - inset);
        canvas.drawRoundRect(track, inset, inset, trackPaint);
        // At percent 0.25 on a 400 px track starting at 16, x = 16 + 400 × 0.25 = 116.
        float x = track.left + track.width() * percent;
        canvas.drawLine(x, getPaddingTop(), x, getHeight() - getPaddingBottom(), cursorPaint);
    }
}
