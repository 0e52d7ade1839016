/*
 * Builds a slideshow video in three stages: frames from the parent template are encoded into a
 * temporary image-only MP4 on one thread, the audio is trimmed or volume-filtered and optionally
 * looped with FFmpeg on another, and a third thread then merges the results into the output file.
 * makeVideo runs prepare, execute and finish in that order, and it blocks its caller through the
 * joins. editAudio can start the audio stage earlier; execute then only joins that thread. The
 * temporary File fields set in prepareAudio are shared by all stages, and the volatile isRunning
 * flag cleared by stopVideoProcess ends the frame loop and every FFmpeg wait early.
 */
package com.syneno.slideshow.imagetovideo;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.syneno.slideshow.java.Lo;
import com.syneno.slideshow.java.PhotorTool;

import java.io.File;
import java.util.Locale;

class MakeVideoTemplateUtils {

    private Context mContext;
    private static final String TAG = "khanh";
    private VideoMakerTemplate mParent;

    private File inputAudio;
    private File outputVideo;
    private File outputImage;
    private File outputTrimAudio;
    private File outputLoopAudio;
    private String outputVideoPath;

    private boolean mHasToTrimAudio = false;
    private boolean mHasToLoopAudio = false;
    private boolean mHasConvertAudio = false;
    private boolean mHasChangeVolume = false;
    private boolean isMusicLonger = false;
    /**
     * Cleared only by stopVideoProcess and set only in the constructor, so a stopped instance
     * stays stopped. It is volatile because worker threads poll it while another thread clears it.
     */
    private volatile boolean isRunning = true;
    /**
     * Written on the merge thread and read in finish after the join.
     */
    private volatile boolean mMergeSuccessful = false;
    private boolean hasAudio = true;

    private OnFinishEncoderListener listener;

    private ConcatImageTemplateUtils mConcatImageUtils;

    private Thread editAudioThread;
    private Thread concatImage = null;
    private Thread mergeVideo = null;

    MakeVideoTemplateUtils(VideoMakerTemplate videoMakerVariety, Context context, File audio) {
        isRunning = true;
        mParent = videoMakerVariety;
        mContext = context;
        inputAudio = audio;
        mConcatImageUtils = new ConcatImageTemplateUtils(mParent);
    }

    /**
     * Three joins in execute block the calling thread until all stages end; handler receives
     * progress percentages from the frame thread. mMergeSuccessful is reset after prepare so
     * finish never sees an earlier run's result.
     */
    void makeVideo(Handler handler, boolean hasToTrimAudio, boolean hasToLoopAudio, boolean isAudio, boolean isMusicLonger, OnFinishEncoderListener listener) {
        mHasToTrimAudio = hasToTrimAudio;
        mHasToLoopAudio = hasToLoopAudio;
        this.listener = listener;
        this.isMusicLonger = isMusicLonger;
        // This preference selects the .aac or .mp3 temp names in prepareAudio and loopAudio, and
        // the merge command variant.
        mHasConvertAudio = SharePreferencesUtils.getInstance(mContext).getBoolean("has_convert_audio", false);
        prepare();
        mMergeSuccessful = false;
        execute(handler, isAudio);
        finish();
    }

    public void setInputAudio(File file) {
        inputAudio = file;
    }

    /**
     * Starts the audio stage ahead of makeVideo; execute reuses this thread instead of starting
     * another, so the trim and loop flags given here are the ones applied.
     */
    public void editAudio(boolean hasToTrimAudio, boolean hasToLoopAudio) {
        mHasToLoopAudio = hasToLoopAudio;
        mHasToTrimAudio = hasToTrimAudio;
        mHasConvertAudio = SharePreferencesUtils.getInstance(mContext).getBoolean("has_convert_audio", false);
        prepareAudio();
        editAudioThread = new Thread(editAudio());
        editAudioThread.start();
    }

    public void interruptEditAudio() throws SecurityException {
        if (editAudioThread != null) {
            editAudioThread.interrupt();
        }
    }

    private void prepare() {
        prepareAudio();
        prepareImage();
    }

