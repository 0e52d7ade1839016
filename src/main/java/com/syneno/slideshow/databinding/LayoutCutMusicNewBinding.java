/*
 * Holds typed references to the newer music-cutting layout: a Guideline, a MusicCutView, text and
 * image views, and the change, remove and name containers. The static inflate methods create the
 * view tree and route it through bind. bind resolves ten children in order, fails on the first
 * that is absent, and otherwise creates the binding through the private constructor. Callers read
 * the public final fields directly, and getRoot returns the bound root.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;
import com.syneno.slideshow.test.MusicCutView;

public final class LayoutCutMusicNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is an ordinary child view, so it is looked up and required like any other.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imgBackMusic;

  @NonNull
  public final ImageView imgDoneMusic;

  @NonNull
  public final TextView tvMusicContentMain;

  @NonNull
  public final TextView tvMusicDurationMain;

  @NonNull
  public final LinearLayout viewChangeMusic;

  @NonNull
  public final MusicCutView viewCutMusic;

  @NonNull
  public final ConstraintLayout viewNameMusic;

  @NonNull
  public final LinearLayout viewRemoveMusic;

  /**
   * Arguments arrive from bind in the same order they were looked up. The constructor stores them
   * without checks.
   */
  private LayoutCutMusicNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView imageView5, @NonNull ImageView imgBackMusic,
      @NonNull ImageView imgDoneMusic, @NonNull TextView tvMusicContentMain,
      @NonNull TextView tvMusicDurationMain, @NonNull LinearLayout viewChangeMusic,
      @NonNull MusicCutView viewCutMusic, @NonNull ConstraintLayout viewNameMusic,
      @NonNull LinearLayout viewRemoveMusic) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imageView5 = imageView5;
    this.imgBackMusic = imgBackMusic;
    this.imgDoneMusic = imgDoneMusic;
    this.tvMusicContentMain = tvMusicContentMain;
    this.tvMusicDurationMain = tvMusicDurationMain;
    this.viewChangeMusic = viewChangeMusic;
    this.viewCutMusic = viewCutMusic;
    this.viewNameMusic = viewNameMusic;
    this.viewRemoveMusic = viewRemoveMusic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCutMusicNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root lacks container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCutMusicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root. parent, when
    // given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_cut_music_new, parent, false);
    if (attachToParent) {
      // An attachToParent of true together with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCutMusicNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so on break it identifies the first missing child. For
    // example, if only viewCutMusic is absent, the eight lookups before it succeed, id becomes
    // R.id.viewCutMusic, and view_name_music and viewRemoveMusic are not checked.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.img_back_music;
      ImageView imgBackMusic = ViewBindings.findChildViewById(rootView, id);
      if (imgBackMusic == null) {
        break missingId;
      }

      id = R.id.img_done_music;
      ImageView imgDoneMusic = ViewBindings.findChildViewById(rootView, id);
      if (imgDoneMusic == null) {
        break missingId;
      }

      id = R.id.tv_music_content_main;
      TextView tvMusicContentMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicContentMain == null) {
        break missingId;
      }

      id = R.id.tv_music_duration_main;
      TextView tvMusicDurationMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicDurationMain == null) {
        break missingId;
      }

      id = R.id.viewChangeMusic;
      LinearLayout viewChangeMusic = ViewBindings.findChildViewById(rootView, id);
      if (viewChangeMusic == null) {
        break missingId;
      }

      id = R.id.viewCutMusic;
      // A child with this id of another class throws ClassCastException at this assignment rather
      // than counting as missing.
      MusicCutView viewCutMusic = ViewBindings.findChildViewById(rootView, id);
      if (viewCutMusic == null) {
        break missingId;
      }

      id = R.id.view_name_music;
      ConstraintLayout viewNameMusic = ViewBindings.findChildViewById(rootView, id);
      if (viewNameMusic == null) {
        break missingId;
      }

      id = R.id.viewRemoveMusic;
      LinearLayout viewRemoveMusic = ViewBindings.findChildViewById(rootView, id);
      if (viewRemoveMusic == null) {
        break missingId;
      }

      // The root is cast unchecked after every lookup has succeeded. A root of another type throws
      // ClassCastException only at this point.
      return new LayoutCutMusicNewBinding((ConstraintLayout) rootView, guideline, imageView5,
          imgBackMusic, imgDoneMusic, tvMusicContentMain, tvMusicDurationMain, viewChangeMusic,
          viewCutMusic, viewNameMusic, viewRemoveMusic);
    }
    // A missing viewCutMusic, for example, reports "com.syneno.slideshow:id/viewCutMusic".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
