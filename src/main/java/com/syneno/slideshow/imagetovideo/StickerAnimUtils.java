/*
 * Draws a text or sticker bitmap onto the caller's canvas for one frame index, applying an entry
 * and exit effect picked by an Animation value, and also renders DecorText into a padded bitmap.
 * Each entry point dispatches to a per-effect wrapper. The wrapper tests whether the frame falls
 * in the opening window after the decor's start time or the closing window before its end time,
 * and otherwise draws the bitmap unchanged. Decor times are multiplied by 30 to compare with the
 * frame index. Rotation, grow and flip change the caller's Matrix in place, while fade and landing
 * set the Paint's alpha and restore it afterwards.
 */
package com.syneno.slideshow.imagetovideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.syneno.slideshow.utils.FileUtils;

public class StickerAnimUtils {

    /**
     * Window length for every effect except fly, in the decor's time units; times 30 it gives a
     * 30-frame window.
     */
    private float fadeDurationAnimation = 1;
    /**
     * Fly window length per character of text; a 12-character text gets 0.1 * 12 = 1.2, which is
     * 36 frames.
     */
    private float flyDurationAnimationPerCharacter = 0.1f;

    /**
     * Entry point for text: FLY gets the per-character wipe here, and any animation without a case
     * falls to default and is drawn with the matrix and paint as given.
     */
    void animationText(Canvas canvas,
                       Matrix mImageMatrix,
                       Paint mPaintImage,
                       DecorText decorText2D,
                       int frId,
                       Animation animation,
                       Bitmap bitmapDraw) {

        switch (animation) {
            case FADE:
                fadeAnimation(canvas, mImageMatrix, mPaintImage, decorText2D, frId, bitmapDraw);
                break;
            case FLY:
                flyAnimation(canvas, mImageMatrix, mPaintImage, decorText2D, frId, bitmapDraw);
                break;
            case LANDING:
                landingAnimation(canvas, mImageMatrix, mPaintImage, decorText2D, frId, bitmapDraw);
                break;
            case ROTATION:
                rotationAnimation(canvas, mImageMatrix, mPaintImage, decorText2D, frId, bitmapDraw);
                break;
            case GROW:
                growAnimation(canvas, mImageMatrix, mPaintImage, decorText2D, frId, bitmapDraw);
                break;
            case FLIP_V: // Fall through
            case FLIP_H:
                // The flip axis is read from decorText2D.getAnimation(), not from the animation
                // argument.
                flipAnimation(canvas, mImageMatrix, mPaintImage, decorText2D, frId, decorText2D.getAnimation(), bitmapDraw);
                break;
            case RANDOM_BAR:
                randomBarAnimation(canvas, decorText2D, mImageMatrix, mPaintImage, frId, bitmapDraw);
                break;
            default:
                canvas.drawBitmap(bitmapDraw, mImageMatrix, mPaintImage);
        }
    }

    /**
     * Entry point for stickers: same dispatch as animationText, except FLY falls into the landing
     * case, since the fly effect takes a DecorText and uses its text length.
     */
    void animationSticker(Canvas canvas,
                          Matrix mImageMatrix,
                          Paint mPaintImage,
                          Decor decorText2D,
                          int frId,
                          Animation animation,
                          Bitmap bitmapDraw) {

        switch (animation) {
            case FADE:
                fadeAnimation(canvas, mImageMatrix, mPaintImage, decorText2D, frId, bitmapDraw);
                break;
            case LANDING:
            case FLY:
                landingAnimation(canvas, mImageMatrix, mPaintImage, decorText2D, frId, bitmapDraw);
                break;
            case ROTATION:
                rotationAnimation(canvas, mImageMatrix, mPaintImage, decorText2D, frId, bitmapDraw);
                break;
            case GROW:
                growAnimation(canvas, mImageMatrix, mPaintImage, decorText2D, frId, bitmapDraw);
                break;
            case FLIP_V: // Fall through
            case FLIP_H:
                flipAnimation(canvas, mImageMatrix, mPaintImage, decorText2D, frId, decorText2D.getAnimation(), bitmapDraw);
                break;
            case RANDOM_BAR:
                randomBarAnimation(canvas, decorText2D, mImageMatrix, mPaintImage, frId, bitmapDraw);
                break;
            default:
                canvas.drawBitmap(bitmapDraw, mImageMatrix, mPaintImage);
        }
    }

