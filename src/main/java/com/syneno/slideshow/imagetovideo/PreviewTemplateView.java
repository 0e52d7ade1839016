/*
 * Custom view that shows one frame of a template preview by passing its canvas and the stored
 * frame index to VideoMakerTemplate.previewImage on each draw. Callers first hand over the
 * template with setVideoMaker, then call previewAtFrame to change the frame and ask for a redraw;
 * until a template is set, onDraw draws nothing.
 */
package com.syneno.slideshow.imagetovideo;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class PreviewTemplateView extends View {
    private VideoMakerTemplate mVideoMaker;
    /**
     * Frame index passed to previewImage; it stays 0 until previewAtFrame is called.
     */
    private Integer currentFrame = 0;

    public PreviewTemplateView(Context context) {
        super(context);
        init();
    }

    public PreviewTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setLayerType(LAYER_TYPE_HARDWARE, null); // 使用硬件加速
    }

    public void setVideoMaker(VideoMakerTemplate videoMaker) {
        // Makes sure onDraw runs for this view, so the template gets to paint.
        setWillNotDraw(false);
        mVideoMaker = videoMaker;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mVideoMaker != null) {
            mVideoMaker.previewImage(canvas, currentFrame);
        }
    }

    /**
     *
     * @param frame: current frame
     */
    public void previewAtFrame(int frame) {
        this.currentFrame = frame;
        // invalidate schedules onDraw, which reads currentFrame, so the new frame shows on the
        // next draw pass.
        invalidate();
    }
}
