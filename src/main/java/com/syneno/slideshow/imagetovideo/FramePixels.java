/*
 * Does the video maker's pixel work on ARGB int arrays, one int per pixel, rows top to bottom:
 * copying to and from bitmaps, bilinear scaling, fitting a photo on black, blending two frames,
 * alpha-drawing one array over another, and decoding gif files into capped lists of frames. Every
 * array carries no size of its own, so each method takes width and height beside it, and callers
 * must pass sizes that match the array's length. decodeGif downsizes its frames with scale.
 * GifFrames then picks a frame either by play time or by fraction of one play.
 */
package com.syneno.slideshow.imagetovideo;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Pixel work of the video maker on ARGB int arrays (Bitmap.getPixels order): scaling, fitting,
 * blending, drawing one image over another, and decoding gif frames. Done in Java so the result is
 * the same wherever Canvas does not draw.
 */
final class FramePixels {
    /** Gif frames kept at most this size (long side), and at most this many. */
    private static final int GIF_MAX_SIDE = 480;
    /**
     * Example for a 200-frame gif: step = (200 + 89) / 90 = 3, so frames 0, 3, ..., 198 are kept,
     * 67 in all.
     */
    private static final int GIF_MAX_FRAMES = 90;

    private FramePixels() {
    }

    /**
     * The array has w * h entries with stride w, so index y * w + x is pixel (x, y). It is a new
     * array each call, so writing into it leaves the bitmap as it was.
     */
    static int[] pixelsOf(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return pixels;
    }