    /**
     * Draws the bitmap with alpha ramping up in the in window and down in the out window, and at
     * the paint's own alpha otherwise.
     */
    private void fadeAnimation(Canvas canvas,
                               Matrix mImageMatrix,
                               Paint mPaintImage,
                               Decor decorText2D,
                               int frId,
                               Bitmap bitmapDraw) {

        int durationFrame = 0;
        int startFrame = 0;
        int alpha = 0;
        int originalAlpha = mPaintImage.getAlpha();

        // In window: with startTime 2 it covers frames 60 to 89, and frame 75 gives alpha 15 / 30
        // * 255 = 127.
        if (checkTimeAnimationIn(frId, decorText2D)) {
            durationFrame = (int) (fadeDurationAnimation * 30);
            startFrame = (int) (decorText2D.getStartTime() * 30);
            alpha = (int) (1.0f * (frId - startFrame) / durationFrame * 255);
            mPaintImage.setAlpha(alpha);
            canvas.drawBitmap(bitmapDraw, mImageMatrix, mPaintImage);
            // Restores the caller's alpha so later draws with the same Paint are not faded.
            mPaintImage.setAlpha(originalAlpha);
        } else if (checkTimeAnimationOut(frId, decorText2D)) {
            durationFrame = (int) (fadeDurationAnimation * 30);
            startFrame = (int) (decorText2D.getEndTime() * 30) - durationFrame;
            alpha = 255 - (int) (1.0f * (frId - startFrame) / durationFrame * 255);
            mPaintImage.setAlpha(alpha);
            canvas.drawBitmap(bitmapDraw, mImageMatrix, mPaintImage);
            mPaintImage.setAlpha(originalAlpha);
        } else {
            canvas.drawBitmap(bitmapDraw, mImageMatrix, mPaintImage);
        }
    }

    /**
     * True for frames in [startTime*30, (startTime + fadeDurationAnimation)*30): inclusive at the
     * start, exclusive at the end.
     */
    private boolean checkTimeAnimationIn(int currentFrame, Decor decorText2D) {
        return decorText2D.getStartTime() * 30 <= currentFrame
                && (decorText2D.getStartTime() + fadeDurationAnimation) * 30 > currentFrame;
    }

    /**
     * True for frames in ((endTime - fadeDurationAnimation)*30, endTime*30]. When the decor's span
     * is shorter than two windows both checks can hold; every caller tests the in window first, so
     * it wins.
     */
    private boolean checkTimeAnimationOut(int currentFrame, Decor decorText2D) {
        return decorText2D.getEndTime() * 30 >= currentFrame
                && (decorText2D.getEndTime() - fadeDurationAnimation) * 30 < currentFrame;
    }

    /**
     * Like the in check, but the window grows with text length; for empty text the range is empty,
     * so the fly wipe never runs and the bitmap is drawn plain.
     */
    private boolean checkTimeAnimationFlyIn(int currentFrame, DecorText decor2D) {
        return decor2D.getStartTime() * 30 <= currentFrame
                && (decor2D.getStartTime() + (flyDurationAnimationPerCharacter * decor2D.getText().length())) * 30 > currentFrame;
    }

    /**
     * Mirror of the fly in check, ending inclusively at endTime*30.
     */
    private boolean checkTimeAnimationFlyOut(int currentFrame, DecorText decor2D) {
        return decor2D.getEndTime() * 30 >= currentFrame
                && (decor2D.getEndTime() - (flyDurationAnimationPerCharacter * decor2D.getText().length())) * 30 < currentFrame;
    }

    private void flyAnimation(Canvas canvas,
                              Matrix mImageMatrix,
                              Paint mPaintImage,
                              DecorText decor2D,
                              int frId,
                              Bitmap bitmapDraw) {

        if (checkTimeAnimationFlyIn(frId, decor2D)) {
            canvas.drawBitmap(fly(decor2D, frId, true, bitmapDraw), mImageMatrix, mPaintImage);
        } else if (checkTimeAnimationFlyOut(frId, decor2D)) {
            canvas.drawBitmap(fly(decor2D, frId, false, bitmapDraw), mImageMatrix, mPaintImage);
        } else {
            canvas.drawBitmap(bitmapDraw, mImageMatrix, mPaintImage);
        }
    }

