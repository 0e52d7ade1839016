/*
 * Binds the dialog_error_loop layout: an ImageView and a TextView with button-style ids, another
 * ImageView, and two more TextViews. The single-argument inflate delegates to the three-argument
 * one. That method inflates R.layout.dialog_error_loop and calls bind, which looks up the five
 * views by id in a set order and wraps them with the ConstraintLayout root. The first view not
 * found ends binding with a NullPointerException naming its id.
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

public final class DialogErrorLoopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDialogNoRewardedClose;

  @NonNull
  public final TextView btnDialogNoRewardedTry;

  @NonNull
  public final ImageView imgAds;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvErr;

  /**
   * Only bind calls this, with five views it has already checked for null.
   */
  private DialogErrorLoopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDialogNoRewardedClose, @NonNull TextView btnDialogNoRewardedTry,
      @NonNull ImageView imgAds, @NonNull TextView textView2, @NonNull TextView tvErr) {
    this.rootView = rootView;
    this.btnDialogNoRewardedClose = btnDialogNoRewardedClose;
    this.btnDialogNoRewardedTry = btnDialogNoRewardedTry;
    this.imgAds = imgAds;
    this.textView2 = textView2;
    this.tvErr = tvErr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorLoopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated root as the return value, which bind
    // needs. Attaching to the parent, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.dialog_error_loop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorLoopBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Trace: if every view except tv_err exists, four lookups succeed, id is then set to
    // R.id.tv_err, the null check breaks out, and the exception reports tv_err.
    missingId: {
      id = R.id.btn_dialog_no_rewarded_close;
      ImageView btnDialogNoRewardedClose = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNoRewardedClose == null) {
        break missingId;
      }

      id = R.id.btn_dialog_no_rewarded_try;
      TextView btnDialogNoRewardedTry = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNoRewardedTry == null) {
        break missingId;
      }

      id = R.id.img_ads;
      ImageView imgAds = ViewBindings.findChildViewById(rootView, id);
      if (imgAds == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_err;
      TextView tvErr = ViewBindings.findChildViewById(rootView, id);
      if (tvErr == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws.
      return new DialogErrorLoopBinding((ConstraintLayout) rootView, btnDialogNoRewardedClose,
          btnDialogNoRewardedTry, imgAds, textView2, tvErr);
    }
    // Reached only through a break, so id is always the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
