/*
 * Decors are kept as an ordered list whose positions and widths are fractions of the preview's
 * frame, so frameRect and decorRect turn them into pixels whatever size the frame has. setDecor,
 * addDecor, removeDecor, setCustomPreviewView and setVisibility each call syncPreview, which hands
 * the preview a copy of the list to leave out, or null when this view is hidden. A gesture picks
 * the selection on ACTION_DOWN, later moves edit only that decor, and the listener hears of the
 * edit when the finger lifts. Which decors show depends on the preview's current frame.
 */
package com.syneno.slideshow.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.syneno.slideshow.imagetovideo.CustomPreviewView;
import com.syneno.slideshow.imagetovideo.Decor;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker and text editor over the preview: draws its decors where they sit in the frame,
 * frames the selected one, and lets the user pick one (tap), move it (drag) and resize it (pinch).
 * While it is shown the preview leaves these decors out of its frames, so nothing is drawn twice.
 */
public class CustomDrawView extends View {
    /**
     * Drawing order: later items are drawn on top, and the hit test walks the list from the end so
     * the topmost decor wins.
     */
    private final ArrayList<Decor> decor = new ArrayList<>();
    private CustomPreviewView previewView;
    /**
     * The one decor that gets a border and is edited by gestures; null when none. It is drawn and
     * can be picked even at times when it would otherwise be hidden.
     */
    private Decor selected;
    private OnDecorListener listener;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Last touch point and, for pinches, last distance between the first two pointers; each move
     * applies only the change since these values.
     */
    private float lastX;
    private float lastY;
    private float lastSpan;

    /** Told when the user picks a decor (null when tapping outside all of them) or moved one. */
    public interface OnDecorListener {
        void onSelectDecor(Decor decor);

        void onChangeDecor(Decor decor);
    }

    public CustomDrawView(Context context) {
        super(context);
        init();
    }

    public CustomDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        // Border stroke of 2 dp, for example 6 px at density 3.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** The preview whose frame the decors are placed on. */
    public void setCustomPreviewView(CustomPreviewView previewView) {
        this.previewView = previewView;
        syncPreview();
    }

    public void setOnDecorListener(OnDecorListener listener) {
        this.listener = listener;
    }

    /** The decors being edited (the same objects as given, in drawing order). */
    public ArrayList<Decor> getDecor() {
        return decor;
    }

    public void setDecor(List<Decor> decors) {
        decor.clear();
        if (decors != null) {
            decor.addAll(decors);
        }
        // A selection that is not in the new list is dropped, so gestures never edit a decor no
        // longer held here.
        if (!decor.contains(selected)) {
            selected = null;
        }
        syncPreview();
    }

    /** Adds the decor on top and selects it. */
    public void addDecor(Decor item) {
        decor.add(item);
        setSelectedDecor(item);
        syncPreview();
    }

    public void removeDecor(Decor item) {
        decor.remove(item);
        if (selected == item) {
            selected = null;
        }
        syncPreview();
    }

    public Decor getSelectedDecor() {
        return selected;
    }

    public void setSelectedDecor(Decor item) {
        // Keeps each decor's selector flag in step with the field: only the chosen one is true,
        // and passing null clears every flag.
        selected = item;
        for (Decor d : decor) {
            d.setSelector(d == item);
        }
        invalidate();
    }

    @Override
    public void setVisibility(int visibility) {
        // Overridden so hiding or showing this view also tells the preview whether to draw these
        // decors itself.
        super.setVisibility(visibility);
        syncPreview();
    }

    /** The preview hides these decors only while this view is shown. */
    private void syncPreview() {
        if (previewView != null) {
            // A copy is passed, so later changes to the list reach the preview only through
            // another call here.
            previewView.setHiddenDecors(getVisibility() == VISIBLE ? new ArrayList<>(decor) : null);
        }
        invalidate();
    }

    /** The frame's rectangle in this view's coordinates. */
    private RectF frameRect() {
        // Without a preview the whole view is used as the frame.
        if (previewView == null) {
            return new RectF(0, 0, getWidth(), getHeight());
        }
        RectF frame = previewView.getFrameRect();
        int[] mine = new int[2];
        int[] preview = new int[2];
        getLocationInWindow(mine);
        previewView.getLocationInWindow(preview);
        // Shifting by the difference of the two window positions moves the preview's rectangle
        // into this view's coordinates: a preview at window y 100 and this view at y 40 moves it
        // down 60 px.
        frame.offset(preview[0] - mine[0], preview[1] - mine[1]);
        return frame;
    }

