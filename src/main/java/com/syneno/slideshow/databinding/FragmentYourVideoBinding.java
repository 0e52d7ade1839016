/*
 * Binds fragment_your_video: a RelativeLayout root with an ImageView, a LinearLayout and a
 * RecyclerView. inflate inflates the layout without attaching, adds it to the parent only on
 * request, and passes the root to bind. bind looks up the three IDs in order and throws on the
 * first one absent, so any instance it returns has all fields set.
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

public final class FragmentYourVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgEmpty;

  /**
   * Filled from resource ID layout_emty; the field keeps that spelling, so both must change
   * together.
   */
  @NonNull
  public final LinearLayout layoutEmty;

  @NonNull
  public final RecyclerView rcvVideo;

  /**
   * Private; only bind calls it, after every lookup has passed.
   */
  private FragmentYourVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgEmpty,
      @NonNull LinearLayout layoutEmty, @NonNull RecyclerView rcvVideo) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
    this.layoutEmty = layoutEmty;
    this.rcvVideo = rcvVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYourVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYourVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; attaching, if asked, is done by addView below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_your_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYourVideoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still set to the ID being searched. For instance, no
    // rcv_video leaves id at R.id.rcv_video.
    missingId: {
      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.layout_emty;
      LinearLayout layoutEmty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmty == null) {
        break missingId;
      }

      id = R.id.rcv_video;
      RecyclerView rcvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rcvVideo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentYourVideoBinding((RelativeLayout) rootView, imgEmpty, layoutEmty,
          rcvVideo);
    }
    // Reached only through a break; the resource name of the failing ID goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
