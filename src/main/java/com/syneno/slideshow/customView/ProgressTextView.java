/*
 * Draws a horizontal progress bar with a percentage label above the end of its filled part. The
 * label, a gap and the bar are centred together as one vertical block. Each draw pass recomputes
 * the block's offsets from the view height, the cached padding, the bar height, the measured text
 * height and the gap. Styling comes from the DividerView attributes, and padding is cached in
 * onLayout. onDraw paints the track, then the filled segment, then the label, so the label stays
 * on top.
 */
package com.syneno.slideshow.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.syneno.slideshow.R;

public class ProgressTextView extends View {

    public static int ORIENTATION_HORIZONTAL = 0;
    public static int ORIENTATION_VERTICAL = 1;

    private float progressHeight;
    private float textSize;
    private int textColor;
    private float progress;
    private float max;

    private int paddingStart = 0;
    private int paddingEnd = 0;
    private int paddingTop = 0;
    private int paddingBottom = 0;
    /**
     * Height of one glyph at textSize, measured once in the constructor; the vertical layout
     * treats it as the label's height.
     */
    private int textHeight = 0;
    /**
     * Vertical gap between the label's baseline and the bar's top.
     */
    private int textMarginProgress = 0;

    int dashGap;
    int dashLength;
    int dashThickness;

    private int orientation;

    private TextPaint mTextPaint;

    private Paint mPaint;
    private Paint mPainSelect;

    public ProgressTextView(Context context) {
        this(context, null);
    }

    public ProgressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DividerView, 0, 0);
        try {
            // Indices into the DividerView styleable
            progressHeight = a.getDimensionPixelSize(7, 8);
            textSize = a.getDimensionPixelSize(10, 12);
            textColor = a.getColor(8, Color.BLACK);
            textMarginProgress = a.getDimensionPixelSize(9, 8);
            progress = a.getFloat(6, 50);
            max = a.getFloat(5, 100);

            dashGap = a.getDimensionPixelSize(1, 5);
            dashLength = a.getDimensionPixelSize(2, 5);
            // Halved with integer division, so an attribute of 3 pixels gives a stroke of 1.
            dashThickness = a.getDimensionPixelSize(3, 3) / 2;
            a.getColor(0, Color.BLACK);

            orientation = a.getInt(4, ORIENTATION_HORIZONTAL);

        } finally {
            a.recycle();
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.RED);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dashThickness);


        mPainSelect = new Paint();
        mPainSelect.setAntiAlias(true);
        mPainSelect.setColor(Color.BLUE);
        mPainSelect.setStyle(Paint.Style.FILL);


        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(textColor);
        mTextPaint.setTextSize(textSize);
        // Centre alignment makes the x passed to drawText the middle of the label, so the label
        // sits over the end of the filled segment.
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Rect rect = new Rect();
        // Only the first character is measured, since the end index is 1.
        mTextPaint.getTextBounds("AAA", 0, 1, rect);
        textHeight = rect.height();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Padding is cached here, so before the first layout every side counts as 0.
        paddingEnd = getPaddingEnd();
        paddingStart = getPaddingStart();
        paddingTop = getPaddingTop();
        paddingBottom = getPaddingBottom();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawProgress(canvas);
        drawProgressSelect(canvas);
        drawText(canvas);
    }


    private void drawText(Canvas canvas) {
        // The label, the margin and the bar are centred together as one block, and this value is
        // the text baseline. Example: height 60, bar 8, textHeight 10, margin 8, no padding gives
        // a block top of (60 - 8 - 10 - 8) / 2 = 17 and a baseline of 27. The bar then starts at 17 + 8 + 10 = 35.
        float top = (getHeight() - progressHeight - paddingTop - paddingBottom - textHeight - textMarginProgress) / 2 + paddingTop + textHeight;
        // The cast truncates, so a progress of 49.9 is shown as 49%.
        String text = (int) progress + "%";
        canvas.drawText(
                text,
                paddingStart + progressToPixel(progress),
                top,
                mTextPaint
        );
    }

    private void drawProgressSelect(Canvas canvas) {
        // Shares drawProgress's top, so the filled segment lies exactly on the track.
        float top = (getHeight() - progressHeight - paddingTop - paddingBottom - textHeight - textMarginProgress) / 2 + paddingTop + textMarginProgress + textHeight;
        float right = paddingStart + progressToPixel(progress);
        canvas.drawRoundRect(
                paddingStart,
                top,
                right,
                top + progressHeight,
                progressHeight,
                progressHeight,
                mPainSelect
        );
    }

    private void drawProgress(Canvas canvas) {
        float top = (getHeight() - progressHeight - paddingTop - paddingBottom - textHeight - textMarginProgress) / 2 + paddingTop + textMarginProgress + textHeight;
        // The track always runs to the end padding, whatever the progress.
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
     * Width 300, no padding, max 100 and progress 25 give 75 pixels, so the filled part ends at x
     * 75 and the label is centred there.
     */
    private float progressToPixel(float progress) {
        return progress * (getWidth() - paddingStart - paddingEnd) / max;
    }


}
