// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper, not served by the registry
// here): a View that shows a bitmap fitted inside it with a movable, resizable crop window (drag inside
// to move, drag a corner to resize, keeping the aspect ratio when it is fixed). Rotation and flips
// transform the held bitmap; getCroppedImageAsync cuts the window out of it on a worker thread and
// delivers the CropResult on the main looper. Only the members the app calls.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public class CropImageView extends View {

  public enum Guidelines {
    OFF, ON_TOUCH, ON
  }

  public interface OnCropImageCompleteListener {
    void onCropImageComplete(CropImageView view, CropResult result);
  }

  /** The outcome of getCroppedImageAsync: the cropped bitmap, or the error that stopped it. */
  public static class CropResult {
    private final Bitmap bitmap;
    private final Exception error;

    /**
     * This stub's result holds only the bitmap or the error. The library's CropResult also carries
     * details such as the crop rectangle and the rotation.
     */
    CropResult(Bitmap bitmap, Exception error) {
      this.bitmap = bitmap;
      this.error = error;
    }

    public Bitmap getBitmap() {
      return bitmap;
    }

    public Exception getError() {
      return error;
    }
  }

  private static final int NONE = 0, MOVE = 1, TOP_LEFT = 2, TOP_RIGHT = 3, BOTTOM_LEFT = 4,
      BOTTOM_RIGHT = 5;

  private Bitmap bitmap;
  /** The crop window in bitmap pixels. */
  private final RectF cropRect = new RectF();
  private boolean fixedAspectRatio;
  private int aspectRatioX = 1;
  private int aspectRatioY = 1;
  private Guidelines guidelines = Guidelines.ON_TOUCH;
  private OnCropImageCompleteListener listener;

  private final Matrix imageMatrix = new Matrix();
  private float scale = 1f;
  private float offsetX;
  private float offsetY;

  private int touchMode = NONE;
  private float lastX;
  private float lastY;

  private final float density;
  private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
  private final Paint dimPaint = new Paint();
  private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF viewRect = new RectF();
  private final Path path = new Path();
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  public CropImageView(Context context) {
    this(context, null);
  }

  public CropImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    density = context.getResources().getDisplayMetrics().density;
    dimPaint.setColor(0xAA000000);
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setColor(0xAAFFFFFF);
    borderPaint.setStrokeWidth(1.5f * density);
    cornerPaint.setStyle(Paint.Style.STROKE);
    cornerPaint.setColor(Color.WHITE);
    cornerPaint.setStrokeWidth(3 * density);
    guidePaint.setStyle(Paint.Style.STROKE);
    guidePaint.setColor(0x77FFFFFF);
    guidePaint.setStrokeWidth(density);
  }

  // ----- members the app calls -----

  public void setImageBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
    resetCropRect();
    updateImageMatrix();
    invalidate();
  }

  public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
    this.listener = listener;
  }

  /**
   * Cuts the crop window out of the current bitmap on a worker thread and hands the result to the
   * OnCropImageCompleteListener on the main looper (an error result when there is no bitmap or the
   * crop fails).
   */
  public void getCroppedImageAsync() {
    final Bitmap source = bitmap;
    final RectF rect = new RectF(cropRect);
    new Thread(() -> {
      CropResult result;
      try {
        if (source == null) throw new IllegalStateException("No image to crop");
        int left = clamp(Math.round(rect.left), 0, source.getWidth() - 1);
        int top = clamp(Math.round(rect.top), 0, source.getHeight() - 1);
        int right = clamp(Math.round(rect.right), left + 1, source.getWidth());
        int bottom = clamp(Math.round(rect.bottom), top + 1, source.getHeight());
        result = new CropResult(
            Bitmap.createBitmap(source, left, top, right - left, bottom - top), null);
      } catch (Exception | OutOfMemoryError e) {
        result = new CropResult(null, e instanceof Exception ? (Exception) e : new RuntimeException(e));
      }
      final CropResult delivered = result;
      mainHandler.post(() -> {
        // With no listener set, this stub drops the result without a word. The library's
        // getCroppedImageAsync throws IllegalArgumentException at the call when no
        // OnCropImageCompleteListener is set.
        if (listener != null) listener.onCropImageComplete(this, delivered);
      });
    }, "CropImageView-crop").start();
  }

  public boolean isFixedAspectRatio() {
    return fixedAspectRatio;
  }

  /** Fixing the ratio resets the window to the largest centred one of that ratio; unfixing keeps it. */
  public void setFixedAspectRatio(boolean fixed) {
    if (fixedAspectRatio == fixed) return;
    fixedAspectRatio = fixed;
    if (fixed) {
      resetCropRect();
      invalidate();
    }
  }

  /** Sets and fixes the ratio width:height, resetting the window to the largest centred one. */
  public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
    if (aspectRatioX <= 0 || aspectRatioY <= 0) {
      throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
    }
    this.aspectRatioX = aspectRatioX;
    this.aspectRatioY = aspectRatioY;
    fixedAspectRatio = true;
    resetCropRect();
    invalidate();
  }

  public Pair<Integer, Integer> getAspectRatio() {
    return new Pair<>(aspectRatioX, aspectRatioY);
  }

  /** Rotates the bitmap clockwise by degrees; the window turns with it (reset when the ratio is fixed). */
  public void rotateImage(int degrees) {
    // This stub bakes the rotation into a new bitmap. The library keeps the loaded bitmap and the
    // rotation angle apart, and applies the rotation when it crops.
    if (bitmap == null || degrees % 360 == 0) return;
    Matrix m = new Matrix();
    m.postRotate(degrees);
    transformBitmap(m, fixedAspectRatio);
  }

  public void flipImageHorizontally() {
    if (bitmap == null) return;
    Matrix m = new Matrix();
    m.postScale(-1f, 1f);
    transformBitmap(m, false);
  }

  public void flipImageVertically() {
    if (bitmap == null) return;
    Matrix m = new Matrix();
    m.postScale(1f, -1f);
    transformBitmap(m, false);
  }

  public Guidelines getGuidelines() {
    return guidelines;
  }

  public void setGuidelines(Guidelines guidelines) {
    this.guidelines = guidelines != null ? guidelines : Guidelines.OFF;
    invalidate();
  }

  // ----- bitmap and crop window -----

  private void transformBitmap(Matrix m, boolean resetWindow) {
    Bitmap old = bitmap;
    bitmap = Bitmap.createBitmap(old, 0, 0, old.getWidth(), old.getHeight(), m, true);
    // createBitmap shifts the transformed image to start at (0, 0); move the window the same way.
    RectF bounds = new RectF(0, 0, old.getWidth(), old.getHeight());
    m.mapRect(bounds);
    m.postTranslate(-bounds.left, -bounds.top);
    if (resetWindow) {
      resetCropRect();
    } else {
      m.mapRect(cropRect);
      cropRect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
      if (cropRect.width() < 1 || cropRect.height() < 1) resetCropRect();
    }
    updateImageMatrix();
    invalidate();
  }

  /** The whole image, or the largest centred rectangle of the ratio when it is fixed. */
  private void resetCropRect() {
    if (bitmap == null) {
      cropRect.setEmpty();
      return;
    }
    float w = bitmap.getWidth();
    float h = bitmap.getHeight();
    if (!fixedAspectRatio) {
      cropRect.set(0, 0, w, h);
      return;
    }
    float ratio = aspectRatioX / (float) aspectRatioY;
    float cw = w;
    float ch = w / ratio;
    if (ch > h) {
      ch = h;
      cw = h * ratio;
    }
    cropRect.set((w - cw) / 2f, (h - ch) / 2f, (w + cw) / 2f, (h + ch) / 2f);
  }

  private void updateImageMatrix() {
    imageMatrix.reset();
    int vw = getWidth() - getPaddingLeft() - getPaddingRight();
    int vh = getHeight() - getPaddingTop() - getPaddingBottom();
    if (bitmap == null || vw <= 0 || vh <= 0) return;
    scale = Math.min(vw / (float) bitmap.getWidth(), vh / (float) bitmap.getHeight());
    offsetX = getPaddingLeft() + (vw - bitmap.getWidth() * scale) / 2f;
    offsetY = getPaddingTop() + (vh - bitmap.getHeight() * scale) / 2f;
    imageMatrix.setScale(scale, scale);
    imageMatrix.postTranslate(offsetX, offsetY);
  }

  private static int clamp(int v, int min, int max) {
    return Math.max(min, Math.min(max, v));
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    updateImageMatrix();
  }

  // ----- drawing -----

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (bitmap == null) return;
    canvas.drawBitmap(bitmap, imageMatrix, bitmapPaint);
    viewRect.set(cropRect);
    imageMatrix.mapRect(viewRect);

    // Dims the image outside the window.
    path.reset();
    path.setFillType(Path.FillType.EVEN_ODD);
    path.addRect(offsetX, offsetY, offsetX + bitmap.getWidth() * scale,
        offsetY + bitmap.getHeight() * scale, Path.Direction.CW);
    path.addRect(viewRect, Path.Direction.CW);
    canvas.drawPath(path, dimPaint);

    boolean showGuides = guidelines == Guidelines.ON
        || (guidelines == Guidelines.ON_TOUCH && touchMode != NONE);
    if (showGuides) {
      float dx = viewRect.width() / 3f;
      float dy = viewRect.height() / 3f;
      for (int i = 1; i <= 2; i++) {
        canvas.drawLine(viewRect.left + dx * i, viewRect.top, viewRect.left + dx * i, viewRect.bottom, guidePaint);
        canvas.drawLine(viewRect.left, viewRect.top + dy * i, viewRect.right, viewRect.top + dy * i, guidePaint);
      }
    }
    canvas.drawRect(viewRect, borderPaint);

    float len = Math.min(20 * density, Math.min(viewRect.width(), viewRect.height()) / 2f);
    float l = viewRect.left, t = viewRect.top, r = viewRect.right, b = viewRect.bottom;
    canvas.drawLine(l, t, l + len, t, cornerPaint);
    canvas.drawLine(l, t, l, t + len, cornerPaint);
    canvas.drawLine(r, t, r - len, t, cornerPaint);
    canvas.drawLine(r, t, r, t + len, cornerPaint);
    canvas.drawLine(l, b, l + len, b, cornerPaint);
    canvas.drawLine(l, b, l, b - len, cornerPaint);
    canvas.drawLine(r, b, r - len, b, cornerPaint);
    canvas.drawLine(r, b, r, b - len, cornerPaint);
  }

  // ----- touch -----

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (bitmap == null || !isEnabled() || scale <= 0) return false;
    float x = event.getX();
    float y = event.getY();
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN: {
        touchMode = hitTest(x, y);
        if (touchMode == NONE) return false;
        ViewParent parent = getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
        lastX = x;
        lastY = y;
        invalidate();
        return true;
      }
      case MotionEvent.ACTION_MOVE: {
        float dx = (x - lastX) / scale;
        float dy = (y - lastY) / scale;
        lastX = x;
        lastY = y;
        if (touchMode == MOVE) moveWindow(dx, dy);
        else if (touchMode != NONE) resizeWindow(touchMode, dx, dy);
        invalidate();
        return true;
      }
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL: {
        if (touchMode != NONE && event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
        touchMode = NONE;
        ViewParent parent = getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(false);
        invalidate();
        return true;
      }
      default:
        return true;
    }
  }

  @Override
  public boolean performClick() {
    return super.performClick();
  }

  private int hitTest(float x, float y) {
    viewRect.set(cropRect);
    imageMatrix.mapRect(viewRect);
    float slop = 24 * density;
    boolean nearLeft = Math.abs(x - viewRect.left) <= slop;
    boolean nearRight = Math.abs(x - viewRect.right) <= slop;
    boolean nearTop = Math.abs(y - viewRect.top) <= slop;
    boolean nearBottom = Math.abs(y - viewRect.bottom) <= slop;
    if (nearLeft && nearTop) return TOP_LEFT;
    if (nearRight && nearTop) return TOP_RIGHT;
    if (nearLeft && nearBottom) return BOTTOM_LEFT;
    if (nearRight && nearBottom) return BOTTOM_RIGHT;
    if (viewRect.contains(x, y)) return MOVE;
    return NONE;
  }

  private void moveWindow(float dx, float dy) {
    float w = bitmap.getWidth();
    float h = bitmap.getHeight();
    dx = Math.max(-cropRect.left, Math.min(w - cropRect.right, dx));
    dy = Math.max(-cropRect.top, Math.min(h - cropRect.bottom, dy));
    cropRect.offset(dx, dy);
  }

  /** Moves the dragged corner, keeping the opposite one, the image bounds and the fixed ratio. */
  private void resizeWindow(int corner, float dx, float dy) {
    float w = bitmap.getWidth();
    float h = bitmap.getHeight();
    float min = Math.min(Math.min(w, h), 40 * density / scale);
    boolean left = corner == TOP_LEFT || corner == BOTTOM_LEFT;
    boolean top = corner == TOP_LEFT || corner == TOP_RIGHT;
    float anchorX = left ? cropRect.right : cropRect.left;
    float anchorY = top ? cropRect.bottom : cropRect.top;
    // Room from the fixed corner to the image edge on the dragged side.
    float maxW = left ? anchorX : w - anchorX;
    float maxH = top ? anchorY : h - anchorY;
    float newW = cropRect.width() + (left ? -dx : dx);
    float newH = cropRect.height() + (top ? -dy : dy);
    if (fixedAspectRatio) {
      float ratio = aspectRatioX / (float) aspectRatioY;
      // Follow the larger relative change, then fit inside the image.
      if (Math.abs(newW - cropRect.width()) >= Math.abs(newH - cropRect.height()) * ratio) {
        newH = newW / ratio;
      } else {
        newW = newH * ratio;
      }
      float minW = Math.max(min, min * ratio);
      if (newW < minW) {
        newW = minW;
        newH = newW / ratio;
      }
      if (newW > maxW) {
        newW = maxW;
        newH = newW / ratio;
      }
      if (newH > maxH) {
        newH = maxH;
        newW = newH * ratio;
      }
    } else {
      newW = Math.max(Math.min(min, maxW), Math.min(maxW, newW));
      newH = Math.max(Math.min(min, maxH), Math.min(maxH, newH));
    }
    float l = left ? anchorX - newW : anchorX;
    float t = top ? anchorY - newH : anchorY;
    cropRect.set(l, t, l + newW, t + newH);
  }
}
