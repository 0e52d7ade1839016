/*
 * Binds the item_gif_pro layout, a ConstraintLayout holding one RoundedImageView, and fails fast
 * with a NullPointerException when that image is absent.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syneno.slideshow.R;

public final class ItemGifProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgGifPro;

  private ItemGifProBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgGifPro) {
    this.rootView = rootView;
    this.imgGifPro = imgGifPro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGifProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGifProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gif_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGifProBinding bind(@NonNull View rootView) {
    // With only one required child no labeled block is needed. The single check throws directly
    // with the resource name of img_gif_pro, a string ending in id/img_gif_pro.
    int id = R.id.img_gif_pro;
    RoundedImageView imgGifPro = ViewBindings.findChildViewById(rootView, id);
    if (imgGifPro == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast to ConstraintLayout runs only after the child was found, so a missing image is
    // reported before a wrong root type.
    return new ItemGifProBinding((ConstraintLayout) rootView, imgGifPro);
  }
}
