/*
 * The kept range is held as start and end in ms within duration, and xOf and timeOf map between
 * time and pixel x over a track inset by one handle radius on each side. ACTION_DOWN picks a
 * handle, moves change only that bound, and start is kept no greater than end. The view redraws on
 * each move, while the listener is called at most once per gesture.
 */
package com.syneno.slideshow.customView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A trim bar over an audio of a given duration (ms): the kept range [start, end] is highlighted
 * between two handles that the user drags. When a handle is released the listener gets the new
 * range in ms.
 */
public class CustomTrimView extends View {
    public interface OnTrimListener {
        void onTrim(int start, int end);
    }

    /**
     * Which handle the current gesture moves.
     */
    private static final int NONE = 0, LEFT = 1, RIGHT = 2;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Handle radius of 8 dp (8 px at density 1); it also insets the track so the handles stay
     * inside the view.
     */
    private final float thumbRadius;
    private OnTrimListener listener;
    private int duration = 0;
    private int start = 0;
    private int end = 0;
    private int dragging = NONE;

    public CustomTrimView(Context context) {
        this(context, null);
    }

    public CustomTrimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.parseColor("#E0E0E0"));
        rangePaint.setColor(Color.parseColor("#FA9159"));
        thumbPaint.setColor(Color.WHITE);
    }

    public void setOnTrimListener(OnTrimListener listener) {
        this.listener = listener;
    }

    /** A new duration selects the whole audio. */
    public void setDuration(int durationMs) {
        // Negative durations become 0, which makes the view ignore touches.
        duration = Math.max(0, durationMs);
        start = 0;
        end = duration;
        invalidate();
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        // At least 1 px, so timeOf never divides by zero on a view narrower than its two handles.
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    private float xOf(int time) {
        // With no duration both handles sit at the track start. Otherwise it is linear: a track
        // 300 px wide from x 8 and duration 60000 put time 30000 at x 158.
        return duration <= 0 ? left() : left() + trackWidth() * time / duration;
    }

    private int timeOf(float x) {
        // Inverse of xOf, clamped to the track: x 158 on that track gives 0.5 and so 30000;
        // touches past either end give 0 or the duration.
        float fraction = Math.min(1f, Math.max(0f, (x - left()) / trackWidth()));
        return Math.round(fraction * duration);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wanted height is one handle diameter plus vertical padding; width follows the parent's
        // spec.
        int wanted = Math.round(thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing is centred vertically inside the padding, and the track reaches a third of the
        // radius above and below the centre.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float half = thumbRadius / 3f;
        rect.set(left(), cy - half, left() + trackWidth(), cy + half);
        canvas.drawRoundRect(rect, half, half, trackPaint);
        rect.set(xOf(start), cy - half, xOf(end), cy + half);
        canvas.drawRect(rect, rangePaint);
        canvas.drawCircle(xOf(start), cy, thumbRadius, rangePaint);
        canvas.drawCircle(xOf(end), cy, thumbRadius, rangePaint);
        canvas.drawCircle(xOf(start), cy, thumbRadius / 2f, thumbPaint);
        canvas.drawCircle(xOf(end), cy, thumbRadius / 2f, thumbPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled or without audio means no handle is ever taken.
        if (!isEnabled() || duration <= 0) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer handle is taken; when both coincide, the side of the touch decides.
                dragging = start == end ? (x >= xOf(end) ? RIGHT : LEFT)
                        : Math.abs(x - xOf(start)) <= Math.abs(x - xOf(end)) ? LEFT : RIGHT;
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Each bound is clamped against the other, so the handles can meet but never
                // cross.
                if (dragging == LEFT) start = Math.min(timeOf(x), end);
                else if (dragging == RIGHT) end = Math.max(timeOf(x), start);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Only a gesture that took a handle reports, and the range is sent even if it did
                // not change.
                if (dragging != NONE && listener != null) listener.onTrim(start, end);
                dragging = NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag keeps the bounds reached so far but does not report them.
                dragging = NONE;
                return true;
            default:
                return true;
        }
    }
}
