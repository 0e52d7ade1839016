/*
 * Binds the dialog_error_internet layout to btnDialogErrClose, imgAds and textView2. inflate
 * creates the tree from R.layout.dialog_error_internet and hands its root to bind, which finds the
 * three views by id under that root. A binding is returned only when all three are found;
 * otherwise a NullPointerException names the first missing id.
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

public final class DialogErrorInternetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDialogErrClose;

  @NonNull
  public final ImageView imgAds;

  @NonNull
  public final TextView textView2;

  /**
   * Called only from bind, once all three lookups have succeeded.
   */
  private DialogErrorInternetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDialogErrClose, @NonNull ImageView imgAds,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnDialogErrClose = btnDialogErrClose;
    this.imgAds = imgAds;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind receives the layout root itself. It is added to
    // parent afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_error_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorInternetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Example: if img_ads is absent, id still holds R.id.img_ads at the break, textView2 is never
    // searched, and the message names img_ads.
    missingId: {
      id = R.id.btn_dialog_err_close;
      ImageView btnDialogErrClose = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogErrClose == null) {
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

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new DialogErrorInternetBinding((ConstraintLayout) rootView, btnDialogErrClose, imgAds,
          textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
