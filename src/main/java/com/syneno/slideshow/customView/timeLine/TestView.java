/*
 * Draws a horizontal slideshow timeline: time marks along the top, one tiled thumbnail strip per
 * image with a width proportional to its duration, and a transition icon at each image's right
 * edge. setListImage turns seconds into pixel widths and sets the total view width, which
 * onMeasure reports. onDraw paints the marks, then the images, then the transitions. Drawing is
 * limited to the horizontal window startDrawPixel..endDrawPixel, which the host updates from its
 * scroll offset. drawImage rewrites listRect on every draw, and touch hit-tests read it, so taps
 * are matched against the last drawn layout. Touches switch between NORMAL mode (tap a transition
 * or select an image) and EDIT_TIME mode (drag the selected image's left or right thumb to change
 * its duration).
 */
package com.syneno.slideshow.customView.timeLine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.syneno.slideshow.R;
import com.syneno.slideshow.enumm.DrawType;
import com.syneno.slideshow.enumm.THUMB;
import com.syneno.slideshow.imagetovideo.Transition;
import com.syneno.slideshow.interfaces.timeLine.TimeLineListener;
import com.syneno.slideshow.java.PhotorTool;
import com.syneno.slideshow.models.GifTransition;
import com.syneno.slideshow.models.ImageModel;
import com.syneno.slideshow.models.timeLine.TransitionDrawModel;

import java.util.ArrayList;
import java.util.List;

public class TestView extends View {
    /**
     * Pixels per second. init replaces it with a sixteenth of the screen width, so a 1080 px
     * screen gives 67.
     */
    private int secondToPixel = 400;
    private int screenWidth = 1;
    private int bottomText = 40;
    private int heightBitmap;
    private int widthBitmap;
    private int space = 10;
    /**
     * Index of the image selected in EDIT_TIME mode, or -1 when none is selected.
     */
    private int positionItemEdit = -1;
    /**
     * X position of time zero. init sets it to half the screen width, so the first image starts at
     * the screen centre.
     */
    private int startXPixel = 0;
    private int startDrawBitmap = 0;
    private int endDrawBitmap = 0;
    /**
     * Width in pixels of the edited image at touch down. Drag offsets are added to this base.
     */
    private int currentWidth;
    /**
     * Measured view width: the timeline length in pixels plus one screen width. currentWidthView2
     * holds a copy taken at touch down, used as the drag base.
     */
    private int currentWidthView;
    private int currentWidthView2;
    /**
     * Extra vertical tolerance, in pixels, for hitting a thumb above or below the strip.
     */
    private int areaThumb = 10;
    private int minSecond = 2;
    /**
     * Smallest width a drag may give an image. init recomputes it as minSecond seconds.
     */
    private int minPixel = 100;
    private int widthPixelChange;
    private int thumbWidth = 0;
    private int viewHeight;
    private float imageTransitionSize = 100;
    private float totalSecond = 20f;
    private TextPaint mDotPaint;
    private TextPaint mTimecodePaint;
    private Paint mTimeCurrentPaint;
    private float touchX, touchY;
    private Bitmap bm, bitmapTransition, bitmapTransitionOff, bitmapTransitionOn, leftBitmap, righBitmap;
    private THUMB currrentThumb = THUMB.NONE;
    private DrawType currentDrawType = DrawType.NORMAL;
    private Paint paintLine;
    private Paint.FontMetrics fm = new Paint.FontMetrics();
    /**
     * These rects are reused on every draw instead of being allocated per frame. rectSrcBitmap is
     * the source rect for both thumb bitmaps.
     */
    private Rect rectDes = new Rect(), rectSrc = new Rect(), rectDesLeft = new Rect(), rectDesRight = new Rect(), rectSrcBitmap;
    /**
     * Holds one rect per image with its drawn bounds. drawImage rewrites it; drawTransition and
     * getItemIsTouch read it.
     */
    private List<Rect> listRect = new ArrayList<>();
    private List<ImageModel> listImage = new ArrayList<>();
    public List<TransitionDrawModel> listTransition = new ArrayList<>();
    /**
     * Visible horizontal window in view coordinates. An item is drawn only when its x lies
     * strictly between the two values.
     */
    public int startDrawPixel = 0, endDrawPixel = 0;
    private TimeLineListener timeLineListener;
    private Rect rectBitmap = new Rect();