    /**
     * Returns a copy of the bitmap with a vertical strip made transparent, so that the text is
     * revealed (in) or hidden (out) from left to right. t runs from 0 at the window start to 1 at
     * its end.
     */
    private Bitmap fly(DecorText decor,
                       int frame,
                       boolean inOrOut,
                       Bitmap bitmapDraw) {

        int widthBitmap = bitmapDraw.getWidth();
        int heightBitmap = bitmapDraw.getHeight();
        float duration = (flyDurationAnimationPerCharacter * decor.getText().length()) * 30;
        int startTime = (int) ((inOrOut) ? (decor.getStartTime() * 30) : ((decor.getEndTime() * 30) - duration));
        // Example: width 200, a 36-frame window and 18 frames in give t = 0.5. The in case clears
        // x 100 to 200 so the left half shows; the out case clears x 0 to 100 so the right half
        // shows.
        float t = 1.0f * (frame - startTime) / duration;
        int xTo = (inOrOut) ? (widthBitmap - (int) (widthBitmap * t)) : ((int) (widthBitmap * t));

        // A new ARGB bitmap is allocated on every frame inside the window; bitmapDraw itself is
        // only read.
        Bitmap bitmap = Bitmap.createBitmap(widthBitmap, heightBitmap, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(bitmapDraw, 0, 0, paint);
        paint.setAntiAlias(true);
        // CLEAR makes the rectangle drawn next transparent in the copy instead of painting over
        // it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        if (inOrOut) {
            canvas.drawRect((int) (t * widthBitmap), 0, widthBitmap, heightBitmap, paint);
        } else {
            canvas.drawRect(0, 0, xTo, heightBitmap, paint);
        }

        return bitmap;
    }

    private void landingAnimation(Canvas canvas,
                                  Matrix mImageMatrix,
                                  Paint mPaintImage,
                                  Decor decor2D,
                                  int frId,
                                  Bitmap bitmapDraw) {

        if (checkTimeAnimationIn(frId, decor2D)) {
            landing(canvas, decor2D, mImageMatrix, mPaintImage, frId, true, bitmapDraw);
        } else if (checkTimeAnimationOut(frId, decor2D)) {
            landing(canvas, decor2D, mImageMatrix, mPaintImage, frId, false, bitmapDraw);
        } else {
            canvas.drawBitmap(bitmapDraw, mImageMatrix, mPaintImage);
        }
    }

    /**
     * Fade combined with a resize: alpha follows the same ramp as fadeAnimation, and the bitmap
     * shrinks from 1.2x to 1.0x on entry and grows from 1.0x to 1.2x on exit.
     */
    private void landing(Canvas canvas,
                         Decor decor2D,
                         Matrix mImageMatrix,
                         Paint mPaintImage,
                         int frId,
                         boolean inOrOut,
                         Bitmap bitmapDraw) {

        int widthBitmap = bitmapDraw.getWidth();
        int heightBitmap = bitmapDraw.getHeight();
        int durationFrame = (int) (fadeDurationAnimation * 30);
        int startFrame = (inOrOut) ? (int) ((decor2D.getStartTime() * 30))
                : ((int) (decor2D.getEndTime() * 30) - durationFrame);
        int originalAlpha = mPaintImage.getAlpha();
        int alpha = (inOrOut) ? (int) ((frId - startFrame) * 1.0f / durationFrame * 255)
                : (255 - (int) ((frId - startFrame) * 1.0f / durationFrame * 255));

        mPaintImage.setAlpha(alpha);
        float fromScale = (inOrOut) ? 1.2f : 1.0f;
        float toScale = (inOrOut) ? 1.0f : 1.2f;
        // Linear over the 30-frame window; 15 frames into entry gives 1.2 - 0.2 * 15 / 30 = 1.1,
        // so a 100x50 bitmap is drawn at 110x55.
        float currentScale = fromScale + ((frId - startFrame) * (toScale - fromScale) / durationFrame);
        int scaledWidth = (int) (widthBitmap * currentScale);
        int scaledHeight = (int) (heightBitmap * currentScale);

        // The resized bitmap is drawn with the unchanged matrix, so it grows and shrinks from the
        // matrix origin's corner, not its center; a new scaled bitmap is created every frame.
        canvas.drawBitmap(Bitmap.createScaledBitmap(bitmapDraw, scaledWidth, scaledHeight, true),
                mImageMatrix, mPaintImage);

        mPaintImage.setAlpha(originalAlpha);
    }

