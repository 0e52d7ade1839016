package com.syneno.slideshow.imagetovideo;

import android.content.Context;

import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs ffmpeg command lines (as one string, paths may be double-quoted) on a worker thread.
 */
public class FfmpegUtils {

    private FfmpegUtils() {
    }

    public static void executeCommand(Context context, String cmd, FFmpegInterface listener) {
        final String[] args = splitCommand(cmd);
        new Thread(() -> {
            int rc = FFmpeg.execute(args);
            if (listener != null) {
                if (rc == FFmpeg.RETURN_CODE_SUCCESS) {
                    listener.onSuccess();
                } else {
                    listener.onFailed();
                }
                listener.onFinish();
            }
        }, "ffmpeg-command").start();
    }

    /**
     * Writes an ffmpeg concat list naming the file loopNums times (next to the temp files) and
     * returns its path, or null when it cannot be written.
     */
    public static String createListToLoop(int loopNums, String path) {
        File folder = new File(GlobalDef.TEMP_FOLDER);
        folder.mkdirs();
        File list = new File(folder, "loop_list.txt");
        String line = "file '" + path.replace("'", "'\\''") + "'\n";
        try (FileWriter writer = new FileWriter(list)) {
            for (int i = 0; i < loopNums; i++) {
                writer.write(line);
            }
        } catch (IOException e) {
            return null;
        }
        return list.getAbsolutePath();
    }

    /** Stops the running ffmpeg commands. */
    public static void killProcess(Context context) {
        FFmpeg.cancel();
    }

    /** Splits on spaces outside double quotes; the quotes themselves are dropped. */
    static String[] splitCommand(String cmd) {
        List<String> args = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean inQuotes = false;
        boolean hasToken = false;
        for (int i = 0; i < cmd.length(); i++) {
            char c = cmd.charAt(i);
            if (c == '"') {
                inQuotes = !inQuotes;
                hasToken = true;
            } else if (c == ' ' && !inQuotes) {
                if (hasToken) {
                    args.add(current.toString());
                    current.setLength(0);
                    hasToken = false;
                }
            } else {
                current.append(c);
                hasToken = true;
            }
        }
        if (hasToken) {
            args.add(current.toString());
        }
        return args.toArray(new String[0]);
    }
}
