/*
 * Binds a ConstraintLayout root to twelve required descendants found by id and exposes them as
 * final fields. These include image views, text views, nested ConstraintLayouts and a
 * WaveformView. inflate builds the view tree from the layout resource, optionally attaches it to a
 * parent, then calls bind. bind looks up each child in a fixed order and stops at the first one
 * absent, throwing with that id's resource name. Only when all twelve are found is the binding
 * constructed, so no field is ever null.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;
import com.syneno.slideshow.waveform.view.WaveformView;

public final class LayoutMusicTimeLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnChangeMusic;

  /**
   * Typed as plain View, so bind accepts whatever view class carries this id; callers needing more
   * than View methods must cast.
   */
  @NonNull
  public final View btnMusicPlay;

  @NonNull
  public final ImageView btnMusicTimeClose;

  @NonNull
  public final ImageView btnMusicTimeSelect;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imgMusicPlay;

  @NonNull
  public final ConstraintLayout layoutMusicController;

  @NonNull
  public final ConstraintLayout layoutMusicText;

  @NonNull
  public final WaveformView musicGifTimeLine;

  @NonNull
  public final TextView tvMusicContent;

  @NonNull
  public final TextView tvMusicDuration;

  @NonNull
  public final ConstraintLayout view4;

  /**
   * Only stores references; it is private, so instances come only from bind after every lookup has
   * succeeded.
   */
  private LayoutMusicTimeLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnChangeMusic, @NonNull View btnMusicPlay,
      @NonNull ImageView btnMusicTimeClose, @NonNull ImageView btnMusicTimeSelect,
      @NonNull ImageView imageView5, @NonNull ImageView imgMusicPlay,
      @NonNull ConstraintLayout layoutMusicController, @NonNull ConstraintLayout layoutMusicText,
      @NonNull WaveformView musicGifTimeLine, @NonNull TextView tvMusicContent,
      @NonNull TextView tvMusicDuration, @NonNull ConstraintLayout view4) {
    this.rootView = rootView;
    this.btnChangeMusic = btnChangeMusic;
    this.btnMusicPlay = btnMusicPlay;
    this.btnMusicTimeClose = btnMusicTimeClose;
    this.btnMusicTimeSelect = btnMusicTimeSelect;
    this.imageView5 = imageView5;
    this.imgMusicPlay = imgMusicPlay;
    this.layoutMusicController = layoutMusicController;
    this.layoutMusicText = layoutMusicText;
    this.musicGifTimeLine = musicGifTimeLine;
    this.tvMusicContent = tvMusicContent;
    this.tvMusicDuration = tvMusicDuration;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but with a parent lets the parent's LayoutParams type be
    // used for the root's layout attributes; attachment is then done explicitly.
    View root = inflater.inflate(R.layout.layout_music_time_line, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicTimeLineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookup order matters only for the error: the first absent id in this sequence is reported,
    // even if later ones are also absent. With both imageView5 and view4 missing, for example, the
    // message names imageView5.
    missingId: {
      id = R.id.btn_change_music;
      // findChildViewById casts its result to the local's type, so a view with this id but another
      // class throws ClassCastException here rather than taking the missing-view path.
      ConstraintLayout btnChangeMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeMusic == null) {
        break missingId;
      }

      id = R.id.btn_music_play;
      View btnMusicPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnMusicPlay == null) {
        break missingId;
      }

      id = R.id.btn_music_time_close;
      ImageView btnMusicTimeClose = ViewBindings.findChildViewById(rootView, id);
      if (btnMusicTimeClose == null) {
        break missingId;
      }

      id = R.id.btn_music_time_select;
      ImageView btnMusicTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnMusicTimeSelect == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.img_music_play;
      ImageView imgMusicPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicPlay == null) {
        break missingId;
      }

      id = R.id.layout_music_controller;
      ConstraintLayout layoutMusicController = ViewBindings.findChildViewById(rootView, id);
      if (layoutMusicController == null) {
        break missingId;
      }

      id = R.id.layout_music_text;
      ConstraintLayout layoutMusicText = ViewBindings.findChildViewById(rootView, id);
      if (layoutMusicText == null) {
        break missingId;
      }

      id = R.id.music_gif_time_line;
      WaveformView musicGifTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (musicGifTimeLine == null) {
        break missingId;
      }

      id = R.id.tv_music_content;
      TextView tvMusicContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicContent == null) {
        break missingId;
      }

      id = R.id.tv_music_duration;
      TextView tvMusicDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicDuration == null) {
        break missingId;
      }

      id = R.id.view4;
      ConstraintLayout view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout; a root of another type throws
      // ClassCastException here even though all children were found.
      return new LayoutMusicTimeLineBinding((ConstraintLayout) rootView, btnChangeMusic,
          btnMusicPlay, btnMusicTimeClose, btnMusicTimeSelect, imageView5, imgMusicPlay,
          layoutMusicController, layoutMusicText, musicGifTimeLine, tvMusicContent, tvMusicDuration,
          view4);
    }
    // getResourceName gives the full package:type/entry name of the id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
