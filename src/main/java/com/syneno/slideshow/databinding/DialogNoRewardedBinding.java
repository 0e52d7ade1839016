/*
 * Binds the dialog_no_rewarded layout to six views: btnDialogNoRewardedClose,
 * btnDialogNoRewardedLater, btnDialogNoRewardedTry, imgAds, textView2 and tvErr. inflate builds
 * the tree from R.layout.dialog_no_rewarded and hands its root to bind, which finds each view by
 * id in a fixed order. The binding keeps them in final fields with the ConstraintLayout root. If
 * any lookup returns null, binding stops with a NullPointerException that names that id.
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

public final class DialogNoRewardedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDialogNoRewardedClose;

  @NonNull
  public final TextView btnDialogNoRewardedLater;

  @NonNull
  public final TextView btnDialogNoRewardedTry;

  @NonNull
  public final ImageView imgAds;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvErr;

  /**
   * Only bind constructs this, passing six views it has already checked for null.
   */
  private DialogNoRewardedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDialogNoRewardedClose, @NonNull TextView btnDialogNoRewardedLater,
      @NonNull TextView btnDialogNoRewardedTry, @NonNull ImageView imgAds,
      @NonNull TextView textView2, @NonNull TextView tvErr) {
    this.rootView = rootView;
    this.btnDialogNoRewardedClose = btnDialogNoRewardedClose;
    this.btnDialogNoRewardedLater = btnDialogNoRewardedLater;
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
  public static DialogNoRewardedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoRewardedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_no_rewarded, parent, false);
    if (attachToParent) {
      // Adds the root to parent only on request. parent must be non-null here, because addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoRewardedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The six lookups run in this order. For example, if btn_dialog_no_rewarded_later and tv_err
    // are both missing, the close button is found first, id holds
    // R.id.btn_dialog_no_rewarded_later at the break, and tv_err is never searched.
    missingId: {
      id = R.id.btn_dialog_no_rewarded_close;
      ImageView btnDialogNoRewardedClose = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNoRewardedClose == null) {
        break missingId;
      }

      id = R.id.btn_dialog_no_rewarded_later;
      TextView btnDialogNoRewardedLater = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNoRewardedLater == null) {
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

      // The root element of dialog_no_rewarded must be a ConstraintLayout, or this cast throws a
      // ClassCastException.
      return new DialogNoRewardedBinding((ConstraintLayout) rootView, btnDialogNoRewardedClose,
          btnDialogNoRewardedLater, btnDialogNoRewardedTry, imgAds, textView2, tvErr);
    }
    // getResourceName converts the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