    private void rotationAnimation(Canvas canvas,
                                   Matrix mImageMatrix,
                                   Paint mPaintImage,
                                   Decor decor2D,
                                   int frId,
                                   Bitmap bitmapDraw) {

        if (checkTimeAnimationIn(frId, decor2D)) {
            rotation(canvas, decor2D, mImageMatrix, mPaintImage, frId, true, bitmapDraw);
        } else if (checkTimeAnimationOut(frId, decor2D)) {
            rotation(canvas, decor2D, mImageMatrix, mPaintImage, frId, false, bitmapDraw);
        } else {
            canvas.drawBitmap(bitmapDraw, mImageMatrix, mPaintImage);
        }
    }

    /**
     * Turns the bitmap about the canvas origin: entry goes from -90 to 0 degrees, exit from 0 to
     * -90, and 15 frames into entry gives -45.
     */
    private void rotation(Canvas canvas,
                          Decor decor2D,
                          Matrix mImageMatrix,
                          Paint mPaintImage,
                          int frId,
                          boolean inOrOut,
                          Bitmap bitmapDraw) {

        int durationFrame = (int) (fadeDurationAnimation * 30);
        int startFrame = (inOrOut) ? (int) ((decor2D.getStartTime() * 30))
                : ((int) (decor2D.getEndTime() * 30) - durationFrame);
        float degrees = (inOrOut) ? (-90 + (frId - startFrame) * 90 * 1.0f / durationFrame)
                : ((frId - startFrame) * -90 * 1.0f / durationFrame);

        Matrix matrix = new Matrix();
        Camera camera = new Camera();
        // Camera.rotateZ yields a plain 2D rotation about (0, 0).
        camera.rotateZ(degrees);
        camera.getMatrix(matrix);
        // postConcat applies the rotation after the image matrix, in canvas coordinates, and
        // writes it into the caller's matrix, which stays rotated after this returns.
        mImageMatrix.postConcat(matrix);
        canvas.drawBitmap(bitmapDraw, mImageMatrix, mPaintImage);
    }

    private void growAnimation(Canvas canvas,
                               Matrix mImageMatrix,
                               Paint mPaintImage,
                               Decor decor2D,
                               int frId,
                               Bitmap bitmapDraw) {

        if (checkTimeAnimationIn(frId, decor2D)) {
            grow(canvas, decor2D, mImageMatrix, mPaintImage, frId, true, bitmapDraw);
        } else if (checkTimeAnimationOut(frId, decor2D)) {
            grow(canvas, decor2D, mImageMatrix, mPaintImage, frId, false, bitmapDraw);
        } else {
            canvas.drawBitmap(bitmapDraw, mImageMatrix, mPaintImage);
        }
    }

    /**
     * Scales the bitmap vertically about its own center. Entry runs the Y factor from -1 to 1 and
     * exit from 1 to -1, so the bitmap starts mirrored, collapses to a line halfway (15 of 30
     * frames gives 0) and ends upright, or the reverse.
     */
    private void grow(Canvas canvas,
                      Decor decor2D,
                      Matrix mImageMatrix,
                      Paint mPaintImage,
                      int frId,
                      boolean inOrOut,
                      Bitmap bitmapDraw) {

        int widthBitmap = bitmapDraw.getWidth();
        int heightBitmap = bitmapDraw.getHeight();
        int durationFrame = (int) (fadeDurationAnimation * 30);
        int startFrame = (inOrOut) ? (int) ((decor2D.getStartTime() * 30))
                : ((int) (decor2D.getEndTime() * 30) - durationFrame);
        float height = (inOrOut) ? (-1.0f + (frId - startFrame) * 2 * 1.0f / durationFrame)
                : (1.0f * +1 + (frId - startFrame) * -2 * 1.0f / durationFrame);

        // preScale acts in bitmap coordinates before the existing transform, so the pivot is the
        // bitmap's center; the change stays in the caller's matrix.
        mImageMatrix.preScale(1.0f, height,
                widthBitmap / 2f,
                heightBitmap / 2f);

        canvas.drawBitmap(bitmapDraw, mImageMatrix, mPaintImage);
    }

