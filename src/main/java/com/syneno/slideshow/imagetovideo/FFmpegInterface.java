package com.syneno.slideshow.imagetovideo;

/**
 * Result of one FfmpegUtils.executeCommand run: onSuccess or onFailed, then always onFinish.
 */
public interface FFmpegInterface {
    void onSuccess();

    void onFailed();

    void onFinish();
}
