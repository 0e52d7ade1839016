/*
 * Produces new bitmaps from a source image and leaves the source untouched. vignette copies the
 * image and overlays half-transparent black-to-clear gradients along its four edges, and sharpen
 * runs a 3x3 convolution through RenderScript. The four kernel arrays back the SharpenLevel enum,
 * which maps a numeric value to one kernel by checking it against ascending thresholds. Callers
 * pass a level's radius array to sharpen.
 */
package com.syneno.slideshow.activity.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicConvolve3x3;

public class SimpleImageProcessing {

    public static Bitmap vignette(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());

        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(source, 0, 0, null);

        int w = source.getWidth();
        int h = source.getHeight();
        // Each edge band is a fifth of that dimension: for a 1000x500 image the side bands are 200
        // px wide and the top and bottom bands are 100 px tall.
        int sz_w = w / 5;
        int sz_h = h / 5;

        // Darkening gradients fading inwards from each edge
        LinearGradient leftShader = new LinearGradient(0, h / 2f, sz_w / 2f, h / 2f, Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP);
        LinearGradient topShader = new LinearGradient(w / 2f, 0, w / 2f, sz_h, Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP);
        LinearGradient rightShader = new LinearGradient(w, h / 2f, w - sz_w, h / 2f, Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP);
        LinearGradient bottomShader = new LinearGradient(w / 2f, h, w / 2f, h - sz_h, Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP);

        Paint paint = new Paint();
        paint.setShader(leftShader);
        paint.setAntiAlias(true);
        paint.setDither(true);
        // Alpha 125 out of 255 keeps the edge black at about half strength. The same paint is
        // reused for all four bands, and only the shader is swapped between draws.
        paint.setAlpha(125);

        canvas.drawRect(new RectF(new Rect(0, 0, sz_w, h)), paint);
        paint.setShader(topShader);
        canvas.drawRect(new RectF(new Rect(0, 0, w, sz_h)), paint);
        paint.setShader(rightShader);
        canvas.drawRect(new RectF(new Rect(w, 0, w - sz_w, h)), paint);
        paint.setShader(bottomShader);
        canvas.drawRect(new RectF(new Rect(0, h - sz_h, w, h)), paint);

        return result;
    }

    public static Bitmap sharpen(Context context, Bitmap img, float[] level) {
        // The output is always ARGB_8888, whatever the input config, matching the U8_4 element
        // used by the convolution.
        Bitmap resultImage = Bitmap.createBitmap(img.getWidth(), img.getHeight(), Bitmap.Config.ARGB_8888);

        RenderScript rs = RenderScript.create(context);
        Allocation allocInput = Allocation.createFromBitmap(rs, img);
        Allocation allocOutput = Allocation.createFromBitmap(rs, resultImage);

        // The intrinsic reads each pixel's 3x3 neighbourhood from the input allocation and writes
        // the weighted sum to the output. level must hold nine coefficients in row order.
        ScriptIntrinsicConvolve3x3 scriptIntrinsic = ScriptIntrinsicConvolve3x3.create(rs, Element.U8_4(rs));
        scriptIntrinsic.setInput(allocInput);
        scriptIntrinsic.setCoefficients(level);
        scriptIntrinsic.forEach(allocOutput);

        // The convolved pixels must be copied back into the bitmap before the RenderScript context
        // is destroyed.
        allocOutput.copyTo(resultImage);
        rs.destroy();

        return resultImage;
    }

    /**
     * Identity kernel: the centre weight is 1, so every pixel comes out unchanged.
     */
    private static float[] sharpenNone() {
        return new float[]{
                0, 0, 0,
                0, +1, 0,
                0, 0, 0
        };
    }

    /**
     * The weights sum to 2.2 - 8 * 0.15 = 1.0, so flat regions keep their brightness while edges
     * gain contrast.
     */
    private static float[] sharpenLow() {
        return new float[]{
                -0.15f, -0.15f, -0.15f,
                -0.15f, +2.2f, -0.15f,
                -0.15f, -0.15f, -0.15f
        };
    }

    /**
     * The weights sum to 5 - 4 = 1, and only the four direct neighbours are used.
     */
    private static float[] sharpenMedium() {
        return new float[]{
                0, -1, 0,
                -1, +5, -1,
                0, -1, 0
        };
    }

    /**
     * The weights sum to 5.81 - 8 * 0.6 = 1.01, so flat areas come out very slightly brighter.
     */
    private static float[] sharpenHigh() {
        return new float[]{
                -0.6f, -0.6f, -0.6f,
                -0.6f, +5.81f, -0.6f,
                -0.6f, -0.6f, -0.6f
        };
    }

    /**
     * Each level pairs a kernel with an inclusive upper bound on the input value and a numeric id.
     */
    public enum SharpenLevel {
        NONE(SimpleImageProcessing.sharpenNone(), 0, 0),
        LOW(SimpleImageProcessing.sharpenLow(), 30, 1),
        MEDIUM(SimpleImageProcessing.sharpenMedium(), 60, 2),
        HIGH(SimpleImageProcessing.sharpenHigh(), 100, 3);

        /**
         * radius holds the nine-element kernel passed to sharpen, not a distance.
         */
        public final float[] radius;
        public final int id;
        private final int threshold;

        SharpenLevel(float[] radius, int threshold, int id) {
            this.radius = radius;
            this.threshold = threshold;
            this.id = id;
        }

        /**
         * Returns the first level whose threshold is at least value. For example, 0 or any
         * negative gives NONE, 45 gives MEDIUM because 45 > 30 and 45 <= 60, and anything above
         * 100 falls through to HIGH.
         */
        public static SharpenLevel getConfig(int value) {
            if (value <= SharpenLevel.NONE.threshold) {
                return SharpenLevel.NONE;
            } else if (value <= SharpenLevel.LOW.threshold) {
                return SharpenLevel.LOW;
            } else if (value <= SharpenLevel.MEDIUM.threshold) {
                return SharpenLevel.MEDIUM;
            } else if (value <= SharpenLevel.HIGH.threshold) {
                return SharpenLevel.HIGH;
            }
            return HIGH;
        }
    }
}
