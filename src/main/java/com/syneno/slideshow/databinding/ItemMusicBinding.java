/*
 * Binds the item_music layout to fields for an image, two text views and the root
 * ConstraintLayout. bind finds the three children by id in order but takes layoutSong directly
 * from the root, so layoutSong and getRoot return the same view. The first missing child ends
 * binding with a NullPointerException naming its id.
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

public final class ItemMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as rootView: bind assigns the root itself here, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout layoutSong;

  @NonNull
  public final TextView txtNameSong;

  @NonNull
  public final TextView txtTimeSong;

  private ItemMusicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout layoutSong, @NonNull TextView txtNameSong,
      @NonNull TextView txtTimeSong) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layoutSong = layoutSong;
    this.txtNameSong = txtNameSong;
    this.txtTimeSong = txtTimeSong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Taken from the root itself by cast, with no lookup and no null check. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the two text views are checked.
      ConstraintLayout layoutSong = (ConstraintLayout) rootView;

      id = R.id.txt_name_song;
      TextView txtNameSong = ViewBindings.findChildViewById(rootView, id);
      if (txtNameSong == null) {
        break missingId;
      }

      id = R.id.txt_time_song;
      TextView txtTimeSong = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeSong == null) {
        break missingId;
      }

      return new ItemMusicBinding((ConstraintLayout) rootView, imageView, layoutSong, txtNameSong,
          txtTimeSong);
    }
    // id still holds the failing lookup, for example R.id.txt_time_song when only that view is
    // absent, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
