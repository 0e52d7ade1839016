/*
 * Binds the item_picked_photos layout, exposing an add-more container, delete and edit icons, an
 * inner item container and a thumbnail. inflate creates the views, and bind looks up the five
 * children in a fixed order, failing on the first one absent. Unlike similar bindings in this
 * package, itemView is a child found by id and is distinct from the root returned by getRoot.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.syneno.slideshow.R;

public final class ItemPickedPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnAddMoreBtn;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final ImageView iconEdit;

  /**
   * This is a child ConstraintLayout located by R.id.itemView, not the root, so it can be sized,
   * hidden or given listeners independently of getRoot.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ShapeableImageView mediaThumb;

  private ItemPickedPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAddMoreBtn, @NonNull ImageView iconDelete,
      @NonNull ImageView iconEdit, @NonNull ConstraintLayout itemView,
      @NonNull ShapeableImageView mediaThumb) {
    this.rootView = rootView;
    this.btnAddMoreBtn = btnAddMoreBtn;
    this.iconDelete = iconDelete;
    this.iconEdit = iconEdit;
    this.itemView = itemView;
    this.mediaThumb = mediaThumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickedPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickedPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params and never attaches by itself. Attachment
    // happens only through addView when requested, so calling with attachToParent true and a null
    // parent is not allowed.
    View root = inflater.inflate(R.layout.item_picked_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickedPhotosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order btnAddMoreBtn, iconDelete, iconEdit, itemView, mediaThumb.
      // Reordering them changes which id is reported when several are missing. For example, a
      // layout lacking both iconEdit and mediaThumb reports iconEdit.
      id = R.id.btnAddMoreBtn;
      ConstraintLayout btnAddMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMoreBtn == null) {
        break missingId;
      }

      id = R.id.iconDelete;
      ImageView iconDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.iconEdit;
      ImageView iconEdit = ViewBindings.findChildViewById(rootView, id);
      if (iconEdit == null) {
        break missingId;
      }

      id = R.id.itemView;
      ConstraintLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.mediaThumb;
      ShapeableImageView mediaThumb = ViewBindings.findChildViewById(rootView, id);
      if (mediaThumb == null) {
        break missingId;
      }

      // The root cast happens only after all five children are found. A root of another type
      // therefore surfaces as ClassCastException here rather than as the missing-view exception.
      return new ItemPickedPhotosBinding((ConstraintLayout) rootView, btnAddMoreBtn, iconDelete,
          iconEdit, itemView, mediaThumb);
    }
    // After a break, id still holds the failing identifier, and getResourceName makes it readable
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
