/*
 * Receives the finished video's path, or null after a failed merge.
 */
package com.syneno.slideshow.imagetovideo;

public interface OnFinishEncoderListener {
    void onFinishEncoder(String videoPath);
}