    private void decorRect(Decor item, RectF frame, RectF out) {
        Bitmap bitmap = item.getBitmap();
        // Width is a fraction of the frame width and height keeps the bitmap's aspect ratio, or
        // equals the width with no usable bitmap. With widthRatio 0.5, a frame 800 wide and a
        // 200x100 bitmap the box is 400x200, centred at the decor's fractional centre.
        float w = item.getWidthRatio() * frame.width();
        float h = bitmap == null || bitmap.getWidth() == 0 ? w : w * bitmap.getHeight() / bitmap.getWidth();
        float cx = frame.left + item.getCenterX() * frame.width();
        float cy = frame.top + item.getCenterY() * frame.height();
        out.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
    }

    private float currentSecond() {
        // Frame index divided by 30, so frame 45 gives 1.5; this is the time passed to
        // isVisibleAt.
        return previewView == null ? 0f : previewView.getCurrentFrame() / 30f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF frame = frameRect();
        float second = currentSecond();
        for (Decor item : decor) {
            // Decors without a bitmap are skipped; others only when not visible at the current
            // time, except the selected one, which is always drawn so it can be edited.
            if (item.getBitmap() == null || (item != selected && !item.isVisibleAt(second))) {
                continue;
            }
            decorRect(item, frame, rect);
            canvas.drawBitmap(item.getBitmap(), null, rect, bitmapPaint);
            if (item == selected) {
                canvas.drawRect(rect, borderPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RectF frame = frameRect();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                Decor hit = null;
                float second = currentSecond();
                for (int i = decor.size() - 1; i >= 0 && hit == null; i--) {
                    Decor item = decor.get(i);
                    decorRect(item, frame, rect);
                    // The selected decor can be hit at any time, others only while visible,
                    // matching what onDraw shows; tapping empty space selects null.
                    if ((item == selected || item.isVisibleAt(second)) && rect.contains(event.getX(), event.getY())) {
                        hit = item;
                    }
                }
                setSelectedDecor(hit);
                if (listener != null) {
                    listener.onSelectDecor(hit);
                }
                lastX = event.getX();
                lastY = event.getY();
                // Returning false on a miss means the rest of this gesture is not delivered here.
                return hit != null;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger sets the starting span, so the first pinch move scales relative
                // to it.
                lastSpan = span(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Nothing to edit without a selection, and a zero-sized frame would divide by zero
                // below.
                if (selected == null || frame.width() <= 0 || frame.height() <= 0) {
                    return false;
                }
                if (event.getPointerCount() >= 2) {
                    float span = span(event);
                    if (lastSpan > 0 && span > 0) {
                        // Width scales with the span: widthRatio 0.4 with the span growing from
                        // 100 to 150 px becomes 0.6, then it is clamped to 0.05..1.5.
                        float ratio = selected.getWidthRatio() * span / lastSpan;
                        selected.setWidthRatio(Math.max(0.05f, Math.min(1.5f, ratio)));
                    }
                    lastSpan = span;
                } else {
                    // A drag turns the pixel change into fractions of the frame: moving 80 px
                    // across an 800 px frame adds 0.1 to centerX; the centre stays within 0..1.
                    float x = selected.getCenterX() + (event.getX() - lastX) / frame.width();
                    float y = selected.getCenterY() + (event.getY() - lastY) / frame.height();
                    selected.setCenterX(Math.max(0f, Math.min(1f, x)));
                    selected.setCenterY(Math.max(0f, Math.min(1f, y)));
                }
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP: {
                // When a finger lifts, the remaining one (index 1 if index 0 is lifting, else 0)
                // becomes the drag base, so the decor does not jump on the next move.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                return selected != null;
            }
            case MotionEvent.ACTION_UP:
                // Reported once per gesture that ends with a selection, even a tap with no move,
                // not on every move.
                if (selected != null && listener != null) {
                    listener.onChangeDecor(selected);
                }
                // Calling performClick lets click listeners and accessibility services see the
                // tap.
                performClick();
                return selected != null;
            default:
                return selected != null;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Distance between the first two pointers, 0 with fewer than two; pointers 30 and 40 px apart
     * on the two axes give 50.
     */
    private static float span(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return 0f;
        }
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
