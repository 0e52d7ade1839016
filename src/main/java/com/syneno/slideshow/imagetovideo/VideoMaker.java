/*
 * Keeps the one slideshow being edited and renders it, both for the on-screen preview and for
 * export. The editing calls (photos and seconds, ratio, filter, theme, transitions, decors, song)
 * change state guarded by the instance lock. Each frame is rebuilt by render: the photo at that
 * time, fitted and filtered and held in a small buffer, is blended into the next one near the end
 * of its time. The theme gif then covers it, still decors are drawn in pixels, and animated decors
 * are drawn through a Canvas. Gifs for themes and transitions are decoded on one background loader
 * thread. makeVideo renders one second of frames at a time to raw RGB, has ffmpeg encode each
 * second to its own segment, then joins the segments and muxes in the song.
 */
package com.syneno.slideshow.imagetovideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.util.SparseArray;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.syneno.slideshow.R;
import com.syneno.slideshow.enumm.VIDEO_RATIO;
import com.syneno.slideshow.models.DrafVideoModel;
import com.syneno.slideshow.models.GifTheme;
import com.syneno.slideshow.models.GifTransition;
import com.syneno.slideshow.models.ImageModel;
import com.syneno.slideshow.models.LocalSong;
import com.zomato.photofilters.imageprocessors.Filter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The slideshow being edited and its renderer: the photos (each with its seconds on screen), the
 * transition between each pair, the filter, the theme overlay, the text and sticker decors and
 * the song. drawFrame renders frame i (FPS frames a second) of any size; makeVideo renders every
 * frame at the export size (ratio x quality) and encodes them with ffmpeg into an MP4.
 */
public class VideoMaker {
    /**
     * Frame rate of preview and export. Frame i shows at i / 30 seconds.
     */
    public static final int FPS = 30;
    /** Volume of the song in the exported video, 1 as recorded. */
    public static float VOLUME = 1.0f;

    private static final String TAG = "VideoMaker";
    /** Longest cross-over from one photo to the next, in seconds (at most half the photo). */
    private static final float TRANSITION_SECONDS = 1f;
    /** Short side of preview frames. */
    private static final int PREVIEW_SIZE = 480;
    /** Buffered photos kept at most (the ones around the frame being drawn). */
    private static final int MAX_BUFFER = 4;

    /**
     * One shared slideshow for all screens, created on first getInstance.
     */
    private static VideoMaker instance;

    public boolean mIsPremium;
    public boolean mIsUnlockMate;

    private Context context;
    /**
     * Order is play order; each model gives its photo's url and seconds.
     */
    private final ArrayList<ImageModel> listImageModel = new ArrayList<>();
    /** One per gap between photos: entry i leads from photo i to photo i + 1. */
    private final ArrayList<GifTransition> listTransitionModel = new ArrayList<>();
    /**
     * Drawn in list order over the photos and the theme.
     */
    private final ArrayList<Decor> decors = new ArrayList<>();
    private final StickerAnimUtils stickerAnimUtils = new StickerAnimUtils();
    private int secondsPerImage = 3;
    private VIDEO_RATIO ratio = VIDEO_RATIO.MOT_MOT;
    /**
     * Export short side in pixels; sizeFor turns it into width and height.
     */
    private int mode = 720;
    private Filter filter;
    private GifTheme currentTheme;
    /**
     * Decoded frames of currentTheme. While null, frames are rendered without an overlay.
     */
    private FramePixels.GifFrames themeGif;
    /**
     * Used for the gaps that new photos add, and saved with drafts.
     */
    private GifTransition currentTransition;
    /**
     * Decoded transition gifs by file path. An empty GifFrames marks a gif that could not be read,
     * so it is not read again. Guarded by its own lock rather than the instance lock, because the
     * loader writes it.
     */
    private final Map<String, FramePixels.GifFrames> transitionGifs = new HashMap<>();
    /**
     * Paths already queued on the loader, so a gif is queued only once.
     */
    private final Set<String> loadingGifs = new HashSet<>();
    /** Photos fitted to bufferWidth x bufferHeight with the filter applied, by photo index. */
    private final SparseArray<Bitmap> bufferImage = new SparseArray<>();
    /**
     * Size the buffered photos were made for; photoPixels drops them all when another size is
     * asked for.
     */
    private int bufferWidth;
    private int bufferHeight;
    /**
     * Set by loadDraft, so saving keeps the draft's name; null makes getModelDraft make a new
     * name.
     */
    private String draftName;

