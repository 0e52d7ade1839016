/*
 * Inflates fragment_change_sound, or binds an inflated copy, and gives typed access to nine of its
 * views beside the root ConstraintLayout. These include two recycler views, a progress bar and a
 * relative-layout toolbar. Both inflate overloads end in bind, which resolves the ids in field
 * order. It either returns a fully populated binding or throws for the first id it cannot find.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class FragmentChangeSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final LinearLayout lnChangeSound;

  @NonNull
  public final LinearLayout lnDevice;

  @NonNull
  public final LinearLayout lnLibrary;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvListDevice;

  @NonNull
  public final RecyclerView rvListLibrary;

  private FragmentChangeSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivDone, @NonNull LinearLayout lnChangeSound,
      @NonNull LinearLayout lnDevice, @NonNull LinearLayout lnLibrary,
      @NonNull ProgressBar pbLoading, @NonNull RelativeLayout rlToolbar,
      @NonNull RecyclerView rvListDevice, @NonNull RecyclerView rvListLibrary) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDone = ivDone;
    this.lnChangeSound = lnChangeSound;
    this.lnDevice = lnDevice;
    this.lnLibrary = lnLibrary;
    this.pbLoading = pbLoading;
    this.rlToolbar = rlToolbar;
    this.rvListDevice = rvListDevice;
    this.rvListLibrary = rvListLibrary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // This calls the three-argument form with no parent and no attachment, so the returned root is
    // not yet in any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to derive layout parameters. The explicit addView
    // below attaches the root and fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_change_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeSoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ivClose;
      // The lookup searches below rootView, not rootView itself. A view of a type other than
      // ImageView at ivClose throws ClassCastException on this assignment.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.lnChangeSound;
      LinearLayout lnChangeSound = ViewBindings.findChildViewById(rootView, id);
      if (lnChangeSound == null) {
        break missingId;
      }

      id = R.id.lnDevice;
      LinearLayout lnDevice = ViewBindings.findChildViewById(rootView, id);
      if (lnDevice == null) {
        break missingId;
      }

      id = R.id.lnLibrary;
      LinearLayout lnLibrary = ViewBindings.findChildViewById(rootView, id);
      if (lnLibrary == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rvListDevice;
      RecyclerView rvListDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvListDevice == null) {
        break missingId;
      }

      id = R.id.rvListLibrary;
      RecyclerView rvListLibrary = ViewBindings.findChildViewById(rootView, id);
      if (rvListLibrary == null) {
        break missingId;
      }

      // The root cast is the last check. It throws ClassCastException when the passed view is not
      // a ConstraintLayout, even though all nine children were found.
      return new FragmentChangeSoundBinding((ConstraintLayout) rootView, ivClose, ivDone,
          lnChangeSound, lnDevice, lnLibrary, pbLoading, rlToolbar, rvListDevice, rvListLibrary);
    }
    // Only the first missing id is reported. If ivClose through pbLoading exist but rlToolbar does
    // not, the message names package:id/rlToolbar and the two recycler views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