    public TestView(Context context) {
        super(context);
        init();
    }


    public TestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TestView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Sizes come from the screen width on a 360-unit grid. For a 1080 px screen: secondToPixel
        // 67, minPixel 134, heightBitmap 144, imageTransitionSize 96, thumbWidth 27, widthBitmap
        // 48.
        secondToPixel = PhotorTool.getDisplayInfo().widthPixels / 16;
        minPixel = minSecond * secondToPixel;
        screenWidth = PhotorTool.getDisplayInfo().widthPixels;
        endDrawPixel = screenWidth;
        heightBitmap = screenWidth * 48 / 360;
        imageTransitionSize = screenWidth * 32 / 360;
        thumbWidth = screenWidth * 9 / 360;
        widthBitmap = heightBitmap / 3;

        startXPixel = screenWidth / 2;

        bm = BitmapFactory.decodeResource(getResources(), R.drawable.fade);

        leftBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_left);
        righBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_right);
        rectSrcBitmap = new Rect(0, 0, leftBitmap.getWidth(), leftBitmap.getHeight());
        bitmapTransitionOff = BitmapFactory.decodeResource(getResources(), R.drawable.ic_transition);
        // Both transition icons are scaled once, here, to a square imageTransitionSize pixels on a
        // side.
        bitmapTransitionOff = Bitmap.createScaledBitmap(bitmapTransitionOff, (int) imageTransitionSize, (int) imageTransitionSize, true);
        bitmapTransitionOn = BitmapFactory.decodeResource(getResources(), R.drawable.ic_transition_active);
        bitmapTransitionOn = Bitmap.createScaledBitmap(bitmapTransitionOn, (int) imageTransitionSize, (int) imageTransitionSize, true);

        paintLine = new Paint();
        paintLine.setColor(Color.WHITE);
        paintLine.setStrokeWidth(convertDpToPixel(2));

        mTimecodePaint = new TextPaint();
        mTimecodePaint.setTextSize(convertDpToPixel(8));
        mTimecodePaint.setAntiAlias(true);
        mTimecodePaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.dosis));
        mTimecodePaint.setColor(Color.parseColor("#979797"));
        mTimecodePaint.setTextAlign(Paint.Align.CENTER);
        mTimeCurrentPaint = new Paint();
        mTimeCurrentPaint.setTextSize(convertDpToPixel(8));
        mTimeCurrentPaint.setAntiAlias(true);
        mTimeCurrentPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.dosis));
        mTimeCurrentPaint.setColor(Color.BLACK);

        // The font metrics are captured at the 8dp size. drawImage uses them to size the black box
        // behind the edit-time label.
        mTimeCurrentPaint.getFontMetrics(fm);
        mDotPaint = new TextPaint();
        mDotPaint.setAntiAlias(true);
        mDotPaint.setTextSize(convertDpToPixel(16));
        mDotPaint.setColor(Color.parseColor("#979797"));
        mDotPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setListImage(List<ImageModel> imageModels, List<GifTransition> gifTransitions) {
        // A null image list is ignored, so the previous images, rects and transitions stay in
        // place.
        if (imageModels == null) return;
        listImage = imageModels;
        totalSecond = 0;
        for (ImageModel imageModel : imageModels) {
            // Each width is the duration times secondToPixel, truncated. For example, 3 s at 67
            // px/s gives 201 px.
            imageModel.setWidthPixel((int) (imageModel.getSecond() * secondToPixel));
            totalSecond += imageModel.getSecond();
        }

        // The list is rebuilt with one empty rect per image. The rects get real bounds only on the
        // next draw.
        listRect.clear();
        for (ImageModel imageModel : listImage) {
            listRect.add(new Rect());
        }

        for (ImageModel imageModel : listImage) {
            int numberImage = (int) (imageModel.getSecond() * secondToPixel) / widthBitmap;
        }

        // A null transition list keeps the previous listTransition. A NONE transition is stored
        // without a transition, so it shows the "off" icon.
        if (gifTransitions != null) {
            listTransition.clear();
            for (GifTransition gifTransition : gifTransitions) {
                if (gifTransition.getType() == Transition.NONE) {
                    listTransition.add(new TransitionDrawModel(false));
                    continue;
                }
                listTransition.add(new TransitionDrawModel(true));
            }
        }
        // For example, 20 s at 67 px/s gives 1340 + 1080 = 2420 px. requestLayout makes onMeasure
        // pick up the new width.
        currentWidthView = (int) (totalSecond * secondToPixel + screenWidth);
        requestLayout();
    }

    public void setTimeLineListener(TimeLineListener timeLineListener) {
        this.timeLineListener = timeLineListener;

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is updated only from a positive spec size, so a zero spec keeps the last
        // known height.
        if (MeasureSpec.getSize(heightMeasureSpec) > 0) {
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        }
        // Integer division drops any fractional second, e.g. (2420 - 1080) / 67 = 20. The width
        // spec is ignored, and currentWidthView is always reported.
        totalSecond = (currentWidthView - screenWidth) / (secondToPixel);
        setMeasuredDimension(currentWidthView, viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTextTime(canvas);
        drawImage(canvas);
        // Transitions are drawn last so they sit on top of the images. They are hidden in
        // EDIT_TIME mode.
        if (currentDrawType == DrawType.NORMAL) drawTransition(canvas);
    }

    private void drawTextTime(Canvas canvas) {
        // Walks each whole second below totalSecond. Even seconds get a dot and odd seconds a m:ss
        // label, at startXPixel + i * secondToPixel on the bottomText baseline.
        for (int i = 0; i < totalSecond; i++) {
            if (i % 2 == 0) {
                if (i * secondToPixel + startXPixel > startDrawPixel && i * secondToPixel + startXPixel < endDrawPixel)
                    canvas.drawText(" . ", i * secondToPixel + startXPixel, bottomText, mDotPaint);
            } else {
                if (i * secondToPixel + startXPixel > startDrawPixel && i * secondToPixel + startXPixel < endDrawPixel)
                    canvas.drawText(getTimeFromSecond(i), i * secondToPixel + startXPixel, bottomText, mTimecodePaint);
            }

        }

    }

    public void updateMinMaxDrawImage(int scroll) {
        // The window runs from two bitmap heights before the scroll offset to one screen width
        // after it. For example, with heightBitmap 144 and scroll 500, it is 212..1580. While
        // scroll is at or below heightBitmap, startDrawPixel keeps its last value.
        if (scroll > heightBitmap) {
            startDrawPixel = scroll - heightBitmap * 2;
        }
        endDrawPixel = scroll + screenWidth;
        invalidate();
    }

    public void resetMinMaxDrawImage() {
        startDrawPixel = 0;
        endDrawPixel = screenWidth;
        invalidate();
    }

    private void drawImage(Canvas canvas) {
        // Images are laid end to end from startXPixel. Each is inset by space on both sides, so
        // neighbours are 2 * space apart.
        int wEndBm, wStartBm = startXPixel;
        for (int j = 0; j < listImage.size(); j++) {
            startDrawBitmap = wStartBm;
            wEndBm = wStartBm + listImage.get(j).getWidthPixel();
            endDrawBitmap = wEndBm;
            wStartBm = wEndBm;
            rectDes.left = startDrawBitmap + space;
            rectDes.top = bottomText * 2;
            rectDes.right = endDrawBitmap - space;
            rectDes.bottom = bottomText * 2 + heightBitmap;

            listRect.get(j).left = rectDes.left;
            listRect.get(j).bottom = rectDes.bottom;
            listRect.get(j).top = rectDes.top;
            listRect.get(j).right = rectDes.right;


            rectSrc.left = 0;
            rectSrc.top = 0;
            Bitmap bitmap = listImage.get(j).getOriginBitmap();
            // An image without a bitmap is drawn with the fade drawable.
            if (bitmap == null) bitmap = bm;
            rectSrc.right = bitmap.getWidth();
            rectSrc.bottom = bitmap.getHeight();
            // Tile width that keeps the bitmap's aspect ratio at the strip height. For example, a
            // 400x300 bitmap at 144 px tall gives 192 px tiles.
            int srcWidth = bitmap.getWidth() * rectDes.height() / bitmap.getHeight();

            // Tile the bitmap across the item, cropping the last tile to fit
            for (int i = rectDes.left; ; i += srcWidth) {
                int wEnd = i + srcWidth;
                if (wEnd > rectDes.right) {
                    wEnd = rectDes.right;
                    // The final tile's source is cropped in proportion. For example, 96 of 192 px
                    // left gives source width 200 of 400. rectSrc.right is reset for every image
                    // above.
                    rectSrc.right = bitmap.getWidth() * (wEnd - i) / srcWidth;
                }

                rectBitmap.left = i;
                rectBitmap.top = bottomText *2;
                rectBitmap.right = wEnd;
                rectBitmap.bottom = bottomText * 2 + heightBitmap;

                // The test uses only the tile's left edge, so a tile starting before
                // startDrawPixel is skipped even if part of it would show.
                if (rectBitmap.left > startDrawPixel && rectBitmap.left < endDrawPixel){
                    if(!bitmap.isRecycled())canvas.drawBitmap(bitmap, rectSrc, rectBitmap, null);
                }
                // Once the final tile is placed, the selected image in EDIT_TIME mode gets white
                // top and bottom lines, two thumbs and a duration label.
                if (wEnd >= rectDes.right) {
                    if (currentDrawType == DrawType.EDIT_TIME && positionItemEdit >= 0 && j == positionItemEdit) {
                        rectDesLeft.top = rectDes.top;
                        rectDesLeft.bottom = rectDes.bottom;
                        // Each thumb is thumbWidth wide and sits 2 * space outside the image's
                        // edge.
                        rectDesLeft.left = rectDes.left - space * 2;
                        rectDesLeft.right = rectDes.left - space * 2 + thumbWidth;
                        rectDesRight.top = rectDes.top;
                        rectDesRight.bottom = rectDes.bottom;
                        rectDesRight.right = rectDes.right + space * 2;
                        rectDesRight.left = rectDes.right + space * 2 - thumbWidth;

                        canvas.drawLine(rectDes.left, rectDes.top + convertDpToPixel(1), rectDes.right, rectDes.top + convertDpToPixel(1), paintLine);
                        canvas.drawLine(rectDes.left, rectDes.bottom - convertDpToPixel(1), rectDes.right, rectDes.bottom - convertDpToPixel(1), paintLine);
                        canvas.drawBitmap(leftBitmap, rectSrcBitmap, rectDesLeft, null);
                        canvas.drawBitmap(righBitmap, rectSrcBitmap, rectDesRight, null);
                        // The duration comes from integer division of the width, e.g. 201 / 67 =
                        // 3, shown as "0:03".
                        String strTimeEdit = getTimeFromSecond(listImage.get(positionItemEdit).getWidthPixel() / secondToPixel);
                        mTimeCurrentPaint.setColor(Color.BLACK);
                        // One paint draws both the black background and the white text. fm.top is
                        // negative, so the box reaches above the baseline. The box extends 10 px
                        // left of the text and 16 px past its measured width.
                        canvas.drawRect(rectDes.left + space * 2 - 10, rectDes.top + space * 4 + fm.top, rectDes.left + space * 2 + mTimeCurrentPaint.measureText(strTimeEdit) + 16, rectDes.top + space * 4 + fm.bottom, mTimeCurrentPaint);
                        mTimeCurrentPaint.setColor(Color.WHITE);
                        canvas.drawText(strTimeEdit, rectDes.left + space * 2, rectDes.top + space * 4, mTimeCurrentPaint);

                    }
                    break;
                }
            }
        }
    }

    private void drawTransition(Canvas canvas) {
        // Draws one icon per transition entry, centred on the right edge of listRect entry i and
        // centred vertically in the strip. This needs listTransition to have no more entries than
        // listRect.
        for (int i = 0; i < listTransition.size(); i++) {
            if (listTransition.get(i).isHasTransition()) {
                bitmapTransition = bitmapTransitionOn;
            } else {
                bitmapTransition = bitmapTransitionOff;
            }
            Rect tempRect = listRect.get(i);
            // Only the icon's left x is checked against the draw window.
            if (tempRect.right - imageTransitionSize / 2 > startDrawPixel && tempRect.right - imageTransitionSize / 2 < endDrawPixel) {
                canvas.drawBitmap(bitmapTransition, tempRect.right - imageTransitionSize / 2, bottomText * 2 + heightBitmap / 2f - imageTransitionSize / 2, null);
            }
        }
    }

    /**
     * Formats whole seconds as unpadded minutes and two-digit seconds, e.g. 75 becomes "1:15" and
     * 5 becomes "0:05".
     */
    private String getTimeFromSecond(int second) {
        String strTimeCode = "" + second / 60;
        second = second % 60;
        strTimeCode += ":";
        strTimeCode += (second >= 10 ? "" + second : "0" + second);
        return strTimeCode;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Multi-pointer events go to the base View without timeline handling.
        if (event.getPointerCount() > 1) {
            return super.onTouchEvent(event);
        }
        if (!this.isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            // Records the touch point and copies the view width as the drag base. In EDIT_TIME
            // mode it picks a thumb or leaves edit mode. Returning true keeps the later events for
            // this gesture coming here.
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                currentWidthView2 = currentWidthView;
                getItemIsTouch(true);
                return true;


            case MotionEvent.ACTION_UP:
                long currentTime = event.getEventTime();
                long downTime = event.getDownTime();
                // An up within 120 ms of the down counts as a tap, and only NORMAL mode acts on
                // it. Tapping another image while editing therefore exits edit mode on down, then
                // selects the tapped image on up.
                if (currentTime - downTime < 120) {
                    getItemIsTouch(false);
                }
                // Every up in EDIT_TIME mode reports updateDuration, even when there was no drag.
                if (currentDrawType == DrawType.EDIT_TIME && timeLineListener != null) {
                    timeLineListener.updateDuration();
                }
                return super.onTouchEvent(event);

            case MotionEvent.ACTION_MOVE:
                if (currrentThumb == THUMB.LEFT || currrentThumb == THUMB.RIGHT) {
                    // The sign flips for the left thumb, so moving it left widens the image. For
                    // example, down at 500 and now at 450 adds 50 px.
                    int scrollLeft = (int) (currrentThumb == THUMB.LEFT ? touchX - event.getX() : event.getX() - touchX);
                    widthPixelChange = currentWidth + scrollLeft;
                    // Below the minimum, nothing is written to the image, so it keeps the last
                    // width it was given.
                    if (widthPixelChange < minPixel) {
                        widthPixelChange = minPixel;
                        return true;
                    }
                    // The view width changes by the same offset from the touch-down copy, and
                    // onMeasure then recomputes totalSecond. The image's left edge stays put with
                    // either thumb because images are laid out from startXPixel.
                    currentWidthView = currentWidthView2 + scrollLeft;
                    listImage.get(positionItemEdit).setWidthPixel(widthPixelChange);
                    // The stored duration is whole seconds, truncated, e.g. 170 / 67 = 2.
                    int second = widthPixelChange / secondToPixel;
                    listImage.get(positionItemEdit).setSecond(second);
                    requestLayout();
                    return true;
                }
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);

        }
    }

    private void clickTransition(int postion) {
        if (timeLineListener != null) {
            timeLineListener.onClickTransition(postion);
        }
        invalidate();

    }

    /**
     * Tests the touch point stored at the last down against listRect, branching on the current
     * mode.
     */
    private void getItemIsTouch(boolean isTouchDown) {
        switch (currentDrawType) {
            case NORMAL:
                // In NORMAL mode, downs are ignored and only taps are tested.
                if (isTouchDown) break;
                for (int i = 0; i < listRect.size(); i++) {
                    Rect tempRect = listRect.get(i);

                    // The transition icon's square is tested before the item's rect, and the first
                    // match ends the loop. So icon i wins where it overlaps the start of item i +
                    // 1.
                    if (i < listTransition.size() && touchX >= tempRect.right - imageTransitionSize / 2 && touchX <= tempRect.right + imageTransitionSize / 2 && touchY >= bottomText * 2 + heightBitmap / 2f - imageTransitionSize / 2 && touchY <= bottomText * 2 + heightBitmap / 2f + imageTransitionSize / 2) {
                        clickTransition(i);
                        break;
                    }
                    if (touchX <= tempRect.right && touchX >= tempRect.left && touchY >= tempRect.top && touchY <= tempRect.bottom) {
                        currentDrawType = DrawType.EDIT_TIME;
                        positionItemEdit = i;
                        invalidate();
                        break;
                    }
                }
                break;
            case EDIT_TIME:
                if (isTouchDown) {
                    currrentThumb = THUMB.NONE;
                    if (positionItemEdit >= 0) {
                        Rect tempRect = listRect.get(positionItemEdit);
                        // The left thumb's hit zone runs from one thumbWidth outside the left edge
                        // to two thumbWidths inside it. The strip height is widened by areaThumb
                        // above and below.
                        if (touchX >= tempRect.left - thumbWidth && touchX <= tempRect.left + thumbWidth * 2 && touchY >= tempRect.top - areaThumb && touchY <= tempRect.bottom + areaThumb) {
                            if (timeLineListener != null) timeLineListener.isEditTime();
                            currrentThumb = THUMB.LEFT;
                            currentWidth = listImage.get(positionItemEdit).getWidthPixel();
                        }
                        // The right thumb is tested second, so on an image narrow enough for both
                        // zones to match, RIGHT wins.
                        if (touchX >= tempRect.right - thumbWidth * 2 && touchX <= tempRect.right + thumbWidth && touchY >= tempRect.top - areaThumb && touchY <= tempRect.bottom + areaThumb) {
                            if (timeLineListener != null) timeLineListener.isEditTime();
                            currrentThumb = THUMB.RIGHT;
                            currentWidth = listImage.get(positionItemEdit).getWidthPixel();
                        }
                        // A down outside both thumbs leaves edit mode and clears the selection.
                        if (currrentThumb == THUMB.NONE) {
                            if (timeLineListener != null) timeLineListener.isEditNormal();
                            currentDrawType = DrawType.NORMAL;
                            positionItemEdit = -1;
                            invalidate();
                        }
                    }
                }
                break;
        }
    }

    public void clickAdjustTime() {
        // Asks the listener to edit the selected image's time. With nothing selected, it shows a
        // short toast instead.
        if (currentDrawType == DrawType.EDIT_TIME && positionItemEdit >= 0) {
            if (timeLineListener != null) {
                timeLineListener.onEditTimeImage(positionItemEdit);
            }
        } else
            Toast.makeText(getContext(), R.string.need_choose_image, Toast.LENGTH_SHORT).show();
    }

    public int getScrollByPercent(float percent) {
        // Scroll offset for a fraction of the timeline length. For example, 0.5 with a 2420 px
        // view and a 1080 px screen gives 670.
        return (int) ((currentWidthView - screenWidth) * percent);
    }

    private int secondToPixel(int second) {
        // X position of a whole second, using the same formula as the time marks.
        return startXPixel + second * secondToPixel;
    }

    private float convertDpToPixel(float dp) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // Scales by densityDpi over the 160 dpi baseline. For example, 8dp at 480 dpi is 24 px.
        return dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

}
