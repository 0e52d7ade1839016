// Stand-in for Fast Android Networking (com.androidnetworking, not served by the registry here):
// a file download run with OkHttp on a background thread, reporting progress and the outcome on the
// main looper.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into dirPath/fileName on a new thread per startDownload call, through one
 * OkHttpClient shared by all requests. Bytes are copied in 8 KB chunks, and progress is posted to
 * the main looper at most every 100 ms, plus once more at the end. The partial file is deleted if
 * copying fails, and every failure reaches the listener as an ANError on the main looper.
 */
public class ANRequest {
  private static final OkHttpClient CLIENT = new OkHttpClient();
  private static final long PROGRESS_INTERVAL_MS = 100;

  private final String url;
  private final String dirPath;
  private final String fileName;
  private final Object tag;
  private DownloadProgressListener progressListener;
  private final Handler main = new Handler(Looper.getMainLooper());

  ANRequest(DownloadBuilder builder) {
    this.url = builder.url;
    this.dirPath = builder.dirPath;
    this.fileName = builder.fileName;
    this.tag = builder.tag;
  }

  public Object getTag() {
    return tag;
  }

  public ANRequest setDownloadProgressListener(DownloadProgressListener listener) {
    this.progressListener = listener;
    return this;
  }

  /** Starts the download on a background thread; listener hears the outcome on the main looper. */
  public void startDownload(final DownloadListener listener) {
    Thread worker = new Thread(() -> {
      ANError error = null;
      try {
        download();
      } catch (Exception e) {
        error = e instanceof ANError ? (ANError) e : new ANError(e);
      }
      final ANError result = error;
      main.post(() -> {
        if (listener == null) return;
        if (result == null) {
          listener.onDownloadComplete();
        } else {
          listener.onError(result);
        }
      });
    }, "ANRequest-download");
    worker.start();
  }

  private void download() throws ANError, IOException {
    if (url == null || url.isEmpty()) throw new ANError("No url");
    if (dirPath == null || fileName == null) throw new ANError("No destination file");
    Request request;
    try {
      request = new Request.Builder().url(url).tag(tag).build();
    } catch (IllegalArgumentException e) {
      throw new ANError(e);
    }
    File dir = new File(dirPath);
    if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory()) {
      throw new ANError("Cannot create folder " + dirPath);
    }
    File target = new File(dir, fileName);
    Call call = CLIENT.newCall(request);
    try (Response response = call.execute()) {
      if (!response.isSuccessful()) {
        throw new ANError("HTTP " + response.code() + " " + response.message());
      }
      ResponseBody body = response.body();
      if (body == null) throw new ANError("Empty response");
      final long total = body.contentLength();
      long done = 0;
      long lastReport = Long.MIN_VALUE / 2;
      boolean ok = false;
      try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
          out.write(buffer, 0, n);
          done += n;
          long now = System.nanoTime() / 1_000_000L;
          if (now - lastReport >= PROGRESS_INTERVAL_MS) {
            lastReport = now;
            reportProgress(done, total);
          }
        }
        ok = true;
      } finally {
        if (!ok) target.delete();
      }
      reportProgress(done, total);
    }
  }

  private void reportProgress(final long done, final long total) {
    final DownloadProgressListener l = progressListener;
    if (l != null) main.post(() -> l.onProgress(done, total));
  }

  public static class DownloadBuilder {
    final String url;
    final String dirPath;
    final String fileName;
    Object tag;

    public DownloadBuilder(String url, String dirPath, String fileName) {
      this.url = url;
      this.dirPath = dirPath;
      this.fileName = fileName;
    }

    public DownloadBuilder setTag(Object tag) {
      this.tag = tag;
      return this;
    }

    public ANRequest build() {
      return new ANRequest(this);
    }
  }
}
