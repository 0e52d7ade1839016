/*
 * Binds the item_home_slide layout, whose root is a single ImageView; the binding exposes that
 * same view both through getRoot and through imgItemHomeSlide.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syneno.slideshow.R;

public final class ItemHomeSlideBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgItemHomeSlide;

  private ItemHomeSlideBinding(@NonNull ImageView rootView,
      @NonNull ImageView imgItemHomeSlide) {
    this.rootView = rootView;
    this.imgItemHomeSlide = imgItemHomeSlide;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSlideBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView rather than on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup happens: the root itself is the image view, so both fields refer to one object.
    // Besides null, the only error case is ClassCastException when the root is not an ImageView.
    ImageView imgItemHomeSlide = (ImageView) rootView;

    return new ItemHomeSlideBinding((ImageView) rootView, imgItemHomeSlide);
  }
}
