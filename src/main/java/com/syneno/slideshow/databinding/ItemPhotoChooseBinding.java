/*
 * Wraps the item_photo_choose layout so callers reach its views through typed fields instead of
 * repeated lookups. Both inflate overloads build the layout and pass its root to bind, which finds
 * the two child image views and wraps them with the root. bind can also be called on its own for a
 * view inflated elsewhere. The root must be a OneOneRelativeLayout, and it is held twice, as
 * rootView and as layoutImageChose.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.syneno.slideshow.R;
import com.syneno.slideshow.customView.OneOneRelativeLayout;

public final class ItemPhotoChooseBinding implements ViewBinding {
  @NonNull
  private final OneOneRelativeLayout rootView;

  @NonNull
  public final RoundedImageView imgChoose;

  @NonNull
  public final ImageView imgRemove;

  /**
   * This is the same object as rootView, because bind fills both from one cast of the root, so a
   * change made through either reference affects the same view.
   */
  @NonNull
  public final OneOneRelativeLayout layoutImageChose;

  private ItemPhotoChooseBinding(@NonNull OneOneRelativeLayout rootView,
      @NonNull RoundedImageView imgChoose, @NonNull ImageView imgRemove,
      @NonNull OneOneRelativeLayout layoutImageChose) {
    this.rootView = rootView;
    this.imgChoose = imgChoose;
    this.imgRemove = imgRemove;
    this.layoutImageChose = layoutImageChose;
  }

  @Override
  @NonNull
  public OneOneRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the parent supply layout params, and the returned
    // View stays the item root. When attaching is wanted, addView does it afterwards, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.item_photo_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found.
      // For example, if imgChoose is found but imgRemove is absent, the exception carries the
      // imgRemove resource name.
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

      OneOneRelativeLayout layoutImageChose = (OneOneRelativeLayout) rootView;

      return new ItemPhotoChooseBinding((OneOneRelativeLayout) rootView, imgChoose, imgRemove,
          layoutImageChose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
