package com.syneno.slideshow.imagetovideo;

import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Draws each frame onto the encoder's input Surface and muxes the H.264 output into an MP4. The
 * call order is prepareEncoder, then concatImage once per frame, then finishConcatImage. stop()
 * ends the encoding early.
 */
class ConcatImageTemplateUtils {
    private static final String TAG = "SlideshowEncoder";
    private static final String MIME_TYPE = "video/avc"; // H.264 Advanced Video Coding
    private static final int IFRAME_INTERVAL = 5;
    private static final int BIT_RATE = 500000;
    private static final float BPP = 0.25f;
    private final int widthVideo;
    private int heightVideo;
    private MediaCodec mEncoder;
    private Surface mInputSurface;
    private MediaMuxer mMuxer;
    private MediaCodec.BufferInfo mBufferInfo;
    private int mTrackIndex;
    private boolean mMuxerStarted;
    private long mFakePts;
    private VideoMakerTemplate mParent;
    private boolean isRunning = true;

    ConcatImageTemplateUtils(VideoMakerTemplate videoMakerTemplate) {
        isRunning = true;
        mParent = videoMakerTemplate;
        widthVideo =1000;
        // Keeps the parent's aspect ratio at width 1000. For example, 1080x1920 gives
        // 1000*1920/1080 = 1777 after integer division, and the step below turns that into 1776.
        heightVideo = 1000 * mParent.getVideoHeight()/ mParent.getVideoWidth();
        // the encoder needs an even height
        if (heightVideo %2==1){
            heightVideo-=1;
        }
    }

    private int calcBitRate(float BPP, int mWidth, int mHeight) {
        // Bits per second = BPP * fps * width * height. For example, 0.5 * 30 * 1000 * 562 =
        // 8,430,000.
        return (int) (BPP * mParent.getFPS() * mWidth * mHeight);
    }

