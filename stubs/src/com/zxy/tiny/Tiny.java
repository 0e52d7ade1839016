// Stand-in for Tiny (com.zxy.tiny, not served by the registry here): decodes an image file, or takes
// a bitmap, and scales it down to fit BitmapCompressOptions' width and height, keeping its aspect
// ratio (0 = no limit on that side).
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public final class Tiny {
  private static final Tiny INSTANCE = new Tiny();

  private Tiny() {}

  public static Tiny getInstance() {
    return INSTANCE;
  }

  public Source source(String filePath) {
    return new Source(filePath, null);
  }

  public Source source(Bitmap bitmap) {
    return new Source(null, bitmap);
  }

  public static class BitmapCompressOptions {
    /** Largest result width in pixels; 0 keeps the source's. */
    public int width;
    /** Largest result height in pixels; 0 keeps the source's. */
    public int height;

    public BitmapCompressOptions() {}
  }

  public static final class Source {
    private final String filePath;
    private final Bitmap bitmap;

    Source(String filePath, Bitmap bitmap) {
      this.filePath = filePath;
      this.bitmap = bitmap;
    }

    public BitmapCompressEngine asBitmap() {
      return new BitmapCompressEngine(filePath, bitmap);
    }
  }

  public static final class BitmapCompressEngine {
    private final String filePath;
    private final Bitmap source;
    private BitmapCompressOptions options = new BitmapCompressOptions();

    BitmapCompressEngine(String filePath, Bitmap source) {
      this.filePath = filePath;
      this.source = source;
    }

    public BitmapCompressEngine withOptions(BitmapCompressOptions options) {
      if (options != null) this.options = options;
      return this;
    }

    /** Runs on the calling thread. The result's bitmap is null when the source can't be decoded. */
    public BitmapResult compressSync() {
      Bitmap decoded = source != null ? source : decode(filePath, options.width, options.height);
      return new BitmapResult(decoded == null ? null : fit(decoded, options.width, options.height));
    }
  }

  public static final class BitmapResult {
    public final Bitmap bitmap;

    BitmapResult(Bitmap bitmap) {
      this.bitmap = bitmap;
    }
  }

  /** Decodes with the largest power-of-two subsampling that still leaves the image at least maxW x maxH. */
  private static Bitmap decode(String filePath, int maxW, int maxH) {
    if (filePath == null || !new File(filePath).isFile()) return null;
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(filePath, bounds);
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
    if (bounds.outWidth > 0 && bounds.outHeight > 0) {
      float scale = scaleFor(bounds.outWidth, bounds.outHeight, maxW, maxH);
      int sample = 1;
      while (scale * sample * 2 <= 1f) sample *= 2;
      options.inSampleSize = sample;
    }
    return BitmapFactory.decodeFile(filePath, options);
  }

  /** The bitmap itself when it already fits, else a scaled copy that fits. */
  private static Bitmap fit(Bitmap bitmap, int maxW, int maxH) {
    int w = bitmap.getWidth();
    int h = bitmap.getHeight();
    if (w <= 0 || h <= 0) return bitmap;
    float scale = scaleFor(w, h, maxW, maxH);
    if (scale >= 1f) return bitmap;
    int newW = Math.max(1, Math.round(w * scale));
    int newH = Math.max(1, Math.round(h * scale));
    return Bitmap.createScaledBitmap(bitmap, newW, newH, true);
  }

  /** The factor (at most 1) that brings w x h within maxW x maxH; 0 leaves that side free. */
  private static float scaleFor(int w, int h, int maxW, int maxH) {
    float scale = 1f;
    if (maxW > 0) scale = Math.min(scale, (float) maxW / w);
    if (maxH > 0) scale = Math.min(scale, (float) maxH / h);
    return scale;
  }
}