    private void flipAnimation(Canvas canvas,
                               Matrix mImageMatrix,
                               Paint mPaintImage,
                               Decor decor2D,
                               int frId,
                               Animation animation,
                               Bitmap bitmapDraw) {

        if (checkTimeAnimationIn(frId, decor2D)) {
            flip(canvas, decor2D, mImageMatrix, mPaintImage, frId, animation, true, bitmapDraw);
        } else if (checkTimeAnimationOut(frId, decor2D)) {
            flip(canvas, decor2D, mImageMatrix, mPaintImage, frId, animation, false, bitmapDraw);
        } else {
            canvas.drawBitmap(bitmapDraw, mImageMatrix, mPaintImage);
        }
    }

    /**
     * Squashes the bitmap along one axis about its center: the factor runs from 0 to 1 on entry
     * and from 1 to 0 on exit.
     */
    private void flip(Canvas canvas,
                      Decor decor2D,
                      Matrix mImageMatrix,
                      Paint mPaintImage,
                      int frId,
                      Animation animation,
                      boolean inOrOut,
                      Bitmap bitmapDraw) {

        int widthBitmap = bitmapDraw.getWidth();
        int heightBitmap = bitmapDraw.getHeight();
        int durationFrame = (int) (fadeDurationAnimation * 30);
        int startFrame = (inOrOut) ? (int) (decor2D.getStartTime() * 30)
                : ((int) (decor2D.getEndTime() * 30) - durationFrame);
        // 10 frames into entry gives t = 10 / 30 = 0.33; the clamp below keeps t within [0, 1] for
        // frames just outside the window.
        float t = 1.0f * (frId - startFrame) / durationFrame;

        if (t > 1) t = 1;
        if (t < 0) t = 0;

        float width = (inOrOut) ? (0.0f + 1.0f * t) : (1.0f + (-1.0f) * t);
        float[] values = new float[9];
        mImageMatrix.getValues(values);
        mImageMatrix.preRotate(0);
        mImageMatrix.preTranslate(0, 0);

        // FLIP_V scales Y and any other value scales X. The pivot uses integer halves, so a width
        // of 101 pivots at 50.
        if (animation == Animation.FLIP_V) {
            mImageMatrix.preScale(1.0f, width, widthBitmap / 2, heightBitmap / 2);
        } else {
            mImageMatrix.preScale(width, 1.0f, widthBitmap / 2, heightBitmap / 2);
        }

        canvas.drawBitmap(bitmapDraw, mImageMatrix, mPaintImage);
    }

    private void randomBarAnimation(Canvas canvas,
                                    Decor decor2D,
                                    Matrix mImageMatrix,
                                    Paint mPaintImage,
                                    int frId,
                                    Bitmap bitmapDraw) {

        if (checkTimeAnimationIn(frId, decor2D)) {
            randomBar(canvas, decor2D, mImageMatrix, mPaintImage, frId, true, bitmapDraw);
        } else if (checkTimeAnimationOut(frId, decor2D)) {
            randomBar(canvas, decor2D, mImageMatrix, mPaintImage, frId, false, bitmapDraw);
        } else {
            canvas.drawBitmap(bitmapDraw, mImageMatrix, mPaintImage);
        }
    }

    private void randomBar(Canvas canvas,
                           Decor decor2D,
                           Matrix mImageMatrix,
                           Paint mPaintImage,
                           int frId,
                           boolean inOrOut,
                           Bitmap bitmapDraw) {

        int durationFrame = (int) (fadeDurationAnimation * 30);
        int startFrame = (inOrOut) ? (int) (decor2D.getStartTime() * 30)
                : ((int) (decor2D.getEndTime() * 30) - durationFrame);
        // Offset of this frame inside the 30-frame window, passed to blind together with a fixed
        // count of 7 bars.
        int t = frId - startFrame;
        canvas.drawBitmap(blind(bitmapDraw, t, durationFrame, 7, inOrOut), mImageMatrix, mPaintImage);
    }

