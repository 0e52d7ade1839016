// Stand-in for BetterVideoPlayer (com.halilibo.bvpkotlin, not served by the registry here): a FrameLayout
// around an android.widget.VideoView with a centre play/pause button (tap the video to show or hide it)
// and an optional thin progress bar at the bottom. Only the members the app calls.
package com.halilibo.bvpkotlin;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.VideoView;

/**
 * Offers no seeking: the library's controls include a seek bar with position and duration labels,
 * which this view lacks.
 */
public class BetterVideoPlayer extends FrameLayout {
  private static final long PROGRESS_INTERVAL_MS = 200;

  private final VideoView videoView;
  private final ImageButton playPause;
  private final ProgressBar bottomProgress;

  private MediaPlayer mediaPlayer;
  private boolean autoPlay;
  private boolean loop;
  private boolean hideControlsOnPlay;
  private boolean showBottomProgress;

  private final Runnable progressUpdater = new Runnable() {
    @Override
    public void run() {
      updateProgress();
      if (videoView.isPlaying()) postDelayed(this, PROGRESS_INTERVAL_MS);
    }
  };

  public BetterVideoPlayer(Context context) {
    this(context, null);
  }

  public BetterVideoPlayer(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BetterVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    float density = context.getResources().getDisplayMetrics().density;
    setBackgroundColor(0xFF000000);

    videoView = new VideoView(context);
    addView(videoView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
        Gravity.CENTER));

    playPause = new ImageButton(context);
    playPause.setBackgroundColor(0x66000000);
    playPause.setImageResource(android.R.drawable.ic_media_play);
    int size = (int) (56 * density);
    addView(playPause, new LayoutParams(size, size, Gravity.CENTER));
    playPause.setOnClickListener(v -> {
      if (videoView.isPlaying()) pause();
      else start();
    });

    bottomProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
    bottomProgress.setIndeterminate(false);
    bottomProgress.setMax(1000);
    bottomProgress.setVisibility(GONE);
    addView(bottomProgress, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (4 * density),
        Gravity.BOTTOM));

    videoView.setOnPreparedListener(mp -> {
      mediaPlayer = mp;
      mp.setLooping(loop);
      updateProgress();
      if (autoPlay) start();
    });
    videoView.setOnCompletionListener(mp -> {
      if (!loop) {
        playPause.setImageResource(android.R.drawable.ic_media_play);
        playPause.setVisibility(VISIBLE);
        updateProgress();
      }
    });
  }

  public void setSource(Uri source) {
    mediaPlayer = null;
    videoView.setVideoURI(source);
  }

  public void setBottomProgressBarVisibility(boolean visible) {
    showBottomProgress = visible;
    bottomProgress.setVisibility(visible ? VISIBLE : GONE);
  }

  public void setHideControlsOnPlay(boolean hide) {
    hideControlsOnPlay = hide;
    if (hide && videoView.isPlaying()) playPause.setVisibility(GONE);
  }

  public void setAutoPlay(boolean autoPlay) {
    this.autoPlay = autoPlay;
  }

  public void setLoop(boolean loop) {
    this.loop = loop;
    if (mediaPlayer != null) {
      try {
        mediaPlayer.setLooping(loop);
      } catch (IllegalStateException ignored) {
        // The player was released; the next prepare applies the flag.
      }
    }
  }

  private void start() {
    videoView.start();
    playPause.setImageResource(android.R.drawable.ic_media_pause);
    if (hideControlsOnPlay) playPause.setVisibility(GONE);
    removeCallbacks(progressUpdater);
    post(progressUpdater);
  }

  public void pause() {
    videoView.pause();
    removeCallbacks(progressUpdater);
    playPause.setImageResource(android.R.drawable.ic_media_play);
    playPause.setVisibility(VISIBLE);
    updateProgress();
  }

  public void release() {
    removeCallbacks(progressUpdater);
    mediaPlayer = null;
    videoView.stopPlayback();
    playPause.setImageResource(android.R.drawable.ic_media_play);
    playPause.setVisibility(VISIBLE);
  }

  private void updateProgress() {
    if (!showBottomProgress) return;
    int duration = videoView.getDuration();
    int position = videoView.getCurrentPosition();
    bottomProgress.setProgress(duration > 0 ? (int) (1000L * position / duration) : 0);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
      // A tap on the video shows the controls, or hides them again while playing.
      boolean shown = playPause.getVisibility() == VISIBLE;
      playPause.setVisibility(shown && videoView.isPlaying() ? GONE : VISIBLE);
      performClick();
    }
    return true;
  }

  @Override
  public boolean performClick() {
    return super.performClick();
  }

  @Override
  protected void onDetachedFromWindow() {
    removeCallbacks(progressUpdater);
    super.onDetachedFromWindow();
  }
}
