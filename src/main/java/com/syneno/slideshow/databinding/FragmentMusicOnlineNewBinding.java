/*
 * Binds the fragment_music_online_new layout, a FrameLayout root holding a LinearLayout, a
 * ProgressBar and a RecyclerView, and keeps each view in a final field. inflate creates the tree
 * and passes its root to bind. bind finds the three views by id in order and returns a binding
 * only when all are present; the first missing one makes it throw with that id's resource name.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class FragmentMusicOnlineNewBinding implements ViewBinding {
  /**
   * Private and typed FrameLayout; getRoot returns it with that narrowed type instead of plain
   * View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutNoInternet;

  @NonNull
  public final ProgressBar progressbarMusic;

  @NonNull
  public final RecyclerView rvMusicOnline;

  private FragmentMusicOnlineNewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutNoInternet, @NonNull ProgressBar progressbarMusic,
      @NonNull RecyclerView rvMusicOnline) {
    this.rootView = rootView;
    this.layoutNoInternet = layoutNoInternet;
    this.progressbarMusic = progressbarMusic;
    this.rvMusicOnline = rvMusicOnline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicOnlineNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicOnlineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to addView so the returned
    // view is this layout's root.
    View root = inflater.inflate(R.layout.fragment_music_online_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicOnlineNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same id name is used in the category binding; here it is searched for only under this
      // binding's own root.
      id = R.id.layout_no_internet;
      LinearLayout layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }

      id = R.id.progressbar_music;
      ProgressBar progressbarMusic = ViewBindings.findChildViewById(rootView, id);
      if (progressbarMusic == null) {
        break missingId;
      }

      id = R.id.rv_music_online;
      RecyclerView rvMusicOnline = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicOnline == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a FrameLayout for the cast
      // to pass.
      return new FragmentMusicOnlineNewBinding((FrameLayout) rootView, layoutNoInternet,
          progressbarMusic, rvMusicOnline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