    /**
     * The result is always ARGB_8888; pixels must hold at least w * h entries.
     */
    static Bitmap toBitmap(int[] pixels, int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Bilinear scale of src (sw x sh) to dw x dh. */
    static int[] scale(int[] src, int sw, int sh, int dw, int dh) {
        // Equal sizes give a plain copy. This branch also returns a new array, so callers may
        // write into the result either way.
        int[] dst = new int[dw * dh];
        if (sw == dw && sh == dh) {
            System.arraycopy(src, 0, dst, 0, src.length);
            return dst;
        }
        // Corner-aligned mapping: the first and last destination pixels land exactly on the first
        // and last source pixels. Example: sw 100 to dw 50 gives xRatio 99 / 49 ≈ 2.02, so x 49
        // reads source column 99. A one-pixel-wide destination uses ratio 0 and samples column 0
        // only.
        float xRatio = dw > 1 ? (sw - 1f) / (dw - 1f) : 0f;
        float yRatio = dh > 1 ? (sh - 1f) / (dh - 1f) : 0f;
        for (int y = 0; y < dh; y++) {
            float fy = y * yRatio;
            int y0 = (int) fy;
            // At the last row or column the neighbour is clamped to the edge pixel, so the index
            // never runs past the source.
            int y1 = Math.min(y0 + 1, sh - 1);
            float wy = fy - y0;
            for (int x = 0; x < dw; x++) {
                float fx = x * xRatio;
                int x0 = (int) fx;
                int x1 = Math.min(x0 + 1, sw - 1);
                float wx = fx - x0;
                int p00 = src[y0 * sw + x0];
                int p01 = src[y0 * sw + x1];
                int p10 = src[y1 * sw + x0];
                int p11 = src[y1 * sw + x1];
                int color = 0;
                // Shifts 0, 8, 16 and 24 cover blue, green, red and alpha. Unlike blend and
                // drawOver, alpha is interpolated too, so transparent edges of stickers and
                // overlays stay soft after scaling.
                for (int shift = 0; shift <= 24; shift += 8) {
                    float top = ((p00 >>> shift) & 0xFF) * (1 - wx) + ((p01 >>> shift) & 0xFF) * wx;
                    float bottom = ((p10 >>> shift) & 0xFF) * (1 - wx) + ((p11 >>> shift) & 0xFF) * wx;
                    int c = Math.round(top * (1 - wy) + bottom * wy);
                    color |= (c & 0xFF) << shift;
                }
                dst[y * dw + x] = color;
            }
        }
        return dst;
    }

    /** The whole of src, aspect kept, centred on an opaque black w x h frame. */
    static int[] fitInto(int[] src, int sw, int sh, int w, int h) {
        // The smaller of the two ratios makes the whole picture fit. Example: 4000x3000 into
        // 720x720 gives ratio 0.18 and a 720x540 picture drawn at top 90, with black bands above
        // and below. The clamps keep rounding from giving 0 or a size past the frame.
        float ratio = Math.min(w / (float) sw, h / (float) sh);
        int fw = Math.max(1, Math.min(w, Math.round(sw * ratio)));
        int fh = Math.max(1, Math.min(h, Math.round(sh * ratio)));
        int[] fitted = scale(src, sw, sh, fw, fh);
        int[] frame = new int[w * h];
        java.util.Arrays.fill(frame, 0xFF000000);
        drawOver(frame, w, h, fitted, fw, fh, (w - fw) / 2, (h - fh) / 2, 1f);
        return frame;
    }

    /**
     * out = from * (1 - t) + to * t, channel by channel. t is the mask's brightness (0 black ..
     * 1 white) where a mask is given, else the constant amount.
     */
    static void blend(int[] from, int[] to, int[] mask, float amount, int[] out) {
        for (int i = 0; i < out.length; i++) {
            float t;
            if (mask != null) {
                int m = mask[i];
                // t is the mask pixel's luma with the Rec. 601 weights over 255, so black keeps
                // from and white takes to. The mask must be the same size as out.
                t = (((m >> 16) & 0xFF) * 0.299f + ((m >> 8) & 0xFF) * 0.587f + (m & 0xFF) * 0.114f) / 255f;
            } else {
                t = amount;
            }
            int a = from[i];
            int b = to[i];
            // The result is always opaque; only red, green and blue (shifts 0 to 16) are mixed.
            // out may be the same array as from, because each index is read before it is written.
            int color = 0xFF000000;
            for (int shift = 0; shift <= 16; shift += 8) {
                int c = Math.round(((a >> shift) & 0xFF) * (1 - t) + ((b >> shift) & 0xFF) * t);
                color |= (c & 0xFF) << shift;
            }
            out[i] = color;
        }
    }

    /**
     * Draws src over dst with src's own alpha times alpha, top-left at (left, top); the parts
     * outside dst are clipped.
     */
    static void drawOver(int[] dst, int dw, int dh, int[] src, int sw, int sh, int left, int top, float alpha) {
        // The visible rectangle is the overlap of src placed at (left, top) with dst. Negative
        // left or top, or a src larger than dst, simply shrink it, and no overlap means no loop
        // turns.
        int x0 = Math.max(0, left);
        int y0 = Math.max(0, top);
        int x1 = Math.min(dw, left + sw);
        int y1 = Math.min(dh, top + sh);
        for (int y = y0; y < y1; y++) {
            // The minus left makes srcRow + x the source index. Example: left -10 and x 0 read
            // source column 10.
            int srcRow = (y - top) * sw - left;
            int dstRow = y * dw;
            for (int x = x0; x < x1; x++) {
                int s = src[srcRow + x];
                // Source alpha scaled by the extra alpha; fully transparent pixels leave dst
                // untouched.
                float a = ((s >>> 24) / 255f) * alpha;
                if (a <= 0f) {
                    continue;
                }
                int d = dst[dstRow + x];
                if (a >= 1f) {
                    // Fully opaque source pixels are copied as they are, skipping the per-channel
                    // mix.
                    dst[dstRow + x] = s | 0xFF000000;
                    continue;
                }
                // The destination keeps its own alpha; only its colour channels move toward the
                // source.
                int color = d & 0xFF000000;
                for (int shift = 0; shift <= 16; shift += 8) {
                    int c = Math.round(((s >> shift) & 0xFF) * a + ((d >> shift) & 0xFF) * (1 - a));
                    color |= (c & 0xFF) << shift;
                }
                dst[dstRow + x] = color;
            }
        }
    }

    /** Frames of a gif, with how long each shows (ms). */
    static final class GifFrames {
        /**
         * Parallel lists: delays.get(i) is how long frames.get(i) shows, in milliseconds. Every
         * frame is width x height.
         */
        final List<int[]> frames = new ArrayList<>();
        final List<Integer> delays = new ArrayList<>();
        int width;
        int height;

        int totalDuration() {
            int total = 0;
            for (int delay : delays) {
                total += delay;
            }
            return total;
        }

        /** The frame showing at this time (ms) when the gif plays in a loop. */
        int[] frameAtTime(long timeMs) {
            // Example with delays 100, 100 and 100: time 350 wraps to 50, and 50 - 100 < 0, so
            // frame 0 shows. When all delays are 0, the first frame always shows.
            int total = totalDuration();
            if (frames.isEmpty()) {
                return null;
            }
            if (total <= 0) {
                return frames.get(0);
            }
            long t = timeMs % total;
            for (int i = 0; i < frames.size(); i++) {
                t -= delays.get(i);
                if (t < 0) {
                    return frames.get(i);
                }
            }
            return frames.get(frames.size() - 1);
        }

        /** The frame at this fraction (0..1) of one play. */
        int[] frameAtProgress(float progress) {
            if (frames.isEmpty()) {
                return null;
            }
            // Example with 10 frames: progress 0.5 gives frame 5. Progress 1 gives index 10, which
            // is clamped to frame 9, the last one.
            int index = (int) (Math.max(0f, Math.min(1f, progress)) * frames.size());
            return frames.get(Math.min(index, frames.size() - 1));
        }
    }

    /** Decodes the gif file, or returns null when it cannot be read. */
    static GifFrames decodeGif(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        byte[] data;
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            data = out.toByteArray();
        } catch (IOException e) {
            return null;
        }
        StandardGifDecoder decoder = new StandardGifDecoder(new SimpleBitmapProvider());
        if (decoder.read(data) != GifDecoder.STATUS_OK || decoder.getFrameCount() <= 0) {
            return null;
        }
        int count = decoder.getFrameCount();
        int step = Math.max(1, (count + GIF_MAX_FRAMES - 1) / GIF_MAX_FRAMES);
        int w = decoder.getWidth();
        int h = decoder.getHeight();
        // Only downsizing: a 960x540 gif gets ratio 0.5 and 480x270 frames, while a gif already
        // within 480 keeps its size (ratio 1).
        float ratio = Math.min(1f, GIF_MAX_SIDE / (float) Math.max(w, h));
        GifFrames gif = new GifFrames();
        gif.width = Math.max(1, Math.round(w * ratio));
        gif.height = Math.max(1, Math.round(h * ratio));
        int delay = 0;
        for (int i = 0; i < count; i++) {
            // advance moves the decoder to frame i before getNextFrame renders it, so the loop
            // reads the frames in order.
            decoder.advance();
            Bitmap frame = decoder.getNextFrame();
            // The delay of a skipped or unreadable frame is added to the last kept frame so the
            // total play time stays the same. Before any frame is kept, it carries over into the
            // first kept one.
            delay += decoder.getDelay(i);
            if (frame == null || i % step != 0) {
                int last = gif.delays.size() - 1;
                if (last >= 0) {
                    gif.delays.set(last, gif.delays.get(last) + delay);
                    delay = 0;
                }
                continue;
            }
            int[] pixels = pixelsOf(frame);
            if (frame.getWidth() != gif.width || frame.getHeight() != gif.height) {
                pixels = scale(pixels, frame.getWidth(), frame.getHeight(), gif.width, gif.height);
            }
            gif.frames.add(pixels);
            gif.delays.add(delay);
            delay = 0;
        }
        // Frees the decoder's working buffers; the kept frames are separate int arrays.
        decoder.clear();
        return gif.frames.isEmpty() ? null : gif;
    }

    /** Plain allocations for the gif decoder; nothing is pooled. */
    private static final class SimpleBitmapProvider implements GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config == null ? Bitmap.Config.ARGB_8888 : config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    }
}
