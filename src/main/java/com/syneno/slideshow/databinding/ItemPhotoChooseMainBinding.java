/*
 * Gives typed access to the views of the item_photo_choose_main layout, whose root is a
 * ConstraintLayout. inflate builds the layout and hands the root to bind. bind checks that both
 * child image views exist, then returns a binding holding them. The root is exposed both through
 * getRoot and through the layoutImageChose field. Its imgChoose field uses the makeramen
 * RoundedImageView class rather than the shapeimageview class used by the similar photo-choose
 * binding.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syneno.slideshow.R;

public final class ItemPhotoChooseMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgChoose;

  @NonNull
  public final ImageView imgRemove;

  /**
   * This field holds the root itself rather than a looked-up child, so it is always identical to
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutImageChose;

  private ItemPhotoChooseMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgChoose, @NonNull ImageView imgRemove,
      @NonNull ConstraintLayout layoutImageChose) {
    this.rootView = rootView;
    this.imgChoose = imgChoose;
    this.imgRemove = imgRemove;
    this.layoutImageChose = layoutImageChose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoChooseMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoChooseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand when requested. The result is
    // therefore always the item's own root, and never the parent that inflating with attachment
    // would return. A null parent is only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.item_photo_choose_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoChooseMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The children are checked in declaration order, and the first one missing ends the block. A
      // layout that lacks both views reports only imgChoose, because the remaining lookup never
      // runs.
      id = R.id.imgChoose;
      RoundedImageView imgChoose = ViewBindings.findChildViewById(rootView, id);
      if (imgChoose == null) {
        break missingId;
      }

      id = R.id.imgRemove;
      ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      ConstraintLayout layoutImageChose = (ConstraintLayout) rootView;

      return new ItemPhotoChooseMainBinding((ConstraintLayout) rootView, imgChoose, imgRemove,
          layoutImageChose);
    }
    // Turns the numeric id of the missing view into its readable resource name for the message. It
    // is reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