    /**
     * Returns a copy of the bitmap with the top rows of each of numberOfBar equal horizontal bands
     * cleared.
     */
    private Bitmap blind(Bitmap bitmap,
                         int frame,
                         int durationFrame,
                         int numberOfBar,
                         boolean inOrOut) {

        int widthBitmap = bitmap.getWidth();
        int heightBitmap = bitmap.getHeight();
        // Example: height 140 and 7 bars give bands of 20 rows starting at y = 0, 20, ..., 120,
        // and frame 15 of 30 gives yTo = 10.
        float heightBar = (heightBitmap * 1.0f) / numberOfBar;
        int yTo = (int) (heightBar / durationFrame * frame);
        // On entry the cleared height per band falls from heightBar to 0, and on exit it rises
        // from 0; with the numbers above, entry clears 20 - 10 = 10 rows per band.
        yTo = inOrOut ? (int) (heightBar - yTo) : yTo;

        Bitmap result = Bitmap.createBitmap(widthBitmap, heightBitmap, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        canvas.drawBitmap(bitmap, 0, 0, paint);
        paint.setAntiAlias(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        for (int i = 0; i < numberOfBar; i++) {
            int y = i * heightBitmap / numberOfBar;
            canvas.drawRect(0, y, widthBitmap, y + yTo, paint);
        }

        return result;
    }

    /**
     * Renders the decor's text into a new bitmap sized to the text bounds plus padding, stores
     * that bitmap and its size on the decor, and returns it, mirrored horizontally when the decor
     * asks for that.
     */
    public Bitmap stringToBitMap(Context context, DecorText decorText) {
        Paint textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Text size is the decor's size times its scale; the same scale also sets the padding and
        // the baseline below.
        textPaint.setTextSize(decorText.getSize() * decorText.getScale());
        System.out.println("size te4x: " + decorText.getSize() * decorText.getScale());
        textPaint.setColor(decorText.getColor());
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // A non-null font path is loaded from the app's assets; otherwise the default typeface is
        // used.
        Typeface customFont = decorText.getPathFont() != null
                ? Typeface.createFromAsset(context.getAssets(), FileUtils.getFilePath(decorText.getPathFont()))
                : Typeface.DEFAULT;

        // Style codes: 0 normal, 1 bold, 2 italic, 3 underline, any other nonzero value
        // strike-through. For 3 and above, setFlags replaces all paint flags, so the
        // ANTI_ALIAS_FLAG set above is cleared.
        int style = Typeface.NORMAL;
        if (decorText.getStyle() != 0) {
            if (decorText.getStyle() == 1) {
                style = Typeface.BOLD;
            } else if (decorText.getStyle() == 2) {
                style = Typeface.ITALIC;
            } else if (decorText.getStyle() == 3) {
                textPaint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
            } else {
                textPaint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        textPaint.setTypeface(Typeface.create(customFont, style));

        Rect bounds = new Rect();
        textPaint.getTextBounds(decorText.getText(), 0, decorText.getText().length(), bounds);
        int width = bounds.width();

        // Adds 80*scale of width and 40*scale of height to the measured bounds; scale 2 and bounds
        // of 300x50 give a 460x130 bitmap.
        Bitmap mBitmap = Bitmap.createBitmap(width + (int) (80 * decorText.getScale()),
                bounds.height() + (int) (40 * decorText.getScale()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mBitmap);

        // Align 0 starts the text at half the horizontal padding, 1 at the left edge, and any
        // other value at the full padding, pushing it to the right.
        int xPos = 0;
        if (decorText.getAlign() == 0) {
            xPos = (int) (40 * decorText.getScale());
        } else if (decorText.getAlign() == 1) {
            xPos = 0;
        } else {
            xPos = (int) (80 * decorText.getScale());
        }

        // The baseline sits 20*scale above the bottom edge, half the vertical padding.
        canvas.drawText(decorText.getText(), xPos,
                canvas.getHeight() - 20 * decorText.getScale(), textPaint);

        // The decor keeps the unflipped bitmap and its size; only the returned bitmap is mirrored
        // when getIsFlipHorizontal is true.
        decorText.setBitmap(mBitmap);
        decorText.setWidth(mBitmap.getWidth());
        decorText.setHeight(mBitmap.getHeight());

        if (decorText.getIsFlipHorizontal()) {
            mBitmap = createFlippedBitmap(mBitmap, true, false);
        }

        return mBitmap;
    }

    private Bitmap createFlippedBitmap(Bitmap source, boolean xFlip, boolean yFlip) {
        Matrix matrix = new Matrix();
        // Scaling by -1 about the center mirrors the image within the same bounds; createBitmap
        // with filtering on returns a new bitmap of the same size.
        matrix.postScale(xFlip ? -1 : 1, yFlip ? -1 : 1, source.getWidth() / 2f, source.getHeight() / 2f);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
