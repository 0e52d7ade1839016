package com.syneno.slideshow.java;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.syneno.slideshow.java.util.OnCustomClickListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Small static helpers shared by the screens: press feedback, network and permission checks,
 * folders and media scanning, media duration, display size and bitmap scaling.
 */
public class PhotorTool {
    private static final float PRESSED_SCALE = 0.9f;
    private static final long SCALE_DURATION_MS = 100;
    private static final String ASSET_PREFIX = "file:///android_asset/";
    /** Largest side of a bitmap made by getThumbnail. */
    private static final int THUMBNAIL_MAX_SIDE = 512;

    /**
     * Shrinks the view while it is pressed and restores it on release. The listener fires on
     * ACTION_UP when the finger is lifted inside the view; a cancelled or dragged-out press fires
     * nothing.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void clickScaleView(View view, OnCustomClickListener listener) {
        if (view == null) return;
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE)
                            .setDuration(SCALE_DURATION_MS).start();
                    return true;
                case MotionEvent.ACTION_UP:
                    v.animate().scaleX(1f).scaleY(1f).setDuration(SCALE_DURATION_MS).start();
                    if (isInside(v, event)) {
                        v.performClick();
                        if (listener != null) listener.OnCustomClick(v, event);
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    v.animate().scaleX(1f).scaleY(1f).setDuration(SCALE_DURATION_MS).start();
                    return true;
                default:
                    return true;
            }
        });
    }

    private static boolean isInside(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        return x >= 0 && y >= 0 && x <= v.getWidth() && y <= v.getHeight();
    }

    /** True when the active network can reach the internet. */
    public static boolean haveNetworkConnection(Context context) {
        if (context == null) return false;
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** Makes the folder (and its parents) if it does not exist yet. */
    public static boolean createFolder(String path) {
        if (isBlank(path)) return false;
        File folder = new File(path);
        return folder.isDirectory() || folder.mkdirs();
    }

    /** Asks the media scanner to index (or drop, if deleted) the file at path. */
    public static void scanFile(Context context, String path) {
        if (context == null || isBlank(path)) return;
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }

    /** Duration of the audio or video at path (a file path or a content/file uri), in ms; 0 if unreadable. */
    public static int getDuration(Context context, String path) {
        if (isBlank(path)) return 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (context != null && path.contains("://")) {
                retriever.setDataSource(context, Uri.parse(path));
            } else {
                retriever.setDataSource(path);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : (int) Long.parseLong(duration.trim());
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Metrics of the whole display (widthPixels, heightPixels, density). */
    public static DisplayMetrics getDisplayInfo() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Decodes an image from the app's assets (path relative to the assets folder, or a
     * file:///android_asset/ url), scaled down so its larger side is at most 512 px.
     */
    public static Bitmap getThumbnail(Context context, String path) throws IOException {
        if (context == null || path == null) throw new IOException("no context or path");
        String assetPath = path.startsWith(ASSET_PREFIX) ? path.substring(ASSET_PREFIX.length()) : path;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getAssets().open(assetPath)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        int largest = Math.max(bounds.outWidth, bounds.outHeight);
        while ((largest + sample - 1) / sample > THUMBNAIL_MAX_SIDE) sample *= 2;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        try (InputStream in = context.getAssets().open(assetPath)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) throw new IOException("cannot decode " + assetPath);
            return bitmap;
        }
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * A width x height bitmap with the source scaled to fit inside it, aspect ratio kept and
     * centred on black. Null when the source is null or the size is not positive.
     */
    public static Bitmap scalePreserveRatio(Context context, Bitmap source, int width, int height) {
        if (source == null || source.isRecycled() || width <= 0 || height <= 0
                || source.getWidth() <= 0 || source.getHeight() <= 0) {
            return null;
        }
        float scale = Math.min((float) width / source.getWidth(), (float) height / source.getHeight());
        float scaledWidth = source.getWidth() * scale;
        float scaledHeight = source.getHeight() * scale;
        float left = (width - scaledWidth) / 2f;
        float top = (height - scaledHeight) / 2f;
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.BLACK);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        canvas.drawBitmap(source, null, new RectF(left, top, left + scaledWidth, top + scaledHeight), paint);
        return result;
    }

    /** True when the media permissions this Android version needs for saving are all granted. */
    public static boolean checkHasPermission(Activity activity) {
        if (activity == null) return false;
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