    private LocalSong song;
    /**
     * startAudio and endAudio bound the chosen part of the song in seconds; trimming only happens
     * when end is above start.
     */
    private int startAudio;
    private int endAudio;
    private String inputAudio;
    private boolean hasTrimAudio;
    private boolean hasLoopAudio;
    private OnFinishEncoderListener onFinishEncoderListener;
    /**
     * True while makeVideo runs. stopMakeVideo clears it from another thread, and the render loop
     * and runFfmpeg check it.
     */
    private volatile boolean isRunning;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One daemon worker, so gif decodes run one at a time and never keep the process alive.
     */
    private final ExecutorService loader = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "video-maker-loader");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Synchronized so that two threads calling at once get the same instance.
     */
    public static synchronized VideoMaker getInstance() {
        if (instance == null) {
            instance = new VideoMaker();
        }
        return instance;
    }

    /** The song a theme without its own music falls back to. */
    public static String getDefaultAudioPath() {
        return GlobalDef.FOLDER_AUDIO + "default_music.mp3";
    }

    public void setContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    // region photos and times

    /** Photos by path; a photo already in the show keeps its seconds, a new one gets the default. */
    public synchronized void setListImage(List<String> paths) {
        // Seconds of the current photos by url. For a url listed twice, the last entry's seconds
        // are the ones kept.
        Map<String, Integer> seconds = new HashMap<>();
        for (ImageModel model : listImageModel) {
            seconds.put(model.getUrl(), model.getSecond());
        }
        listImageModel.clear();
        for (String path : paths) {
            Integer second = seconds.get(path);
            listImageModel.add(new ImageModel(path, second != null ? second : secondsPerImage));
        }
        imagesChanged();
    }

    /** Takes a draft's photos and name; saving the draft again replaces it. */
    public synchronized void loadDraft(DrafVideoModel draft) {
        // The draft's models are copied, so later edits do not change the draft object.
        listImageModel.clear();
        for (ImageModel model : draft.getListImage()) {
            listImageModel.add(new ImageModel(model.getUrl(), model.getSecond()));
        }
        draftName = draft.getName();
        imagesChanged();
    }

    public List<ImageModel> getListImageModel() {
        return listImageModel;
    }

    public List<GifTransition> getListTransitionModel() {
        return listTransitionModel;
    }

    private void imagesChanged() {
        // Transitions are trimmed or padded at the end of the list, so the remaining ones keep
        // their positions by index. New gaps get currentTransition, or a none transition when
        // there is none.
        int gaps = Math.max(0, listImageModel.size() - 1);
        while (listTransitionModel.size() > gaps) {
            listTransitionModel.remove(listTransitionModel.size() - 1);
        }
        while (listTransitionModel.size() < gaps) {
            listTransitionModel.add(currentTransition != null ? currentTransition : noneTransition());
        }
        // Photo indexes may now point to other files, so every buffered photo is dropped.
        clearBuffer();
        clampDecors();
    }

    public synchronized void updateTimeAllImage(int second) {
        // At least one second per photo, which also becomes the default for photos added later.
        secondsPerImage = Math.max(1, second);
        for (ImageModel model : listImageModel) {
            model.setSecond(secondsPerImage);
        }
        clampDecors();
    }

    public synchronized void updateTimeOneImage(int second, int position) {
        if (position >= 0 && position < listImageModel.size()) {
            listImageModel.get(position).setSecond(Math.max(1, second));
            clampDecors();
        }
    }

    /** Called after the photo times changed elsewhere: decors are kept inside the video. */
    public synchronized void updateTimeVideo() {
        clampDecors();
    }

    private void clampDecors() {
        // Example with 9 seconds of photos: a decor at 8..12 becomes 8..9, and one at 10..12
        // becomes 8..9, since its end is pulled to 9 and its start moved one second before it, not
        // below 0.
        float total = getTotalDuration();
        for (Decor decor : decors) {
            if (decor.getEndTime() > total) {
                decor.setEndTime(total);
            }
            if (decor.getStartTime() > decor.getEndTime()) {
                decor.setStartTime(Math.max(0f, decor.getEndTime() - 1f));
            }
        }
    }

    /** Length of the slideshow in seconds. */
    public synchronized float getTotalDuration() {
        float total = 0;
        for (ImageModel model : listImageModel) {
            total += model.getSecond();
        }
        return total;
    }

    public int getTotalFrame() {
        // Example: three photos of 3 seconds give 9 s * 30 = 270 frames.
        return Math.round(getTotalDuration() * FPS);
    }

    // endregion

    // region look: ratio, quality, filter, theme, transitions

    public synchronized void setRatio(VIDEO_RATIO ratio) {
        // A new ratio changes the frame size, so the buffered photos are dropped; setting the same
        // ratio again keeps them.
        if (ratio != null && ratio != this.ratio) {
            this.ratio = ratio;
            clearBuffer();
        }
    }

    public VIDEO_RATIO getRatio() {
        return ratio;
    }

    /** Export quality: the short side of the video, 480, 720 or 1080. */
    public synchronized void setMode(int quality) {
        // Zero or negative falls back to 720. Buffers are not cleared here, because photoPixels
        // drops them anyway when the size differs.
        mode = quality > 0 ? quality : 720;
    }

    public int getVideoWidth() {
        return sizeFor(mode)[0];
    }

    public int getVideoHeight() {
        return sizeFor(mode)[1];
    }

    public int getPreviewWidth() {
        return sizeFor(PREVIEW_SIZE)[0];
    }

    public int getPreviewHeight() {
        return sizeFor(PREVIEW_SIZE)[1];
    }

    /** Width and height (both even) with this short side in the current ratio. */
    private int[] sizeFor(int shortSide) {
        int w;
        int h;
        switch (ratio) {
            case CHIN_MUOI_SAU:
                w = 9;
                h = 16;
                break;
            case MUOI_SAU_CHIN:
                w = 16;
                h = 9;
                break;
            case BON_BA:
                w = 4;
                h = 3;
                break;
            case BA_BON:
                w = 3;
                h = 4;
                break;
            default:
                w = 1;
                h = 1;
        }
        int small = Math.min(w, h);
        // Both sides are scaled from the short side of the ratio, then & ~1 clears the lowest bit
        // to make them even. Example for 16:9 at 720: 1280x720. For 9:16 at 480: 480 by
        // round(853.33) = 853, evened to 852.
        int width = Math.round(shortSide * (float) w / small) & ~1;
        int height = Math.round(shortSide * (float) h / small) & ~1;
        return new int[]{width, height};
    }

    /** The filter applied to every photo; null or a filter without a name means none. */
    public synchronized void setFilter(Filter filter) {
        // Photos are filtered when they are buffered, so the buffer is cleared for the new filter
        // to take effect.
        this.filter = filter != null && filter.getName() != null && !filter.getName().isEmpty() ? filter : null;
        clearBuffer();
    }

    public Filter getFilter() {
        return filter;
    }

    /** Sets the theme; its overlay is read in the background and shows once ready. */
    public synchronized void chooseThemeNew(GifTheme theme) {
        currentTheme = theme;
        // The old overlay is dropped at once, so frames show no theme until the new gif is read.
        themeGif = null;
        loader.execute(() -> loadTheme(theme));
    }

    /** Sets the theme (effect) and calls back on the main thread once its overlay is read. */
    public void chooseNewEffect(GifTheme theme, Runnable callback) {
        // Only the state change holds the lock; the decode runs on the loader, and the callback
        // runs after it whether or not a gif was found.
        synchronized (this) {
            currentTheme = theme;
            themeGif = null;
        }
        loader.execute(() -> {
            loadTheme(theme);
            if (callback != null) {
                mainHandler.post(callback);
            }
        });
    }

    public GifTheme getCurrentThemeModel() {
        return currentTheme;
    }

    private void loadTheme(GifTheme theme) {
        File file = themeGifFile(theme);
        FramePixels.GifFrames gif = file == null ? null : FramePixels.decodeGif(file);
        synchronized (this) {
            // A load finished after the theme changed again is dropped, so a slow older theme
            // cannot replace a newer one.
            if (currentTheme == theme) {
                themeGif = gif;
            }
        }
    }

    /** themePath/name.gif, else the first gif in themePath; null for no theme or "none". */
    static File themeGifFile(GifTheme theme) {
        if (theme == null || theme.type == Transition.NONE || theme.themePath == null || theme.themePath.isEmpty()) {
            return null;
        }
        File dir = new File(theme.themePath);
        // A themePath that is itself a file is used as the gif directly.
        if (dir.isFile()) {
            return dir;
        }
        File named = new File(dir, theme.name + ".gif");
        if (named.isFile()) {
            return named;
        }
        // Gif files match by a case-insensitive ".gif" ending. Sorting by path makes the choice
        // the same on every run.
        File[] gifs = dir.listFiles((d, name) -> name.toLowerCase(Locale.US).endsWith(".gif"));
        if (gifs == null || gifs.length == 0) {
            return null;
        }
        Arrays.sort(gifs);
        return gifs[0];
    }

    /** The same transition between every pair of photos. */
    public void applyTransitionNew(GifTransition transition) {
        applyTransitionForAll(transition);
    }

    public synchronized void applyTransitionForAll(GifTransition transition) {
        if (transition == null) {
            return;
        }
        currentTransition = transition;
        // Every existing gap gets this transition, and new gaps get it through currentTransition.
        // The gif load is started now, so it is likely ready before playback reaches a transition.
        Collections.fill(listTransitionModel, transition);
        transitionGif(transition, false);
    }

    /** The transition from photo position to the next one. */
    public synchronized void applyTransitionForOneImage(GifTransition transition, int position) {
        if (transition == null || position < 0 || position >= listTransitionModel.size()) {
            return;
        }
        listTransitionModel.set(position, transition);
        transitionGif(transition, false);
    }

    public GifTransition getCurrentTransition() {
        return currentTransition;
    }

    public static GifTransition noneTransition() {
        // A fresh none-type transition each call. renderPhotos skips the blend for it and
        // transitionGif returns null.
        return new GifTransition("none", "none", "classic", R.color.trans, true, false, Transition.NONE);
    }

    /**
     * The frames of a transition's gif, read once. Without wait a missing gif is read in the
     * background and null comes back meanwhile (the transition cross-fades).
     */
    private FramePixels.GifFrames transitionGif(GifTransition transition, boolean wait) {
        String path = transition.path;
        if (transition.type == Transition.NONE || path == null || path.isEmpty()) {
            return null;
        }
        synchronized (transitionGifs) {
            FramePixels.GifFrames gif = transitionGifs.get(path);
            if (gif != null) {
                // An empty entry is a gif that failed to read; null makes the transition a plain
                // cross-fade.
                return gif.frames.isEmpty() ? null : gif;
            }
            if (!wait) {
                // add returns false when the path is already queued, so it is not queued twice.
                if (loadingGifs.add(path)) {
                    loader.execute(() -> storeTransitionGif(path));
                }
                return null;
            }
        }
        // With wait (export), the gif is decoded on the calling thread outside the map lock, so
        // the render does not fall back to a cross-fade.
        return storeTransitionGif(path);
    }

    private FramePixels.GifFrames storeTransitionGif(String path) {
        FramePixels.GifFrames gif = FramePixels.decodeGif(new File(path));
        synchronized (transitionGifs) {
            // Failures are stored as an empty GifFrames so transitionGif stops retrying them.
            transitionGifs.put(path, gif != null ? gif : new FramePixels.GifFrames());
            loadingGifs.remove(path);
        }
        return gif;
    }

    // endregion

    // region decors

    public ArrayList<Decor> getDecors() {
        return decors;
    }

    public synchronized void addAllDecor(List<Decor> list) {
        if (list != null) {
            // The decors are added by reference, then have their end times pulled inside the
            // video.
            decors.addAll(list);
            clampDecors();
        }
    }

    /** Ends sticker editing: no decor stays selected, and all stay inside the video. */
    public synchronized void commitEditSticker() {
        clampDecors();
        for (Decor decor : decors) {
            decor.setSelector(false);
        }
    }

    // endregion

    // region music

    /** The song and the part of it (seconds) played with the slideshow. */
    public synchronized void setMusicNew(LocalSong song, int start, int end) {
        this.song = song;
        startAudio = Math.max(0, start);
        endAudio = end;
        // The song's own data path becomes the audio input; a later addAudio can replace it.
        inputAudio = song != null ? song.getSongData() : null;
    }

    /** A new part (seconds) of the same song, chosen on the cut view. */
    public synchronized void setStartEndAudio(int start, int end) {
        startAudio = Math.max(0, start);
        endAudio = end;
    }

    public synchronized void addAudio(String path) {
        // An empty path counts as no audio.
        inputAudio = path == null || path.isEmpty() ? null : path;
    }

    /** How the song goes into the export: cut to start..end, and repeated to the video's end. */
    public synchronized void editAudio(boolean hasTrimAudio, boolean hasLoopAudio) {
        this.hasTrimAudio = hasTrimAudio;
        this.hasLoopAudio = hasLoopAudio;
    }

    // endregion

    // region drafts

    public synchronized DrafVideoModel getModelDraft() {
        List<ImageModel> images = new ArrayList<>();
        for (ImageModel model : listImageModel) {
            images.add(new ImageModel(model.getUrl(), model.getSecond()));
        }
        long now = System.currentTimeMillis();
        // New drafts are named from the current time, e.g. Project_20240131_235959; a loaded draft
        // keeps its name.
        String name = draftName != null ? draftName : "Project_" + TimeUtils.parseTimeStampToString(now);
        String timeSave = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date(now));
        return new DrafVideoModel(images, currentTransition, currentTheme, name, timeSave, now, song,
                startAudio, endAudio);
    }

    // endregion

    // region drawing

    /** Frame at the preview size. */
    public Bitmap getFrame(int frame) {
        return getFrame(frame, null);
    }

    /** Frame at the preview size without the hidden decors (shown by the draw view meanwhile). */
    public synchronized Bitmap getFrame(int frame, Collection<Decor> hidden) {
        // Preview size has a short side of 480 in the current ratio. Without wait, a transition
        // gif still loading shows as a cross-fade.
        return render(frame, getPreviewWidth(), getPreviewHeight(), false, hidden);
    }

    /**
     * Renders frame number frame into a new width x height bitmap: the photo showing then (fitted
     * on black), blended into the next one during its transition, with the theme overlay and
     * the decors on top.
     */
    public synchronized Bitmap drawFrame(int frame, int width, int height) {
        return render(frame, width, height, false, null);
    }

    private Bitmap render(int frame, int width, int height, boolean wait, Collection<Decor> hidden) {
        int[] out = renderPhotos(frame, width, height, wait);
        // Read once into a local so the whole frame uses one overlay even if the loader replaces
        // it.
        FramePixels.GifFrames theme = themeGif;
        if (theme != null) {
            // The overlay plays by time, looping. Example: frame 45 is 1500 ms.
            int[] overlay = theme.frameAtTime(frame * 1000L / FPS);
            if (overlay != null) {
                drawCover(out, width, height, overlay, theme.width, theme.height);
            }
        }
        List<Decor> animated = new ArrayList<>();
        for (Decor decor : decors) {
            // A decor shows from frame startTime * FPS to endTime * FPS, both ends included.
            // Example: 2..4 s covers frames 60 to 120.
            if (decor.getBitmap() == null || (hidden != null && hidden.contains(decor))
                    || frame < decor.getStartTime() * FPS || frame > decor.getEndTime() * FPS) {
                continue;
            }
            // Still decors are drawn into the pixel array now. Animated ones wait for the Canvas
            // pass, so they end up above every still decor whatever their list order.
            if (isAnimating(decor, frame)) {
                animated.add(decor);
            } else {
                drawDecor(out, width, height, decor);
            }
        }
        // Animated decors need a Canvas, so the pixels become a bitmap first.
        Bitmap bitmap = FramePixels.toBitmap(out, width, height);
        if (!animated.isEmpty()) {
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
            for (Decor decor : animated) {
                Bitmap source = decor.getBitmap();
                Matrix matrix = new Matrix();
                // The same scale and top-left corner as drawDecor, so a decor lines up when it
                // switches between animated and still.
                float scale = decorWidth(decor, width) / (float) source.getWidth();
                matrix.postScale(scale, scale);
                matrix.postTranslate(decorLeft(decor, width), decorTop(decor, width, height));
                if (decor instanceof DecorText) {
                    stickerAnimUtils.animationText(canvas, matrix, paint, (DecorText) decor, frame, decor.getAnimation(), source);
                } else {
                    stickerAnimUtils.animationSticker(canvas, matrix, paint, decor, frame, decor.getAnimation(), source);
                }
            }
        }
        return bitmap;
    }

    private int[] renderPhotos(int frame, int width, int height, boolean wait) {
        int count = listImageModel.size();
        // No photos gives an opaque black frame of the requested size.
        if (count == 0) {
            int[] black = new int[width * height];
            Arrays.fill(black, 0xFF000000);
            return black;
        }
        float time = frame / (float) FPS;
        int index = 0;
        float start = 0;
        // Walks the photo times to the photo showing now, stopping at the last photo. Example with
        // 3 s each: frame 100 is 3.33 s, which is photo 1, starting at 3.
        while (index < count - 1 && time >= start + listImageModel.get(index).getSecond()) {
            start += listImageModel.get(index).getSecond();
            index++;
        }
        int[] out = photoPixels(index, width, height);
        // The last photo has no following one and never transitions. The size check guards against
        // a transition list shorter than the gaps.
        if (index < count - 1 && index < listTransitionModel.size()) {
            GifTransition transition = listTransitionModel.get(index);
            float seconds = listImageModel.get(index).getSecond();
            // The cross-over fills the last part of the photo's time, at most 1 s and at most half
            // of it. Example: 3 s photos starting at 3 have the window 5..6 s.
            float duration = Math.min(TRANSITION_SECONDS, seconds / 2f);
            float windowStart = start + seconds - duration;
            if (transition != null && transition.type != Transition.NONE && duration > 0 && time >= windowStart) {
                // Example: time 5.5 in the window 5..6 gives progress 0.5.
                float progress = Math.min(1f, (time - windowStart) / duration);
                int[] next = photoPixels(index + 1, width, height);
                FramePixels.GifFrames gif = transitionGif(transition, wait);
                int[] mask = null;
                if (gif != null) {
                    int[] maskFrame = gif.frameAtProgress(progress);
                    if (maskFrame != null) {
                        // The mask frame follows progress, so the gif plays once across the
                        // transition, stretched to the frame size.
                        mask = FramePixels.scale(maskFrame, gif.width, gif.height, width, height);
                    }
                }
                // out is from and target at once; blend reads each pixel before writing it. out is
                // a copy of the buffered pixels, so the buffer stays as it was.
                FramePixels.blend(out, next, mask, progress, out);
            }
        }
        return out;
    }

    /** Scales the overlay to cover the frame (centred, aspect kept) and draws it over. */
    private static void drawCover(int[] out, int width, int height, int[] overlay, int ow, int oh) {
        // The larger ratio makes the overlay cover the whole frame. The parts past the frame are
        // cut off by drawOver's clipping, not by the scale.
        float ratio = Math.max(width / (float) ow, height / (float) oh);
        int sw = Math.max(1, Math.round(ow * ratio));
        int sh = Math.max(1, Math.round(oh * ratio));
        int[] scaled = FramePixels.scale(overlay, ow, oh, sw, sh);
        FramePixels.drawOver(out, width, height, scaled, sw, sh, (width - sw) / 2, (height - sh) / 2, 1f);
    }

    private static int decorWidth(Decor decor, int width) {
        // Decor width as a share of the frame width, at least 1 pixel.
        return Math.max(1, Math.round(decor.getWidthRatio() * width));
    }

    private static int decorHeight(Decor decor, int width) {
        Bitmap bitmap = decor.getBitmap();
        // Height follows the bitmap's aspect. Example: widthRatio 0.3 in a 720-wide frame gives
        // 216, and a 200x100 bitmap then gives 108.
        return Math.max(1, Math.round(decorWidth(decor, width) * bitmap.getHeight() / (float) bitmap.getWidth()));
    }

    private static float decorLeft(Decor decor, int width) {
        // The centre is a fraction of the frame. Example: centerX 0.5, width 720 and decor width
        // 216 give left 252.
        return decor.getCenterX() * width - decorWidth(decor, width) / 2f;
    }

    private static float decorTop(Decor decor, int width, int height) {
        return decor.getCenterY() * height - decorHeight(decor, width) / 2f;
    }

    private static void drawDecor(int[] out, int width, int height, Decor decor) {
        Bitmap bitmap = decor.getBitmap();
        int dw = decorWidth(decor, width);
        int dh = decorHeight(decor, width);
        int[] scaled = FramePixels.scale(FramePixels.pixelsOf(bitmap), bitmap.getWidth(), bitmap.getHeight(), dw, dh);
        FramePixels.drawOver(out, width, height, scaled, dw, dh,
                Math.round(decorLeft(decor, width)), Math.round(decorTop(decor, width, height)), 1f);
    }

    /** In the entry or exit window of an animated decor (one second, or the text's fly time). */
    private static boolean isAnimating(Decor decor, int frame) {
        if (decor.getAnimation() == Animation.NONE) {
            return false;
        }
        float window = 1f;
        // Flying text animates for 0.1 s per character. Example: 12 characters give 1.2 s.
        if (decor instanceof DecorText && decor.getAnimation() == Animation.FLY) {
            window = 0.1f * ((DecorText) decor).getText().length();
        }
        float time = frame / (float) FPS;
        return time < decor.getStartTime() + window || time > decor.getEndTime() - window;
    }

    /** The buffered photo (fitted, filtered) as pixels; buffers of another size are dropped. */
    private int[] photoPixels(int index, int width, int height) {
        // One size is buffered at a time. Switching between preview and export sizes rebuilds the
        // photos.
        if (width != bufferWidth || height != bufferHeight) {
            clearBuffer();
            bufferWidth = width;
            bufferHeight = height;
        }
        Bitmap bitmap = bufferImage.get(index);
        if (bitmap == null) {
            bitmap = preparePhoto(listImageModel.get(index).getUrl(), width, height);
            bufferImage.put(index, bitmap);
            // Only when the buffer holds more than 4 photos, it is walked from the highest index
            // down. Photos other than the current one and its two neighbours are removed until 4
            // remain.
            for (int i = bufferImage.size() - 1; i >= 0 && bufferImage.size() > MAX_BUFFER; i--) {
                int key = bufferImage.keyAt(i);
                if (key < index - 1 || key > index + 1) {
                    bufferImage.removeAt(i);
                }
            }
        }
        // A new array, so callers may blend into it without touching the buffered bitmap.
        return FramePixels.pixelsOf(bitmap);
    }

    private Bitmap preparePhoto(String url, int width, int height) {
        Bitmap decoded = decodePhoto(url, width, height);
        int[] frame;
        if (decoded == null) {
            Log.w(TAG, "cannot read photo " + url);
            // An unreadable photo becomes a black frame, so the show keeps its timing.
            frame = new int[width * height];
            Arrays.fill(frame, 0xFF000000);
        } else {
            frame = FramePixels.fitInto(FramePixels.pixelsOf(decoded), decoded.getWidth(), decoded.getHeight(), width, height);
        }
        Bitmap bitmap = FramePixels.toBitmap(frame, width, height);
        // The filter sees the fitted frame, black bands included. A null result keeps the
        // unfiltered bitmap.
        if (filter != null) {
            Bitmap filtered = filter.processFilter(bitmap);
            if (filtered != null) {
                bitmap = filtered;
            }
        }
        return bitmap;
    }

    /** Decodes a file path or a file:// / content:// url, sub-sampled to about the frame size. */
    private Bitmap decodePhoto(String url, int width, int height) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(url, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Halves the sample size while both sides stay at least the frame size. Example: 4000x3000
        // for 720x720 gives 4, which decodes to 1000x750.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return decode(url, options);
    }

    private Bitmap decode(String url, BitmapFactory.Options options) {
        if (url.startsWith("file://")) {
            return BitmapFactory.decodeFile(Uri.parse(url).getPath(), options);
        }
        // Any other scheme is opened through the content resolver. Read errors give null, like an
        // undecodable file. Without a context the url is tried as a plain path.
        if (url.contains("://") && context != null) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(url))) {
                return BitmapFactory.decodeStream(in, null, options);
            } catch (IOException | RuntimeException e) {
                return null;
            }
        }
        return BitmapFactory.decodeFile(url, options);
    }

    private void clearBuffer() {
        bufferImage.clear();
    }

    /** The buffered photos by index; the first one is ready at the export size. */
    public synchronized SparseArray<Bitmap> getBufferImage() {
        if (!listImageModel.isEmpty()) {
            // Fills the buffer at the export size, which drops preview-size photos still buffered.
            photoPixels(0, getVideoWidth(), getVideoHeight());
        }
        return bufferImage;
    }

    // endregion

    // region export

    public void setOnFinishEncoderListener(OnFinishEncoderListener listener) {
        onFinishEncoderListener = listener;
    }

    /**
     * Renders every frame at the export size and encodes the MP4 (with the song when
     * isAudioVideo) into GlobalDef.DEFAULT_FOLDER_OUTPUT; blocks until done. Progress 0..100 goes
     * to the handler as msg.arg1; the listener gets the path, or null when it failed. A stopped
     * render tells nobody.
     */
    public void makeVideo(Handler handler, boolean hasTrimAudio, boolean hasLoopAudio, boolean isAudioVideo,
                          boolean isMusicLonger) {
        // Set before anything else, so a stopMakeVideo from now on stops this render.
        isRunning = true;
        String path = null;
        PowerManager.WakeLock wakeLock = null;
        if (context != null) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "slideshow:render");
                // The partial wake lock keeps the CPU running while the screen is off, with a
                // timeout of 60 * 60 * 1000 ms, one hour.
                wakeLock.acquire(60 * 60 * 1000L);
            }
        }
        try {
            path = encode(handler, hasTrimAudio, hasLoopAudio, isAudioVideo);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "makeVideo failed", e);
        } finally {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
            // A stopped or failed render leaves its frames and segments behind otherwise.
            deleteTree(new File(GlobalDef.TEMP_FOLDER, "render"));
        }
        // stopMakeVideo clears isRunning, so a cleared flag here means the user stopped the
        // render.
        boolean stopped = !isRunning;
        isRunning = false;
        if (!stopped && onFinishEncoderListener != null) {
            onFinishEncoderListener.onFinishEncoder(path);
        }
    }

    /** Stops a running makeVideo; its output is not kept. */
    public void stopMakeVideo() {
        if (isRunning) {
            // Cancels the running ffmpeg command. The frame loop sees the cleared flag before its
            // next frame.
            isRunning = false;
            FFmpeg.cancel();
        }
    }

    private String encode(Handler handler, boolean hasTrimAudio, boolean hasLoopAudio, boolean isAudioVideo)
            throws IOException {
        int width;
        int height;
        int total;
        // Size, frame count and theme are read together under the lock. The theme gif is decoded
        // here, on this thread, when the background load has not finished, so the export always
        // has its overlay.
        synchronized (this) {
            width = getVideoWidth();
            height = getVideoHeight();
            total = getTotalFrame();
            File themeFile = themeGifFile(currentTheme);
            if (themeFile != null && themeGif == null) {
                themeGif = FramePixels.decodeGif(themeFile);
            }
        }
        if (total <= 0) {
            return null;
        }
        File work = new File(GlobalDef.TEMP_FOLDER, "render");
        // Leftovers of an earlier render are removed first, so mkdirs must create the folder.
        deleteTree(work);
        if (!work.mkdirs()) {
            throw new IOException("cannot create " + work);
        }
        // Frames go to ffmpeg as raw RGB, one second at a time, each second encoded on its own.
        StringBuilder segments = new StringBuilder();
        // Reused for every frame: one ARGB int and three RGB bytes per pixel.
        int[] pixels = new int[width * height];
        byte[] rgb = new byte[width * height * 3];
        int lastProgress = -1;
        File raw = new File(work, "frames.rgb");
        // first steps 30 frames at a time, and index numbers the segments. Example: 100 frames
        // give segments 0..3, the last one 10 frames long.
        for (int first = 0, index = 0; first < total; first += FPS, index++) {
            int last = Math.min(total, first + FPS);
            // Opening the file again truncates it, so each segment's raw file holds only its own
            // second.
            try (OutputStream out = new BufferedOutputStream(new FileOutputStream(raw), 1 << 20)) {
                for (int frame = first; frame < last; frame++) {
                    if (!isRunning) {
                        return null;
                    }
                    Bitmap bitmap;
                    // Each frame is rendered under the lock with wait true, so edits happen
                    // between frames and transitions use their gif, not a cross-fade.
                    synchronized (this) {
                        bitmap = render(frame, width, height, true, null);
                    }
                    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                    for (int i = 0, j = 0; i < pixels.length; i++) {
                        int color = pixels[i];
                        // Alpha is dropped and red, green and blue are written in order, matching
                        // -pix_fmt rgb24.
                        rgb[j++] = (byte) (color >> 16);
                        rgb[j++] = (byte) (color >> 8);
                        rgb[j++] = (byte) color;
                    }
                    out.write(rgb);
                    // Capped at 99 until the final mux succeeds and sends 100. Example: frame 44
                    // of 90 gives 45 * 99 / 90 = 49. Only changes are sent.
                    int progress = (frame + 1) * 99 / total;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        sendProgress(handler, progress);
                    }
                }
            }
            // Zero-padded numbers keep the segment names in play order.
            File segment = new File(work, String.format(Locale.US, "segment_%05d.mp4", index));
            if (!runFfmpeg("-y", "-f", "rawvideo", "-pix_fmt", "rgb24", "-s", width + "x" + height,
                    "-framerate", String.valueOf(FPS), "-i", raw.getAbsolutePath(),
                    "-c:v", "mpeg4", "-q:v", "3", "-pix_fmt", "yuv420p", segment.getAbsolutePath())) {
                return null;
            }
            // Concat list lines with single quotes escaped as '\'' inside the quoted path.
            segments.append("file '").append(segment.getAbsolutePath().replace("'", "'\\''")).append("'\n");
        }
        // The segments list is written only after every second is encoded; each line names one
        // segment file in order.
        raw.delete();
        File list = new File(work, "segments.txt");
        try (FileWriter writer = new FileWriter(list)) {
            writer.write(segments.toString());
        }

        File folder = new File(GlobalDef.DEFAULT_FOLDER_OUTPUT);
        folder.mkdirs();
        File output = new File(folder, "Video_" + TimeUtils.parseTimeStampToString(System.currentTimeMillis()) + ".mp4");
        // -safe 0 lets the concat demuxer take the absolute segment paths.
        List<String> args = new ArrayList<>(Arrays.asList("-y", "-f", "concat", "-safe", "0", "-i", list.getAbsolutePath()));
        String audio;
        int start;
        int end;
        synchronized (this) {
            audio = inputAudio;
            start = startAudio;
            end = endAudio;
        }
        // Audio is used when asked for, and when the input is a url or an existing file.
        boolean withAudio = isAudioVideo && audio != null && (audio.contains("://") || new File(audio).isFile());
        if (withAudio) {
            // Trims to start..end when asked. If the trim fails, the whole song is used.
            if (hasTrimAudio && end > start) {
                File trimmed = new File(work, "audio.m4a");
                if (runFfmpeg("-y", "-ss", String.valueOf(start), "-t", String.valueOf(end - start),
                        "-i", audio, "-vn", "-c:a", "aac", trimmed.getAbsolutePath())) {
                    audio = trimmed.getAbsolutePath();
                }
            }
            // -stream_loop -1 goes before the audio's -i and repeats it without end; -t below cuts
            // the output to the video's length.
            if (hasLoopAudio) {
                args.addAll(Arrays.asList("-stream_loop", "-1"));
            }
            // Video from the joined segments and audio from the song, at the volume set in VOLUME,
            // written with two decimals.
            args.addAll(Arrays.asList("-i", audio, "-map", "0:v:0", "-map", "1:a:0",
                    "-c:a", "aac", "-af", String.format(Locale.US, "volume=%.2f", VOLUME)));
        }
        // The segments are already encoded, so video is copied. -t is the video length, e.g. 270
        // frames give 9.000 s.
        args.addAll(Arrays.asList("-c:v", "copy", "-t", String.format(Locale.US, "%.3f", total / (float) FPS),
                "-movflags", "+faststart", output.getAbsolutePath()));
        boolean ok = runFfmpeg(args.toArray(new String[0]));
        // The work folder goes as soon as ffmpeg is done, before the result is checked.
        deleteTree(work);
        // A stop during the final mux also drops the output file.
        if (!ok || !isRunning) {
            output.delete();
            return null;
        }
        sendProgress(handler, 100);
        return output.getAbsolutePath();
    }

    private boolean runFfmpeg(String... args) {
        // Once isRunning is cleared, no further ffmpeg command starts and each call returns false.
        return isRunning && FFmpeg.execute(args) == FFmpeg.RETURN_CODE_SUCCESS;
    }

    private static void sendProgress(Handler handler, int progress) {
        if (handler != null) {
            // Only arg1 carries the progress; what and obj are left as obtainMessage gives them.
            Message message = handler.obtainMessage();
            message.arg1 = progress;
            handler.sendMessage(message);
        }
    }

    private static void deleteTree(File file) {
        // Depth first: a folder is emptied before it is deleted. A missing path does nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    // endregion

    /** Clears the slideshow (photos, look, decors, song) for the next one. */
    public synchronized void release() {
        // A running export is stopped first, so it does not render the cleared slideshow.
        stopMakeVideo();
        listImageModel.clear();
        listTransitionModel.clear();
        decors.clear();
        clearBuffer();
        synchronized (transitionGifs) {
            transitionGifs.clear();
        }
        currentTheme = null;
        themeGif = null;
        currentTransition = null;
        filter = null;
        ratio = VIDEO_RATIO.MOT_MOT;
        secondsPerImage = 3;
        draftName = null;
        song = null;
        inputAudio = null;
        startAudio = 0;
        endAudio = 0;
        hasTrimAudio = false;
        hasLoopAudio = false;
        onFinishEncoderListener = null;
    }
}
