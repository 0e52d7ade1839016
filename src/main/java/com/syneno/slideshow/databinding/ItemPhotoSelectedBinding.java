/*
 * Binds the item_photo_selected layout, which holds two rounded images, a remove icon and a
 * position label under a ConstraintLayout root. inflate produces the view tree and bind resolves
 * each required child by id before building the binding. Any missing child aborts construction
 * with a NullPointerException naming that child. The root is cast to ConstraintLayout and stored
 * both as rootView and as layoutImageChose.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.syneno.slideshow.R;

public final class ItemPhotoSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgChoose;

  @NonNull
  public final RoundedImageView imgChoosed;

  @NonNull
  public final ImageView imgRemove;

  /**
   * This field is not looked up by id. bind assigns it the cast root, so it and getRoot refer to
   * the same view.
   */
  @NonNull
  public final ConstraintLayout layoutImageChose;

  @NonNull
  public final TextView txtPosition;

  private ItemPhotoSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgChoose, @NonNull RoundedImageView imgChoosed,
      @NonNull ImageView imgRemove, @NonNull ConstraintLayout layoutImageChose,
      @NonNull TextView txtPosition) {
    this.rootView = rootView;
    this.imgChoose = imgChoose;
    this.imgChoosed = imgChoosed;
    this.imgRemove = imgRemove;
    this.layoutImageChose = layoutImageChose;
    this.txtPosition = txtPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the inflated root is added to parent after inflation, which means
    // parent cannot be null then. With false, parent only shapes the layout params.
    View root = inflater.inflate(R.layout.item_photo_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoSelectedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id always holds the identifier of the lookup in progress, so the message after a break
      // names exactly the view that failed. For example, if txt_position is missing, the message
      // names txt_position, because the three image views ahead of it were already found.
      id = R.id.imgChoose;
      RoundedImageView imgChoose = ViewBindings.findChildViewById(rootView, id);
      if (imgChoose == null) {
        break missingId;
      }

      id = R.id.imgChoosed;
      RoundedImageView imgChoosed = ViewBindings.findChildViewById(rootView, id);
      if (imgChoosed == null) {
        break missingId;
      }

      id = R.id.imgRemove;
      ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      // The root cast happens here, in the middle of the checks. A root that is not a
      // ConstraintLayout therefore throws ClassCastException only after the three image views have
      // been found.
      ConstraintLayout layoutImageChose = (ConstraintLayout) rootView;

      id = R.id.txt_position;
      TextView txtPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtPosition == null) {
        break missingId;
      }

      return new ItemPhotoSelectedBinding((ConstraintLayout) rootView, imgChoose, imgChoosed,
          imgRemove, layoutImageChose, txtPosition);
    }
    // This is the shared failure path for all four child lookups. getResourceName resolves the
    // last assigned id into a name such as the package-qualified txt_position entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
