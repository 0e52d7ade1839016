/*
 * Gives typed access to the item_folder layout, a RelativeLayout root with two image views, a
 * FrameLayout and two text views. Every inflate path ends in bind, which resolves the children by
 * id one after another and builds the binding only once all five exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class ItemFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFolder;

  /**
   * Typed as FrameLayout; the view under R.id.imgFolder_2 must be a FrameLayout or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout imgFolder2;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final TextView tvNameFolder;

  @NonNull
  public final TextView tvPathFolder;

  private ItemFolderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgFolder,
      @NonNull FrameLayout imgFolder2, @NonNull ImageView imgNext, @NonNull TextView tvNameFolder,
      @NonNull TextView tvPathFolder) {
    this.rootView = rootView;
    this.imgFolder = imgFolder;
    this.imgFolder2 = imgFolder2;
    this.imgNext = imgNext;
    this.tvNameFolder = tvNameFolder;
    this.tvPathFolder = tvPathFolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attach, so the caller decides where the returned root goes.
   */
  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false keeps the returned view as the layout root; with attachToParent
   * true a null parent makes addView throw.
   */
  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so on a break it still holds the failing id. For example,
    // a missing tvPathFolder, checked last, is reported only if the four earlier views exist.
    int id;
    missingId: {
      id = R.id.imgFolder;
      ImageView imgFolder = ViewBindings.findChildViewById(rootView, id);
      if (imgFolder == null) {
        break missingId;
      }

      id = R.id.imgFolder_2;
      FrameLayout imgFolder2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFolder2 == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.tvNameFolder;
      TextView tvNameFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFolder == null) {
        break missingId;
      }

      id = R.id.tvPathFolder;
      TextView tvPathFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvPathFolder == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout only after every child is found, so a missing child is
      // reported before any type mismatch on the root.
      return new ItemFolderBinding((RelativeLayout) rootView, imgFolder, imgFolder2, imgNext,
          tvNameFolder, tvPathFolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
