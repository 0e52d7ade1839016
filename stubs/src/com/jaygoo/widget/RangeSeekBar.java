// Stand-in for RangeSeekBar (com.jaygoo.widget, not served by the registry here): a single-thumb seek
// bar over 0..100 that draws its track, the filled part, the thumb and (while dragged) an indicator
// bubble, and reports changes to an OnRangeChangedListener. Only the members the app calls.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public class RangeSeekBar extends View {
  /**
   * The range is fixed at 0..100 in this stub and nothing can change it. The library also defaults
   * to 0..100, but its setRange lets callers choose other bounds.
   */
  private static final float MIN = 0f;
  private static final float MAX = 100f;

  private final SeekBar leftSeekBar = new SeekBar(MIN);
  private OnRangeChangedListener listener;
  private String indicatorText;
  private boolean dragging;

  private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF rect = new RectF();
  private final float density;

  public RangeSeekBar(Context context) {
    this(context, null);
  }

  public RangeSeekBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    density = context.getResources().getDisplayMetrics().density;
    trackPaint.setColor(0xFFD7D7D7);
    fillPaint.setColor(0xFF4A90E2);
    thumbPaint.setColor(Color.WHITE);
    thumbStrokePaint.setColor(0xFF4A90E2);
    thumbStrokePaint.setStyle(Paint.Style.STROKE);
    thumbStrokePaint.setStrokeWidth(2 * density);
    bubblePaint.setColor(0xFF4A90E2);
    textPaint.setColor(Color.WHITE);
    textPaint.setTextSize(12 * density);
    textPaint.setTextAlign(Paint.Align.CENTER);
  }

  public void setOnRangeChangedListener(OnRangeChangedListener listener) {
    this.listener = listener;
  }

  public float getProgress() {
    return leftSeekBar.progress;
  }

  /** Moves the thumb (clamped to 0..100) and reports it with isFromUser = false. */
  public void setProgress(float progress) {
    setValue(progress, false);
  }

  public void setProgress(int progress) {
    setValue(progress, false);
  }

  /** Text drawn in the bubble above the thumb while it is dragged (the value when null). */
  public void setIndicatorText(String text) {
    indicatorText = text;
    invalidate();
  }

  public SeekBar getLeftSeekBar() {
    return leftSeekBar;
  }

  private void setValue(float value, boolean fromUser) {
    if (Float.isNaN(value)) value = MIN;
    float v = Math.max(MIN, Math.min(MAX, value));
    leftSeekBar.progress = v;
    invalidate();
    if (listener != null) {
      listener.onRangeChanged(this, v, MAX, fromUser);
      listener.onProgress(this, v);
    }
  }

  private float thumbRadius() {
    return 9 * density;
  }

  private float trackLeft() {
    return getPaddingLeft() + thumbRadius() + 2 * density;
  }

  private float trackRight() {
    return getWidth() - getPaddingRight() - thumbRadius() - 2 * density;
  }

  private float trackY() {
    int top = getPaddingTop();
    int bottom = getHeight() - getPaddingBottom();
    // Keeps room above the track for the indicator bubble.
    float bubble = bubbleHeight();
    return Math.max(top + bubble + thumbRadius(), (top + bottom) / 2f + bubble / 2f);
  }

  private float bubbleHeight() {
    return 24 * density;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int desiredH = (int) (bubbleHeight() + 2 * thumbRadius() + 8 * density)
        + getPaddingTop() + getPaddingBottom();
    int desiredW = (int) (160 * density) + getPaddingLeft() + getPaddingRight();
    setMeasuredDimension(resolveSize(desiredW, widthMeasureSpec),
        resolveSize(desiredH, heightMeasureSpec));
  }

  private float valueToX(float value) {
    float l = trackLeft();
    float r = trackRight();
    return l + (r - l) * (value - MIN) / (MAX - MIN);
  }

  private float xToValue(float x) {
    float l = trackLeft();
    float r = trackRight();
    if (r <= l) return MIN;
    return MIN + (x - l) / (r - l) * (MAX - MIN);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float y = trackY();
    float half = 2 * density;
    float l = trackLeft();
    float r = trackRight();
    float x = valueToX(leftSeekBar.progress);
    rect.set(l, y - half, r, y + half);
    canvas.drawRoundRect(rect, half, half, trackPaint);
    rect.set(l, y - half, x, y + half);
    canvas.drawRoundRect(rect, half, half, fillPaint);
    canvas.drawCircle(x, y, thumbRadius(), thumbPaint);
    canvas.drawCircle(x, y, thumbRadius(), thumbStrokePaint);
    if (dragging) {
      String text = indicatorText != null ? indicatorText
          : String.valueOf(Math.round(leftSeekBar.progress));
      float w = Math.max(textPaint.measureText(text) + 12 * density, 28 * density);
      float bottom = y - thumbRadius() - 4 * density;
      rect.set(x - w / 2, bottom - bubbleHeight() + 4 * density, x + w / 2, bottom);
      canvas.drawRoundRect(rect, 4 * density, 4 * density, bubblePaint);
      Paint.FontMetrics fm = textPaint.getFontMetrics();
      canvas.drawText(text, x, rect.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled()) return false;
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN: {
        ViewParent parent = getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
        dragging = true;
        setPressed(true);
        if (listener != null) listener.onStartTrackingTouch(this, true);
        setValue(xToValue(event.getX()), true);
        return true;
      }
      case MotionEvent.ACTION_MOVE:
        if (dragging) setValue(xToValue(event.getX()), true);
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL: {
        if (!dragging) return true;
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
          setValue(xToValue(event.getX()), true);
        }
        dragging = false;
        setPressed(false);
        ViewParent parent = getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(false);
        invalidate();
        if (listener != null) listener.onStopTrackingTouch(this, true);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
        return true;
      }
      default:
        return super.onTouchEvent(event);
    }
  }

  @Override
  public boolean performClick() {
    return super.performClick();
  }
}
