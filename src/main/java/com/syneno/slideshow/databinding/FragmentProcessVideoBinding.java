/*
 * Gives the render screen's back and cancel buttons, preview image, progress text and ProgressBar
 * as typed fields bound once. bind looks up the five ids in order under a ConstraintLayout root.
 * It throws a NullPointerException naming the first one it cannot find. Both inflate overloads end
 * in bind, so any instance carries every view.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

/**
 * Binding for R.layout.fragment_process_video: the render screen with its preview and progress.
 */
public final class FragmentProcessVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btn_back is the same id constant as on the player screen. Each bind searches only its own
   * root, so the two screens' lookups never mix.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnCancelRender;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvProgress;

  /**
   * A ProgressBar clamps its value to its max, which is 100 unless changed, so setProgress(150)
   * shows a full bar; tvProgress has no such limit.
   */
  @NonNull
  public final ProgressBar progressBar;

  private FragmentProcessVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull TextView btnCancelRender, @NonNull ImageView ivPreview, @NonNull TextView tvProgress, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancelRender = btnCancelRender;
    this.ivPreview = ivPreview;
    this.tvProgress = tvProgress;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProcessVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProcessVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is this layout's root, the one
    // bind casts.
    View root = inflater.inflate(R.layout.fragment_process_video, parent, false);
    // Manual attach, which needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProcessVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cancel_render;
      TextView btnCancelRender = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRender == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast comes last, so a wrong root type surfaces as ClassCastException only after all
      // five ids have been found.
      return new FragmentProcessVideoBinding((ConstraintLayout) rootView, btnBack, btnCancelRender, ivPreview, tvProgress, progressBar);
    }
    // Names the failing id, for example com.syneno.slideshow:id/progress_bar when only the bar is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