    private void prepareImage() {
        mConcatImageUtils.prepareEncoder(outputImage);
    }

    private void prepareAudio() {
        File folderOutput = new File(GlobalDef.DEFAULT_FOLDER_OUTPUT);
        // If the folder neither exists nor can be created, no output File field is assigned and
        // each keeps its previous value (null on a fresh instance).
        boolean folderOutputExists = folderOutput.exists() || folderOutput.mkdirs();

        if (folderOutputExists) {
            if (inputAudio == null) {
                hasAudio = false;
            }

            PhotorTool.createFolder(GlobalDef.TEMP_FOLDER);
            outputImage = new File(GlobalDef.TEMP_FOLDER + File.separator + ".tempImage.mp4");
            mHasConvertAudio = SharePreferencesUtils.getInstance(mContext).getBoolean("has_convert_audio", false);
            if (mHasConvertAudio) {
                outputTrimAudio = new File(GlobalDef.FOLDER_AUDIO + ".tempAudio.aac");
            } else {
                outputTrimAudio = new File(GlobalDef.FOLDER_AUDIO + ".tempAudio.mp3");
            }
            // Milliseconds divided by 10000 give a name that changes every ten seconds, e.g.
            // 1700000012345 becomes Video_170000001.mp4, so two runs in the same span share one
            // name.
            outputVideoPath = GlobalDef.DEFAULT_FOLDER_OUTPUT + File.separator + "Video_" + System.currentTimeMillis() / 10000 + ".mp4";
            outputVideo = new File(outputVideoPath);
        }
    }

    private void execute(Handler handler, boolean isAudio) {
        Lo.d(TAG, "execute() create video...");

        try {
            // Image encoding and audio editing run in parallel; the merge starts only after both
            // joins, because it reads outputImage and outputLoopAudio.
            concatImage = new Thread(concatImage(handler));
            concatImage.start();
            if (isAudio) {
                if (editAudioThread == null) {
                    editAudioThread = new Thread(editAudio());
                    editAudioThread.start();
                }
                editAudioThread.join();
            }
            concatImage.join();

            mergeVideo = new Thread(mergeVideo(isAudio));
            mergeVideo.start();
            mergeVideo.join();

        } catch (Exception e) {
            // Any exception, including an InterruptedException from a join after stopVideoProcess,
            // is only logged, and makeVideo still calls finish.
            Lo.e(TAG, e.toString());
        }
    }

    private void finish() {
        Lo.d(TAG, "Finish Video Encode: " + outputVideoPath);
        // Called whatever the merge returned, as long as the process was not stopped; a failed
        // merge reports a null path.
        if (listener != null && isRunning) {
            listener.onFinishEncoder(mMergeSuccessful ? outputVideoPath : null);
        }
    }

