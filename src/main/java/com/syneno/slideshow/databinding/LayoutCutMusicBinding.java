/*
 * Binds the music-cutting layout to twelve typed child views, including a WaveformView and the
 * loop and name containers. inflate produces the view tree from the resource and hands the root to
 * bind. bind checks every child in a fixed order, aborts on the first absent id with an error that
 * names it, and otherwise passes all the views to the private constructor. After that, the fields
 * and getRoot simply return the views that were found; nothing is cached or recomputed.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;
import com.syneno.slideshow.waveform.view.WaveformView;

public final class LayoutCutMusicBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot(). Unlike some sibling bindings, no public
   * field aliases the root here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imgBackMusic2;

  @NonNull
  public final ImageView imgDoneMusic2;

  @NonNull
  public final ImageView imgLoopMusic;

  @NonNull
  public final ImageView imgRemoveMusic;

  @NonNull
  public final WaveformView musicMainTimeLine;

  @NonNull
  public final TextView tvMusicContentMain2;

  @NonNull
  public final TextView tvMusicDurationMain;

  @NonNull
  public final TextView txtLoop;

  /**
   * Declared as plain View, so a child of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final LinearLayout viewLoopMusic;

  @NonNull
  public final ConstraintLayout viewNameMusic;

  /**
   * Only bind calls this, with values already checked for null. The constructor itself performs no
   * validation.
   */
  private LayoutCutMusicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView5,
      @NonNull ImageView imgBackMusic2, @NonNull ImageView imgDoneMusic2,
      @NonNull ImageView imgLoopMusic, @NonNull ImageView imgRemoveMusic,
      @NonNull WaveformView musicMainTimeLine, @NonNull TextView tvMusicContentMain2,
      @NonNull TextView tvMusicDurationMain, @NonNull TextView txtLoop, @NonNull View view1,
      @NonNull LinearLayout viewLoopMusic, @NonNull ConstraintLayout viewNameMusic) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.imgBackMusic2 = imgBackMusic2;
    this.imgDoneMusic2 = imgDoneMusic2;
    this.imgLoopMusic = imgLoopMusic;
    this.imgRemoveMusic = imgRemoveMusic;
    this.musicMainTimeLine = musicMainTimeLine;
    this.tvMusicContentMain2 = tvMusicContentMain2;
    this.tvMusicDurationMain = tvMusicDurationMain;
    this.txtLoop = txtLoop;
    this.view1 = view1;
    this.viewLoopMusic = viewLoopMusic;
    this.viewNameMusic = viewNameMusic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCutMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCutMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false. parent only supplies layout params to the root, and
    // attaching happens below so that bind receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_cut_music, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCutMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twelve lookups run in declaration order. Before each one, id is overwritten, so the break
    // leaves it at the first view that was not found. For example, if imageView5 through txt_loop
    // all exist but view1 does not, id ends as R.id.view1 and view_loop_music is never searched.
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.img_back_music_2;
      ImageView imgBackMusic2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBackMusic2 == null) {
        break missingId;
      }

      id = R.id.img_done_music_2;
      ImageView imgDoneMusic2 = ViewBindings.findChildViewById(rootView, id);
      if (imgDoneMusic2 == null) {
        break missingId;
      }

      id = R.id.img_loop_music;
      ImageView imgLoopMusic = ViewBindings.findChildViewById(rootView, id);
      if (imgLoopMusic == null) {
        break missingId;
      }

      id = R.id.img_remove_music;
      ImageView imgRemoveMusic = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveMusic == null) {
        break missingId;
      }

      id = R.id.music_main_time_line;
      // The lookup is generic, so a child with this id that is not a WaveformView throws
      // ClassCastException here rather than reporting a missing view.
      WaveformView musicMainTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (musicMainTimeLine == null) {
        break missingId;
      }

      id = R.id.tv_music_content_main_2;
      TextView tvMusicContentMain2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicContentMain2 == null) {
        break missingId;
      }

      id = R.id.tv_music_duration_main;
      TextView tvMusicDurationMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicDurationMain == null) {
        break missingId;
      }

      id = R.id.txt_loop;
      TextView txtLoop = ViewBindings.findChildViewById(rootView, id);
      if (txtLoop == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_loop_music;
      LinearLayout viewLoopMusic = ViewBindings.findChildViewById(rootView, id);
      if (viewLoopMusic == null) {
        break missingId;
      }

      id = R.id.view_name_music;
      ConstraintLayout viewNameMusic = ViewBindings.findChildViewById(rootView, id);
      if (viewNameMusic == null) {
        break missingId;
      }

      // The root is cast only at this point, after all lookups have passed. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException here, not with the missing-view
      // message.
      return new LayoutCutMusicBinding((ConstraintLayout) rootView, imageView5, imgBackMusic2,
          imgDoneMusic2, imgLoopMusic, imgRemoveMusic, musicMainTimeLine, tvMusicContentMain2,
          tvMusicDurationMain, txtLoop, view1, viewLoopMusic, viewNameMusic);
    }
    // A missing txt_loop, for example, reports "com.syneno.slideshow:id/txt_loop".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