    void prepareEncoder(File pathToVideo) {
        mBufferInfo = new MediaCodec.BufferInfo();
        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, widthVideo, heightVideo);
        // Set some properties.  Failing to specify some of these can cause the MediaCodec
        // configure() call to throw an unhelpful exception.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        // Doubles BPP, so the rate is 0.5 bits per pixel per frame.
        format.setInteger(MediaFormat.KEY_BIT_RATE, calcBitRate(BPP * 2, widthVideo, heightVideo));
        format.setInteger(MediaFormat.KEY_FRAME_RATE, mParent.getFPS());
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, IFRAME_INTERVAL);
        try {
            mEncoder = MediaCodec.createEncoderByType(MIME_TYPE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Configure the encoder with our format and get a Surface we can draw input on.
        try {
            mEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mInputSurface = mEncoder.createInputSurface();
            mEncoder.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Create a MediaMuxer.  We can't add the video track and start() the muxer here,
        // because our MediaFormat doesn't have the Magic Goodies.  These can only be
        // obtained from the encoder after it has started processing data.
        //
        // We're not actually interested in multiplexing audio.  We just want to convert
        // the raw H.264 elementary stream we get from MediaCodec into a .mp4 file.
        if(pathToVideo!=null){
            try {
                mMuxer = new MediaMuxer(pathToVideo.toString(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // These reset values make drainEncoder add the track on the first output format change.
        mTrackIndex = -1;
        mMuxerStarted = false;
    }

    void concatImage(int currentFrame) {
        if (!isRunning) {
            return;
        }

        try {
            // Drains first so output buffers are freed before another frame is queued. Without
            // endOfStream it returns as soon as nothing is ready.
            drainEncoder(false);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        if (mInputSurface != null) {
            // Clearing to black stops areas not covered by images from keeping the previous frame.
            Canvas canvas = mInputSurface.lockCanvas(null);
            canvas.drawColor(Color.BLACK);
            mParent.drawImages(canvas, currentFrame, widthVideo, heightVideo);
            mInputSurface.unlockCanvasAndPost(canvas);
        }
    }

    void finishConcatImage() {
        try {
            // EOS must be sent and all remaining output drained before release, or the last frames
            // never reach the muxer.
            drainEncoder(true);
            try {
                releaseEncoder();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Extracts all pending data from the encoder.
     * <p>
     * If endOfStream is not set, this returns when there is no more data to drain.  If it
     * is set, we send EOS to the encoder, and then iterate until we see EOS on the output.
     * Calling this with endOfStream set should be done once, right before stopping the muxer.
     * <p>
     * We're just using the muxer to get a .mp4 file (instead of a raw H.264 stream).  We're
     * not recording audio.
     */
    private void drainEncoder(boolean endOfStream) throws IllegalStateException {
        if (endOfStream) {
            mEncoder.signalEndOfInputStream();
        }

        ByteBuffer[] encoderOutputBuffers = mEncoder.getOutputBuffers();
        while (isRunning) {
            // Waits up to 2500 microseconds for output.
            int encoderStatus = mEncoder.dequeueOutputBuffer(mBufferInfo, 2500);
            // After EOS has been signalled, the loop keeps polling until the END_OF_STREAM flag
            // arrives.
            if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // no output available yet
                if (!endOfStream) {
                    break;      // out of while
                }
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                encoderOutputBuffers = mEncoder.getOutputBuffers();
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // should happen before receiving buffers, and should only happen once
                if (mMuxerStarted) {
                    throw new RuntimeException("format changed twice");
                }
                MediaFormat newFormat = mEncoder.getOutputFormat();
                // now that we have the Magic Goodies, start the muxer
                if (mMuxer != null) {
                    // A track can only be added once the encoder reports its real output format,
                    // and start() must come before any writeSampleData.
                    mTrackIndex = mMuxer.addTrack(newFormat);
                    mMuxer.start();
                }
                mMuxerStarted = true;
            } else if (encoderStatus < 0) {
                // let's ignore it
            } else {
                ByteBuffer encodedData = encoderOutputBuffers[encoderStatus];
                if (encodedData == null) {
                    throw new RuntimeException("encoderOutputBuffer " + encoderStatus + " was null");
                }
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // The codec config data was pulled out and fed to the muxer when we got
                    // the INFO_OUTPUT_FORMAT_CHANGED status.  Ignore it.
                    mBufferInfo.size = 0;
                }

                if (mBufferInfo.size != 0) {
                    if (!mMuxerStarted) {
                        throw new RuntimeException("muxer hasn't started");
                    }

                    // adjust the ByteBuffer values to match BufferInfo
                    encodedData.position(mBufferInfo.offset);
                    encodedData.limit(mBufferInfo.offset + mBufferInfo.size);
                    // Ignores the encoder's timestamps and assigns evenly spaced ones instead. At
                    // 30 fps the step is 1000000/30 = 33333 microseconds, giving 0, 33333, 66666
                    // and so on.
                    mBufferInfo.presentationTimeUs = mFakePts;
                    mFakePts += 1000000L / mParent.getFPS();
                    // fake time
                    if (mMuxer != null) {
                        mMuxer.writeSampleData(mTrackIndex, encodedData, mBufferInfo);
                    }
                }

                // Each buffer must be returned even when it is empty or unmuxed, or the encoder
                // runs out of output buffers.
                mEncoder.releaseOutputBuffer(encoderStatus, false);
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    // end of stream reached
                    break;
                }
            }

            // When stop() is seen mid-drain, this signals EOS, releases everything and leaves the
            // loop. Later concatImage calls then return at once.
            if (!isRunning) {
                try {
                    mEncoder.signalEndOfInputStream();
                    try {
                        releaseEncoder();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Releases encoder resources.
     */
    private void releaseEncoder() {
        if (mEncoder != null) {
            // The codec is stopped before it is released.
            mEncoder.stop();
            try {
                mEncoder.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mEncoder = null;
        }
        if (mInputSurface != null) {
            try {
                mInputSurface.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mInputSurface = null;
        }
        // Errors from stop or release are ignored, and mMuxer is cleared either way.
        if (mMuxer != null) {
            try {
                mMuxer.stop();
                mMuxer.release();
            } catch (Exception ignored) {

            }
            mMuxer = null;
        }
    }

    /**
     * Only clears the flag. It is acted on by the running drain loop or by the next concatImage
     * call.
     */
    public void stop() {
        isRunning = false;
    }
}
