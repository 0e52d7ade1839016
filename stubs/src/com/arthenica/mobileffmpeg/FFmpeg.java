// Stand-in for MobileFFmpeg (com.arthenica.mobileffmpeg, not served by the registry here): runs the
// machine's own ffmpeg binary with the given arguments (plus -nostdin -nostats -progress pipe:1 to
// read its progress), reports the output time to Config's statistics callback and returns ffmpeg's
// exit code. Where no ffmpeg binary can be started, execute returns 1.
package com.arthenica.mobileffmpeg;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FFmpeg {
  public static final int RETURN_CODE_SUCCESS = 0;
  public static final int RETURN_CODE_CANCEL = 255;
  private static final String TAG = "mobile-ffmpeg";
  private static final String BINARY = "ffmpeg";
  private static final Set<Process> RUNNING = new HashSet<>();

  private FFmpeg() {}

  /** Runs ffmpeg with these arguments and blocks until it ends; returns its exit code. */
  public static int execute(String[] arguments) {
    List<String> command = new ArrayList<>();
    command.add(BINARY);
    command.addAll(Arrays.asList("-nostdin", "-nostats", "-progress", "pipe:1"));
    if (arguments != null) command.addAll(Arrays.asList(arguments));
    Process process;
    try {
      process = new ProcessBuilder(command).start();
    } catch (IOException e) {
      Log.e(TAG, "Cannot start " + BINARY + ": " + e);
      return 1;
    }
    synchronized (RUNNING) {
      RUNNING.add(process);
    }
    try {
      process.getOutputStream().close();
      final Deque<String> lastErrors = new ArrayDeque<>();
      Thread stderr = new Thread(() -> drain(process.getErrorStream(), lastErrors), "ffmpeg-stderr");
      stderr.start();
      readProgress(process.getInputStream());
      int rc = process.waitFor();
      stderr.join();
      if (rc != RETURN_CODE_SUCCESS) {
        synchronized (lastErrors) {
          Log.w(TAG, "ffmpeg exited with " + rc + ": " + String.join("\n", lastErrors));
        }
      }
      return rc;
    } catch (IOException e) {
      process.destroy();
      Log.e(TAG, "ffmpeg failed: " + e);
      return 1;
    } catch (InterruptedException e) {
      process.destroy();
      Thread.currentThread().interrupt();
      return RETURN_CODE_CANCEL;
    } finally {
      synchronized (RUNNING) {
        RUNNING.remove(process);
      }
    }
  }

  /** Stops the running execution(s); execute then returns ffmpeg's exit code (255 on SIGTERM). */
  public static void cancel() {
    synchronized (RUNNING) {
      for (Process process : RUNNING) process.destroy();
    }
  }

  /** Reads "key=value" blocks ending with a "progress=" line; each block gives one Statistics. */
  private static void readProgress(InputStream in) throws IOException {
    BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
    long timeUs = -1;
    String line;
    while ((line = reader.readLine()) != null) {
      int eq = line.indexOf('=');
      if (eq < 0) continue;
      String key = line.substring(0, eq).trim();
      String value = line.substring(eq + 1).trim();
      if (key.equals("out_time_us") || (key.equals("out_time_ms") && timeUs < 0)) {
        // Both are microseconds (out_time_ms is misnamed by ffmpeg).
        try {
          timeUs = Long.parseLong(value);
        } catch (NumberFormatException ignored) {
          // "N/A" before the first frame is written
        }
      } else if (key.equals("progress")) {
        if (timeUs >= 0) Config.statistics(new Statistics((int) (timeUs / 1000)));
        timeUs = -1;
      }
    }
  }

  private static void drain(InputStream in, Deque<String> lastLines) {
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
      String line;
      while ((line = reader.readLine()) != null) {
        synchronized (lastLines) {
          lastLines.addLast(line);
          if (lastLines.size() > 20) lastLines.removeFirst();
        }
      }
    } catch (IOException ignored) {
      // the process ended
    }
  }
}
