/*
 * Binds the R.layout.layout_add_music tree, rooted at a RelativeLayout, to the typed views with
 * ids btn_delete_music, img2, layout_empty_song and layout_has_music. inflate delegates to bind,
 * which checks each id in a fixed order and throws on the first one absent, so a returned binding
 * never has a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class LayoutAddMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnDeleteMusic;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final LinearLayout layoutEmptySong;

  @NonNull
  public final LinearLayout layoutHasMusic;

  private LayoutAddMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnDeleteMusic, @NonNull ImageView img2,
      @NonNull LinearLayout layoutEmptySong, @NonNull LinearLayout layoutHasMusic) {
    this.rootView = rootView;
    this.btnDeleteMusic = btnDeleteMusic;
    this.img2 = img2;
    this.layoutEmptySong = layoutEmptySong;
    this.layoutHasMusic = layoutHasMusic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is built detached and takes no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_add_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the lookup being tried, so after a break it names the first missing view;
    // e.g. if btn_delete_music and img2 resolve but layout_empty_song does not, the error names
    // layout_empty_song and layout_has_music is never checked.
    missingId: {
      id = R.id.btn_delete_music;
      ImageView btnDeleteMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteMusic == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.layout_empty_song;
      LinearLayout layoutEmptySong = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptySong == null) {
        break missingId;
      }

      id = R.id.layout_has_music;
      LinearLayout layoutHasMusic = ViewBindings.findChildViewById(rootView, id);
      if (layoutHasMusic == null) {
        break missingId;
      }

      return new LayoutAddMusicBinding((RelativeLayout) rootView, btnDeleteMusic, img2,
          layoutEmptySong, layoutHasMusic);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message, and the
    // method throws rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
