/*
 * Binds the fragment_music_offline layout, a RelativeLayout root holding a RecyclerView and a
 * TextView, into an object with one final field per view. inflate builds the tree and passes its
 * root to bind, which looks up both views in order and either returns the binding or throws with
 * the name of the first id it could not find.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class FragmentMusicOfflineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recycleOfflineMusic;

  @NonNull
  public final TextView txtEmptySong;

  private FragmentMusicOfflineBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recycleOfflineMusic, @NonNull TextView txtEmptySong) {
    this.rootView = rootView;
    this.recycleOfflineMusic = recycleOfflineMusic;
    this.txtEmptySong = txtEmptySong;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, not parent; addView below
    // does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_music_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicOfflineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are missing, only recycle_offline_music is named in the
      // error.
      id = R.id.recycle_offline_music;
      RecyclerView recycleOfflineMusic = ViewBindings.findChildViewById(rootView, id);
      if (recycleOfflineMusic == null) {
        break missingId;
      }

      id = R.id.txt_empty_song;
      TextView txtEmptySong = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptySong == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMusicOfflineBinding((RelativeLayout) rootView, recycleOfflineMusic,
          txtEmptySong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
