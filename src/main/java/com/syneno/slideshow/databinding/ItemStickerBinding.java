/*
 * Binds the item_sticker layout, whose OneOneRelativeLayout root contains a main image and a
 * second image, imgPro. inflate creates the tree, and bind resolves both images by id before
 * wrapping them with the root. If either image is absent, bind throws a NullPointerException
 * carrying that view's resource name.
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

import com.syneno.slideshow.R;
import com.syneno.slideshow.customView.OneOneRelativeLayout;

public final class ItemStickerBinding implements ViewBinding {
  @NonNull
  private final OneOneRelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgPro;

  private ItemStickerBinding(@NonNull OneOneRelativeLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgPro) {
    this.rootView = rootView;
    this.img = img;
    this.imgPro = imgPro;
  }

  @Override
  @NonNull
  public OneOneRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. The root is added to it afterwards when
    // attachToParent is true, so a null parent is valid only when not attaching.
    View root = inflater.inflate(R.layout.item_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // img is checked before img_pro, so a layout missing both reports img. id retains whichever
      // identifier failed.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_pro;
      ImageView imgPro = ViewBindings.findChildViewById(rootView, id);
      if (imgPro == null) {
        break missingId;
      }

      // The cast to OneOneRelativeLayout happens only after both images are found. A root of
      // another type therefore throws ClassCastException here.
      return new ItemStickerBinding((OneOneRelativeLayout) rootView, img, imgPro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
