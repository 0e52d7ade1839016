/*
 * Binds a ConstraintLayout root and exposes it a second time as viewBack, along with a
 * LinearLayout and a nested ConstraintLayout found beneath it. bind takes viewBack from the root
 * directly and looks up the other two in order. It throws with the first missing id's resource
 * name.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class LayoutSaveDraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, not a separate child; changes through either field affect one
   * view.
   */
  @NonNull
  public final ConstraintLayout viewBack;

  @NonNull
  public final LinearLayout viewCancelVideo;

  @NonNull
  public final ConstraintLayout viewSaveDraf;

  private LayoutSaveDraftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout viewBack, @NonNull LinearLayout viewCancelVideo,
      @NonNull ConstraintLayout viewSaveDraf) {
    this.rootView = rootView;
    this.viewBack = viewBack;
    this.viewCancelVideo = viewCancelVideo;
    this.viewSaveDraf = viewSaveDraf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaveDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaveDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; when requested, the view is
    // attached explicitly below.
    View root = inflater.inflate(R.layout.layout_save_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaveDraftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Taken from the root directly because findChildViewById searches only below the root; the
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout viewBack = (ConstraintLayout) rootView;

      id = R.id.view_cancel_video;
      LinearLayout viewCancelVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewCancelVideo == null) {
        break missingId;
      }

      // Reached only if view_cancel_video was found, so with both absent the message names
      // view_cancel_video.
      id = R.id.view_save_draf;
      ConstraintLayout viewSaveDraf = ViewBindings.findChildViewById(rootView, id);
      if (viewSaveDraf == null) {
        break missingId;
      }

      return new LayoutSaveDraftBinding((ConstraintLayout) rootView, viewBack, viewCancelVideo,
          viewSaveDraf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
