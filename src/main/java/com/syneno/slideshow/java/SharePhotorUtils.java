package com.syneno.slideshow.java;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.syneno.slideshow.R;

import java.io.File;

/**
 * Shares a saved video: to one app by package name (shareVideoApplication) or through the system
 * chooser (shareVideoMore). The video goes out as its MediaStore content uri when the media scanner
 * has indexed it, else as a content uri of the app's FileProvider (file uris may not leave the app).
 */
public class SharePhotorUtils {
    private static SharePhotorUtils instance;

    public static synchronized SharePhotorUtils getInstance() {
        if (instance == null) instance = new SharePhotorUtils();
        return instance;
    }

    /** Sends the video to the app with this package; falls back to the chooser when it is not installed. */
    public void shareVideoApplication(Context context, String packageName, String path) {
        if (context == null || path == null) return;
        Intent intent = buildSendIntent(context, path);
        if (packageName != null && isInstalled(context, packageName)) {
            intent.setPackage(packageName);
            start(context, intent);
        } else {
            start(context, Intent.createChooser(intent, null));
        }
    }

    /** Opens the system chooser with the video. */
    public void shareVideoMore(Context context, String path) {
        if (context == null || path == null) return;
        start(context, Intent.createChooser(buildSendIntent(context, path), null));
    }

    private Intent buildSendIntent(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, videoUri(context, path));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public Uri videoUri(Context context, String path) {
        if (path.startsWith("content://")) return Uri.parse(path);
        String filePath = path.startsWith("file://") ? Uri.parse(path).getPath() : path;
        Uri external = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = context.getContentResolver().query(external,
                new String[]{MediaStore.Video.Media._ID},
                MediaStore.Video.Media.DATA + "=?", new String[]{filePath}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(external, cursor.getLong(0));
            }
        } catch (Exception ignored) {
            // No readable MediaStore entry: use the FileProvider uri.
        }
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(filePath));
    }

    private boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // No app can take it.
            Toast.makeText(context, R.string.unknown_error_occurred, Toast.LENGTH_SHORT).show();
        }
    }
}
