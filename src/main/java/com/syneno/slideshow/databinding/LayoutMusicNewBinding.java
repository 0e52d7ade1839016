/*
 * Binds a ConstraintLayout root and two required descendants, a LinearLayout and a RecyclerView,
 * looked up by id. The inflate overloads build the view tree, optionally attach it to a parent,
 * and hand off to bind. bind resolves the children in a fixed order and fails with the first
 * missing id's resource name, so a constructed binding never holds a null field.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class LayoutMusicNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnAddMusic;

  @NonNull
  public final RecyclerView rcvMusic;

  private LayoutMusicNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAddMusic, @NonNull RecyclerView rcvMusic) {
    this.rootView = rootView;
    this.btnAddMusic = btnAddMusic;
    this.rcvMusic = rcvMusic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when requested, attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.layout_music_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // id always holds the last id tried, so after a break it names the view not found; if
    // btnAddMusic is present but rcv_music is not, the message names rcv_music.
    missingId: {
      id = R.id.btnAddMusic;
      // findChildViewById searches below the root, not the root itself, and returns null when
      // nothing matches.
      LinearLayout btnAddMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMusic == null) {
        break missingId;
      }

      id = R.id.rcv_music;
      RecyclerView rcvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rcvMusic == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both children
      // were found.
      return new LayoutMusicNewBinding((ConstraintLayout) rootView, btnAddMusic, rcvMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
