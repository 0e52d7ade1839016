/*
 * Binds the dialog_loading_ads layout to btnDialogLoadingAdsClose, imgAds3 and textView2. inflate
 * builds the tree from R.layout.dialog_loading_ads and passes its root to bind, which finds each
 * view by id under that root. The binding is created only once all three views are found. A
 * missing view raises a NullPointerException naming its id.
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

public final class DialogLoadingAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDialogLoadingAdsClose;

  @NonNull
  public final ImageView imgAds3;

  @NonNull
  public final TextView textView2;

  /**
   * Only bind calls this, after all three lookups have returned non-null views.
   */
  private DialogLoadingAdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDialogLoadingAdsClose, @NonNull ImageView imgAds3,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnDialogLoadingAdsClose = btnDialogLoadingAdsClose;
    this.imgAds3 = imgAds3;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches, which keeps the returned view as the layout root for bind.
    // Attaching is done separately below when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_loading_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingAdsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Example: when img_ads_3 is missing, the close button is found, id becomes R.id.img_ads_3,
    // the block breaks, and the exception names img_ads_3.
    missingId: {
      id = R.id.btn_dialog_loading_ads_close;
      ImageView btnDialogLoadingAdsClose = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogLoadingAdsClose == null) {
        break missingId;
      }

      id = R.id.img_ads_3;
      ImageView imgAds3 = ViewBindings.findChildViewById(rootView, id);
      if (imgAds3 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root element of dialog_loading_ads must be a ConstraintLayout for this cast.
      return new DialogLoadingAdsBinding((ConstraintLayout) rootView, btnDialogLoadingAdsClose,
          imgAds3, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
