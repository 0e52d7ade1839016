/*
 * Helpers for slideshow themes: decode images into bitmaps, read theme JSON from assets or
 * extracted files, copy and count theme folders, and load the GIF frames for one second of video.
 * readFileJson2 parses theme.json from the extracted-themes folder into a MyListGif, and setGif2
 * then gives each gif a comma-joined list of frame paths. loadBitmaps uses each gif's timing, fps
 * and path list to pick and decode the frames that fall inside a given second. All methods are
 * static except loadBitmaps, which writes the frame size into the instance's own compress options,
 * so calls on one instance share those size settings.
 */
package com.syneno.slideshow.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.google.gson.GsonBuilder;
import com.syneno.slideshow.imagetovideo.BooleanSerializer;
import com.syneno.slideshow.imagetovideo.GlobalDef;
import com.syneno.slideshow.imagetovideo.VideoMaker;
import com.syneno.slideshow.models.MyGif;
import com.syneno.slideshow.models.MyListGif;
import com.syneno.slideshow.models.ThemeModel;
import com.syneno.slideshow.models.theme_online.ThemeMusic;
import com.syneno.slideshow.models.theme_online.ThemeOnline;
import com.zxy.tiny.Tiny;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ThemeUtils {
    /**
     * Shared by every decodeBitmapFromSdCard call; this file never sets a size on it.
     */
    private static Tiny.BitmapCompressOptions sharedOptions = new Tiny.BitmapCompressOptions();
    /**
     * Per-instance options; loadBitmaps overwrites width and height on each call before it
     * decodes.
     */
    private Tiny.BitmapCompressOptions options = new Tiny.BitmapCompressOptions();

    /**
     * Decodes in passes: a bounds-only read fills outWidth and outHeight for
     * calculateInSampleSize, then a subsampled decode follows. The result is stretched to exactly
     * reqWidth by reqHeight, so the aspect ratio is not kept, and null is returned when the file
     * cannot be decoded.
     */
    public static Bitmap decodeScaledBitmapFromSdCard(String filePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        if (BitmapFactory.decodeFile(filePath, options) != null) {
            return Bitmap.createScaledBitmap(BitmapFactory.decodeFile(filePath, options), reqWidth, reqHeight, true);
        }
        return null;
    }

    public static Bitmap decodeBitmapFromSdCard(String filePath, int reqWidth, int reqHeight) {
        return Tiny.getInstance().source(filePath).asBitmap().withOptions(sharedOptions).compressSync().bitmap;
    }

    public static Bitmap decodeBitmapFromSdCard2(String filePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        try {
            return BitmapFactory.decodeFile(filePath, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    // Picks the smaller of the height/width ratios so the decoded image still covers the requested size.
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        int sampleSize = 1;
        if (outHeight > reqHeight || outWidth > reqWidth) {
            // Example: a 4000x3000 image requested at 1000x1000 gives a height ratio of 3 and a
            // width ratio of 4, so the sample size is 3. When only one side exceeds the request,
            // the other ratio can round to 0, which BitmapFactory treats as 1.
            int round = Math.round(((float) outHeight) / ((float) reqHeight));
            sampleSize = Math.round(((float) outWidth) / ((float) reqWidth));
            if (round < sampleSize) {
                sampleSize = round;
            }
        }
        return sampleSize;
    }

    public static String getThemeDataFromJson(Context context, String name) {
        try {
            InputStream open = context.getAssets().open(name);
            // Sizes the buffer from available() and fills it with a single read, then decodes it
            // as UTF-8. Any IOException yields null rather than a string.
            byte[] buffer = new byte[open.available()];
            open.read(buffer);
            open.close();
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String readFromFileTheme(String path) {
        try (InputStream fileInputStream = new FileInputStream(new File(path))) {
            // No charset is given, so the platform default decodes the file.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
            StringBuilder stringBuilder = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine != null) {
                    // Lines are appended with no separator, so the newlines of the file are
                    // dropped.
                    stringBuilder.append(readLine);
                } else {
                    return stringBuilder.toString();
                }
            }
        } catch (IOException ignored) {
            // A missing or unreadable file returns an empty string, not null. In readFileJson2,
            // Gson then yields a null list and setGif2 does nothing.
            return "";
        }
    }

    /**
     * Frames are returned gif by gif in list order, each scaled to widthFrame by heightFrame
     * through the instance options. Frames that fail to decode are left out.
     */
    public List<Bitmap> loadBitmaps(List<MyGif> listGifs, int keySecond, int widthFrame, int heightFrame,
            boolean isCancelLoadBitmap) {
        List<Bitmap> bitmaps = new ArrayList();
        List activeGifs = new ArrayList();
        int size = listGifs.size();
        for (int index = 0; index < size; index++) {
            MyGif myGif = (MyGif) listGifs.get(index);
            // A gif counts as active when its start, truncated to whole seconds, is at or before
            // keySecond and it ends after keySecond. For example, startAt 2.7 gives 27 / 10 = 2,
            // so the gif is active for second 2.
            if ((((int) (myGif.getStartAt() * 10.0f)) / 10 <= keySecond && ((float) keySecond) < myGif.getEndAt())) {
                activeGifs.add(myGif);
            }
        }
        size = activeGifs.size();
        String folderPrefix = GlobalDef.PATH_FOLDER_EXTRACT_THEMES + "/";
        for (int index = 0; index < size; index++) {
            int frame;
            MyGif activeGif = (MyGif) activeGifs.get(index);
            // Sets where this second starts in the gif's frames. For example, startAt 1.5, fps 10
            // and keySecond 3 give frame 15. A gif that starts inside this second begins at frame
            // 0.
            if (activeGif.getStartAt() < ((float) keySecond)) {
                frame = (int) ((((float) keySecond) - activeGif.getStartAt()) * activeGif.getFps());
            } else {
                frame = 0;
            }
            int lastFrame;
            // If the gif ends before the next second, the bound is its last path index. Otherwise
            // the bound is one second of frames past the start, for example 15 + 10 = 25. The loop
            // stops before the bound, so it decodes frames 15 to 24.
            if (activeGif.getEndAt() < ((float) (keySecond + 1))) {
                lastFrame = activeGif.getPaths().size() - 1;
            } else {
                lastFrame = activeGif.getFps() + frame;
            }
            options.width = widthFrame;
            options.height = heightFrame;
            while (frame < lastFrame && !isCancelLoadBitmap) {
                // Gif paths are relative to the extracted-themes folder, so folderPrefix is
                // prepended to each one.
                Bitmap bitmap = Tiny.getInstance().source(folderPrefix + ((String) activeGif.getPaths().get(frame))).asBitmap().withOptions(options).compressSync().bitmap;
                if (bitmap != null) {
                    bitmaps.add(bitmap);
                }
                frame++;
            }
        }
        return bitmaps;
    }

    /**
     * Builds a ThemeMusic for the default audio file from its duration, its file name and the
     * audio folder. Every failure is caught, so the returned object can come back with fields
     * unset.
     */
    @Deprecated
    public static ThemeMusic getMusicDefault() throws IllegalArgumentException, IOException {
        ThemeMusic themeMusic = new ThemeMusic();
        FileInputStream fileInputStream = null;
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            fileInputStream = new FileInputStream(new File(VideoMaker.getDefaultAudioPath()));
            mediaMetadataRetriever.setDataSource(fileInputStream.getFD());
            String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
            // The metadata string is parsed as milliseconds and divided by 1000, so 95300 becomes
            // 95 seconds.
            themeMusic.setDuration(Integer.parseInt(extractMetadata) / 1000);
            // The name is the text between the last separator and ".mp3", so a path ending in
            // /music/song.mp3 gives "song". A path without ".mp3" makes substring throw, and the
            // RuntimeException branch catches it.
            themeMusic.setAudioName(VideoMaker.getDefaultAudioPath().substring(VideoMaker.getDefaultAudioPath().lastIndexOf(File.separator) + 1, VideoMaker.getDefaultAudioPath().lastIndexOf(".mp3")));
            themeMusic.setAudioUrl(GlobalDef.FOLDER_AUDIO + themeMusic.getAudioName());
            mediaMetadataRetriever.release();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Throwable th) {
            // Errors such as OutOfMemoryError go to the default uncaught handler instead of
            // propagating to the caller.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        } finally {
            if (mediaMetadataRetriever != null) {
                mediaMetadataRetriever.release();
            }
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return themeMusic;
    }

    /**
     * Recursively mirrors a file or a directory tree. Directories are created as needed, and each
     * file is copied in 1 KB chunks, overwriting any existing target. Throws IOException when a
     * directory cannot be created.
     */
    public static void copyDirectory(File sourceLocation, File targetLocation) throws IOException {
        if (sourceLocation.isDirectory()) {
            if (!targetLocation.exists()) {
                if (!targetLocation.mkdirs()) {
                    throw new IOException("Cannot create dir " + targetLocation.getAbsolutePath());
                }
            }
            for (String child : sourceLocation.list()) {
                copyDirectory(new File(sourceLocation, child), new File(targetLocation, child));
            }
        } else {
            File parentFile = targetLocation.getParentFile();
            if (!(parentFile == null || parentFile.exists() || parentFile.mkdirs())) {
                throw new IOException("Cannot create dir " + parentFile.getAbsolutePath());
            }
            try (InputStream fileInputStream = new FileInputStream(sourceLocation);
                 OutputStream fileOutputStream = new FileOutputStream(targetLocation)) {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = fileInputStream.read(buffer);
                    // read returns -1 at end of stream, which ends the copy.
                    if (read > 0) {
                        fileOutputStream.write(buffer, 0, read);
                    } else {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Counts every file and subfolder below parent, recursively, without counting parent itself.
     * For example, a folder holding one file and a subfolder with two files gives 4. A plain file
     * or an unlistable folder gives 0.
     */
    private static int totalAllFileAndFolder(File parent) {
        if (parent.listFiles() == null) {
            return 0;
        }
        File[] listFiles = parent.listFiles();
        if (listFiles == null) {
            return 0;
        }
        int count = 0;
        for (File file : listFiles) {
            count++;
            if (file.isDirectory()) {
                count += totalAllFileAndFolder(file);
            }
        }
        return count;
    }

    /**
     * A theme folder passes only when it exists and its recursive entry count equals
     * totalFileTheme exactly, so both extra and missing entries give false.
     */
    public static boolean checkThemeDownloadFolder(String folderRoot, int totalFileTheme) {
        File file = new File(folderRoot);
        if (file.exists()) {
            return totalAllFileAndFolder(file) == totalFileTheme;
        } else {
            return false;
        }
    }

    /**
     * Loads the theme.json found in the themeName folder of the extracted-themes folder into the
     * model's MyListGif, then fills the frame paths through setGif2.
     */
    public static void readFileJson2(ThemeModel themeModel) {
        String themeName = themeModel.getThemeName();
        String readFromFileTheme = readFromFileTheme(GlobalDef.PATH_FOLDER_EXTRACT_THEMES + "/" + themeName + "/theme.json");
        GsonBuilder gsonBuilder = new GsonBuilder();
        BooleanSerializer booleanSerializer = new BooleanSerializer();
        // The same BooleanSerializer is registered for both boxed and primitive booleans, so
        // fields of either type in theme.json go through it.
        gsonBuilder.registerTypeAdapter(Boolean.class, booleanSerializer);
        gsonBuilder.registerTypeAdapter(Boolean.TYPE, booleanSerializer);
        themeModel.setMyListGif((MyListGif) gsonBuilder.create().fromJson(readFromFileTheme, MyListGif.class));
        setGif2(themeModel);
    }

    private static void setGif2(ThemeModel themeModel) {
        if (!(themeModel == null || themeModel.getMyListGif() == null || themeModel.getMyListGif().getGifs() == null)) {
            int size = themeModel.getMyListGif().getGifs().size();
            String themeName = themeModel.getThemeName();
            for (int i = 0; i < size; i++) {
                MyGif myGif = (MyGif) themeModel.getMyListGif().getGifs().get(i);
                if (myGif != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // Frame numbers run from start to end inclusive, each written as a path
                    // followed by a comma. For example, theme "abc" with start 3 and end 4 gives
                    // "/abc/Image/theme3.png,/abc/Image/theme4.png,".
                    for (int start = myGif.getStart(); start <= myGif.getEnd().intValue(); start++) {
                        stringBuilder.append("/" + themeName + "/Image/theme" + start + ".png").append(",");
                    }
                    myGif.setUrls(stringBuilder.toString());
                }
            }
        }
    }

    /**
     * Returns the thumb name up to its first dot, so "beach.jpg" gives "beach". A thumb with no
     * dot makes substring throw StringIndexOutOfBoundsException.
     */
    public static String getNameTheme(ThemeOnline themeOnline) {
        String thumb = themeOnline.getThumb();
        return themeOnline.getThumb().substring(0, thumb.indexOf("."));
    }
}
