package com.syneno.slideshow.imagetovideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Collection;

/**
 * Shows one frame of the slideshow (VideoMaker's preview size, fitted into the view). Decors the
 * draw view is showing meanwhile can be left out of the frame.
 */
public class CustomPreviewView extends AppCompatImageView {
    private VideoMaker videoMaker;
    private int currentFrame = 0;
    private Collection<Decor> hiddenDecors;

    public CustomPreviewView(Context context) {
        super(context);
        init();
    }

    public CustomPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setScaleType(ScaleType.FIT_CENTER);
        setAdjustViewBounds(true);
    }

    /** The maker whose frames are shown; VideoMaker.getInstance() until one is set. */
    public void setVideoMaker(VideoMaker videoMaker) {
        this.videoMaker = videoMaker;
    }

    private VideoMaker maker() {
        return videoMaker != null ? videoMaker : VideoMaker.getInstance();
    }

    /** Renders and shows this frame. */
    public void previewAtFrame(int frame) {
        currentFrame = Math.max(0, frame);
        setImageBitmap(maker().getFrame(currentFrame, hiddenDecors));
    }

    /** Renders the shown frame again, after the slideshow changed. */
    public void refresh() {
        previewAtFrame(currentFrame);
    }

    public int getCurrentFrame() {
        return currentFrame;
    }

    /** The frame now shown, or null before the first previewAtFrame. */
    public Bitmap getCurrentBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof android.graphics.drawable.BitmapDrawable
                ? ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap() : null;
    }

    /** Decors left out of the frames (null for none); the shown frame is drawn again. */
    public void setHiddenDecors(Collection<Decor> decors) {
        hiddenDecors = decors;
        if (getDrawable() != null) {
            refresh();
        }
    }

    /** Where the frame sits in this view, in view coordinates. */
    public RectF getFrameRect() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return new RectF(0, 0, getWidth(), getHeight());
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }
}
