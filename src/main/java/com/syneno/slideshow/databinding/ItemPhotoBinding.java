/*
 * Binds the item_photo layout, whose only view is a SquareImageView root. The inflate overloads
 * create that view and pass it to bind, which performs no child lookups: imgPhoto is the root
 * itself, so it and getRoot return the same object.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syneno.slideshow.R;
import com.syneno.slideshow.customView.SquareImageView;

public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final SquareImageView rootView;

  @NonNull
  public final SquareImageView imgPhoto;

  private ItemPhotoBinding(@NonNull SquareImageView rootView, @NonNull SquareImageView imgPhoto) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
  }

  @Override
  @NonNull
  public SquareImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true fails at addView; otherwise the root is bound after
   * optional attachment.
   */
  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    // This explicit check covers the only input this binding needs, because there are no child
    // lookups that could report a missing ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the supplied view is not a SquareImageView.
    SquareImageView imgPhoto = (SquareImageView) rootView;

    return new ItemPhotoBinding((SquareImageView) rootView, imgPhoto);
  }
}
