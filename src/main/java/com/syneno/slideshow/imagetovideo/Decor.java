package com.syneno.slideshow.imagetovideo;

import android.graphics.Bitmap;

/**
 * A sticker laid over the slideshow. Where it sits is kept relative to the frame (centre and width
 * as fractions of the frame width/height), so the preview and every export size agree. It shows
 * from startTime to endTime (seconds) and plays its animation on the way in and out.
 */
public class Decor {
    private Bitmap bitmap;
    private int width;
    private int height;
    private float centerX = 0.5f;
    private float centerY = 0.5f;
    private float widthRatio = 0.3f;
    private float startTime;
    private float endTime;
    private Animation animation = Animation.NONE;
    private boolean selector;
    private boolean isFlipHorizontal;

    public Decor() {
    }

    public Decor(Bitmap bitmap, float startTime, float endTime) {
        setBitmap(bitmap);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Also takes the bitmap's size as the decor's width and height. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        }
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getCenterX() {
        return centerX;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    /** Width of the decor over the width of the frame. */
    public float getWidthRatio() {
        return widthRatio;
    }

    public void setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
    }

    public float getStartTime() {
        return startTime;
    }

    public void setStartTime(float startTime) {
        this.startTime = startTime;
    }

    public float getEndTime() {
        return endTime;
    }

    public void setEndTime(float endTime) {
        this.endTime = endTime;
    }

    public Animation getAnimation() {
        return animation;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation == null ? Animation.NONE : animation;
    }

    public boolean isSelector() {
        return selector;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }

    public boolean getIsFlipHorizontal() {
        return isFlipHorizontal;
    }

    public void setIsFlipHorizontal(boolean isFlipHorizontal) {
        this.isFlipHorizontal = isFlipHorizontal;
    }

    /** Whether the decor is on screen at this time (seconds). */
    public boolean isVisibleAt(float second) {
        return second >= startTime && second <= endTime;
    }
}
