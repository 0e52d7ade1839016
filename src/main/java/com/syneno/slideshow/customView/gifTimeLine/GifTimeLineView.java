package com.syneno.slideshow.customView.gifTimeLine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.syneno.slideshow.interfaces.timeLine.TimeLineListener;
import com.syneno.slideshow.java.PhotorTool;

/**
 * The effect (GIF) timeline ruler: a mark every second, "m:ss" on odd seconds, laid out from half
 * a screen in at a sixteenth of the screen width per second (the clip timeline's scale). Dragging
 * on it asks the listener to move the timeline (dragBar with the offset in pixels), with
 * isEditTime while the finger is down and isEditNormal when it is lifted.
 */
public class GifTimeLineView extends View {
    private final int secondToPixel;
    private final int screenWidth;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TimeLineListener timeLineListener;
    private float touchX;
    private int startOffset;
    private int currentOffset;

    public GifTimeLineView(Context context) {
        this(context, null);
    }

    public GifTimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenWidth = PhotorTool.getDisplayInfo().widthPixels;
        secondToPixel = Math.max(1, screenWidth / 16);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(8 * density);
        textPaint.setColor(Color.parseColor("#979797"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(2 * density);
    }

    public void setTimeLineListener(TimeLineListener timeLineListener) {
        this.timeLineListener = timeLineListener;
    }

    /** Scroll offset for a 0..1 position: the width beyond one screen times percent. */
    public int getScrollByPercent(float percent) {
        return (int) (Math.max(0, getWidth() - screenWidth) * percent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedHeight = Math.round(textPaint.getTextSize() * 4) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(screenWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int start = screenWidth / 2;
        float baseline = getPaddingTop() + textPaint.getTextSize() * 1.5f;
        for (int second = 0; start + second * secondToPixel < getWidth(); second++) {
            float x = start + second * secondToPixel;
            if (second % 2 == 1) {
                canvas.drawText(second / 60 + ":" + String.format(java.util.Locale.US, "%02d", second % 60), x, baseline, textPaint);
            } else {
                canvas.drawCircle(x, baseline - textPaint.getTextSize() / 3f, linePaint.getStrokeWidth(), textPaint);
            }
        }
        float bottom = getHeight() - getPaddingBottom() - linePaint.getStrokeWidth();
        canvas.drawLine(start, bottom, getWidth() - start, bottom, linePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                startOffset = currentOffset;
                if (timeLineListener != null) timeLineListener.isEditTime();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging left moves the timeline forward, like scrolling it.
                currentOffset = Math.max(0, startOffset + Math.round(touchX - event.getX()));
                if (timeLineListener != null) timeLineListener.dragBar(currentOffset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (timeLineListener != null) timeLineListener.isEditNormal();
                return true;
            default:
                return true;
        }
    }
}