    private Runnable concatImage(final Handler handler) {
        return () -> {
            int totalFrameToRender = mParent.getTotalFrame();
            Lo.d("khanh", "isRunning -  " + isRunning);
            for (int i = 0; i < totalFrameToRender; i++) {
                if (!isRunning) {
                    break;
                }
                try {
                    // A failing frame is logged and skipped, so the loop goes on and progress
                    // still advances.
                    mConcatImageUtils.concatImage(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isRunning) {
                    // progress counts the frame just rendered
                    int progress = (i + 1) * 100 / totalFrameToRender;
                    // Integer division: with 250 frames, i = 0 gives 100/250 = 0 and i = 249 gives
                    // 25000/250 = 100. A fresh Message carries the value in arg1.
                    Message message = new Message();
                    message.arg1 = progress;
                    handler.sendMessage(message);
                }
            }

            // After a stop the encoder is not finished here; stopVideoProcess calls its stop()
            // instead.
            if (isRunning) {
                Log.d(TAG, "finishConcatImage: ");
                try {
                    mConcatImageUtils.finishConcatImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    private Runnable editAudio() {
        return () -> {

            // Elements 0 and 1 of getParamsTrimAudio() are the start and end seconds. trimAudio
            // may point outputTrimAudio at inputAudio, and loopAudio reads the field afterwards,
            // so the two calls must stay in this order.
            trimAudio(VideoMaker.VOLUME, mParent.getParamsTrimAudio()[0], mParent.getParamsTrimAudio()[1], inputAudio, outputTrimAudio);

            // Holds the looped file, the unlooped input when no loop is wanted, or null when
            // looping did not succeed or was stopped.
            outputLoopAudio = loopAudio(mParent.getParamsTrimAudio()[0], mParent.getParamsTrimAudio()[1], mParent.getTotalDuration(), outputTrimAudio);
        };
    }

    private Runnable mergeVideo(boolean isAudio) {
        // With isAudio, a null outputLoopAudio makes mergeAudioToVideo return false without
        // running FFmpeg.
        return () -> mMergeSuccessful = mergeAudioToVideo(outputImage, outputLoopAudio, outputVideo, isAudio);
    }

    private void trimAudio(float volume, int start, int end, File inputAudio, File outputAudio) {
        // One-element arrays let the anonymous callbacks write results that the polling loop
        // reads; this local isRunning shadows the field, reached below as this.isRunning.
        final boolean[] isRunning = {true};
        final boolean[] isSuccessful = new boolean[1];

        int duration;
        // Without trimming the length is the slideshow duration but the start still applies: start
        // 5 with a 30 s total takes seconds 5 to 35 of the input. With trimming, start 10 and end
        // 40 give -t 30.
        if (mHasToTrimAudio) {
            duration = end - start;
        } else {
            duration = (int) mParent.getTotalDuration();
        }

        // Stream copy ("-c copy") cuts without re-encoding; a lowered volume is applied by the
        // volume filter, which re-encodes. With none of these conditions the input file is used
        // as is.
        if (mHasToTrimAudio || volume < 0.9f || mHasConvertAudio) {

            // -ss before -i seeks in the input and -t caps the output length; Locale.US keeps a
            // dot in %.2f, so volume 0.5 becomes "-af volume=0.50".
            String cmd = String.format(Locale.US, "-y -ss %d -i \"%s\" -t %d %s \"%s\"", start,
                    inputAudio.getAbsolutePath(), duration,
                    volume < 0.9f ? String.format(Locale.US, "-af volume=%.2f", volume) : "-c copy", outputAudio.getAbsolutePath());
            FfmpegUtils.executeCommand(mContext, cmd, new FFmpegInterface() {
                @Override
                public void onSuccess() {
                    isSuccessful[0] = true;
                }

                @Override
                public void onFailed() {
                    isSuccessful[0] = false;
                }

                @Override
                public void onFinish() {
                    isRunning[0] = false;
                }
            });

            // Polls every 100 ms until onFinish fires or the process is stopped; an interrupt is
            // only logged and polling continues.
            while (isRunning[0] && this.isRunning) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // isSuccessful also stays false when a stop ends the wait before onSuccess, so a
            // partial output is deleted then too.
            if (!isSuccessful[0]) {
                deleteFile(outputAudio);
            }
        } else {
            // Assigns the field, not the parameter, so loopAudio and the merge read the original
            // audio file.
            outputTrimAudio = inputAudio;
            mHasChangeVolume = false;
        }
    }

    private File loopAudio(int start, int end, float totalDuration, File inputAudio) {
        if (mHasToLoopAudio) {
            Lo.d(TAG, "loopAudio()");
            final File outputLoopAudio;
            final String list;
            String typeOfCodec;
            // looping the music file
            final boolean[] isRunning = {true};
            final boolean[] isSuccessful = new boolean[1];

            int duration = end - start;
            // One extra copy covers the remainder: a 30 s total with a 7 s clip gives (int)(30/7)
            // + 1 = 5 copies, 35 s in all.
            int loopNums = (int) (totalDuration / duration) + 1;

            if (mHasConvertAudio) {
                typeOfCodec = GlobalDef.FOLDER_AUDIO + ".tempAudio2.aac";
            } else {
                typeOfCodec = GlobalDef.FOLDER_AUDIO + ".tempAudio2.mp3";
            }
            outputLoopAudio = new File(typeOfCodec);
            // The concat list is built from loopNums and the input path; -safe 0 lets the concat
            // demuxer accept absolute paths in it.
            list = FfmpegUtils.createListToLoop(loopNums, inputAudio.getAbsolutePath());

            String cmd = String.format(Locale.US, "-y -f concat -safe 0 -i %s -c copy %s", list, outputLoopAudio);
            FfmpegUtils.executeCommand(mContext, cmd, new FFmpegInterface() {
                @Override
                public void onSuccess() {
                    // The concat list is removed only on success; the output file is returned only
                    // on success.
                    isSuccessful[0] = true;
                    deleteFile(new File(list));
                }

                @Override
                public void onFailed() {

                }

                @Override
                public void onFinish() {
                    isRunning[0] = false;
                }
            });

            while (isRunning[0] && MakeVideoTemplateUtils.this.isRunning) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            return isSuccessful[0] ? outputLoopAudio : null;
        } else {
            return inputAudio;
        }

    }

    /**
     * With isAudio the image video and the audio are muxed with the video stream copied and
     * -shortest; without it the temp video's own streams are copied, adding the aac_adtstoasc
     * bitstream filter when the AAC format is in use. The result is written to outputVideoPath.
     */
    private boolean mergeAudioToVideo(File video, File audio, File output, boolean isAudio) {
        final boolean[] isSuccessful = new boolean[1];
        String cmd = "";
        final boolean[] isRunning = {true};

        if (isAudio) {
            if (video != null && audio != null) {
                cmd = String.format("-y -i \"%s\" -i \"%s\" -c:v copy  -shortest  -strict experimental \"%s\"", video.getAbsolutePath(), audio.getAbsolutePath(), outputVideoPath);
            }
        } else {
            if (mHasConvertAudio) {
                if (video != null) {
                    cmd = String.format("-y -i \"%s\" -c:v copy -c:a copy -bsf:a aac_adtstoasc -shortest -strict experimental \"%s\"", video.getAbsolutePath(), outputVideoPath);
                }
            } else {
                if (video != null) {
                    cmd = String.format("-y -i \"%s\" -c:v copy -c:a copy -shortest -strict experimental \"%s\"", video.getAbsolutePath(), outputVideoPath);
                }
            }
        }

        // An empty command means a required input was null, so no FFmpeg run is attempted.
        if (cmd.equals("")) {
            return false;
        }

        Lo.d(TAG, "mergeAudioToVideo: " + cmd);

        FfmpegUtils.executeCommand(mContext, cmd, new FFmpegInterface() {
            @Override
            public void onSuccess() {
                isSuccessful[0] = true;
            }

            @Override
            public void onFailed() {
                isSuccessful[0] = false;
            }

            @Override
            public void onFinish() {
                isRunning[0] = false;
            }
        });

        // Same 100 ms polling as the audio steps; a stop ends the wait with isSuccessful still
        // false unless onSuccess already ran.
        while (isRunning[0] && this.isRunning) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return isSuccessful[0];
    }

    /**
     * Clearing isRunning first ends the frame loop and all FFmpeg waits and stops finish from
     * calling the listener; then the FFmpeg process is killed, the encoder stopped, the threads
     * interrupted and the output video deleted.
     */
    public void stopVideoProcess() {
        isRunning = false;
        FfmpegUtils.killProcess(mContext);

        if (mConcatImageUtils != null) {
            mConcatImageUtils.stop();
        }

        // interruptEditAudio may throw SecurityException; catching it here lets cleanup reach the
        // delete.
        try {
            interruptEditAudio();
            if (concatImage != null) {
                concatImage.interrupt();
            }
            if (mergeVideo != null) {
                mergeVideo.interrupt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        deleteFile(outputVideo);
    }

    private void deleteFile(File tempFile) {
        if (tempFile != null && tempFile.exists()) {
            // The boolean result of delete() is ignored.
            tempFile.delete();
        }
    }
}
