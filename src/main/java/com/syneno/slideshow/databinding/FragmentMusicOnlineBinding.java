/*
 * Binds the fragment_music_online layout into an object holding an ImageView, a RecyclerView and a
 * LinearLayout found under its RelativeLayout root. inflate builds the tree and passes the root to
 * bind. bind looks up the three views in a fixed order, then either returns a binding whose fields
 * are all non-null or throws with the first missing id's resource name.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class FragmentMusicOnlineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgGif;

  @NonNull
  public final RecyclerView recycleOnlineMusic;

  /**
   * Shares its id name with the TextView in the offline binding but is typed LinearLayout; each
   * binding takes the type of the view in its own layout.
   */
  @NonNull
  public final LinearLayout txtEmptySong;

  private FragmentMusicOnlineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgGif,
      @NonNull RecyclerView recycleOnlineMusic, @NonNull LinearLayout txtEmptySong) {
    this.rootView = rootView;
    this.imgGif = imgGif;
    this.recycleOnlineMusic = recycleOnlineMusic;
    this.txtEmptySong = txtEmptySong;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_music_online, parent, false);
    // A true value needs a non-null parent; the root is added after inflation so that inflate
    // returns the root itself rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicOnlineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_gif;
      ImageView imgGif = ViewBindings.findChildViewById(rootView, id);
      if (imgGif == null) {
        break missingId;
      }

      id = R.id.recycle_online_music;
      RecyclerView recycleOnlineMusic = ViewBindings.findChildViewById(rootView, id);
      if (recycleOnlineMusic == null) {
        break missingId;
      }

      id = R.id.txt_empty_song;
      // If the view under txt_empty_song in this layout were not a LinearLayout, this assignment
      // would throw ClassCastException rather than break to the missing-id path.
      LinearLayout txtEmptySong = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptySong == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; all three views were found by this point.
      return new FragmentMusicOnlineBinding((RelativeLayout) rootView, imgGif, recycleOnlineMusic,
          txtEmptySong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
