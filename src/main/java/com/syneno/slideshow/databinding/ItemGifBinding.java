/*
 * Binds the item_gif layout, rooted in a FixedAspectRatioConstrainLayout from the app's customView
 * package, to three image-view fields. Both inflate overloads end in bind, which resolves the
 * three children in the order download, pro, image. It either returns a complete binding or throws
 * a NullPointerException naming the first id it could not find.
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
import com.syneno.slideshow.customView.FixedAspectRatioConstrainLayout;

public final class ItemGifBinding implements ViewBinding {
  @NonNull
  private final FixedAspectRatioConstrainLayout rootView;

  @NonNull
  public final ImageView btnItemGifDownload;

  @NonNull
  public final ImageView btnItemGifPro;

  @NonNull
  public final ImageView imgItemGif;

  private ItemGifBinding(@NonNull FixedAspectRatioConstrainLayout rootView,
      @NonNull ImageView btnItemGifDownload, @NonNull ImageView btnItemGifPro,
      @NonNull ImageView imgItemGif) {
    this.rootView = rootView;
    this.btnItemGifDownload = btnItemGifDownload;
    this.btnItemGifPro = btnItemGifPro;
    this.imgItemGif = imgItemGif;
  }

  /**
   * Return type is the custom layout class, so callers use its own methods without casting.
   */
  @Override
  @NonNull
  public FixedAspectRatioConstrainLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false keeps the returned view as the layout root; if attachToParent is
   * true, a null parent makes addView throw.
   */
  @NonNull
  public static ItemGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGifBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id, so after a break the message names the first of the three
    // views that was absent.
    int id;
    missingId: {
      id = R.id.btn_item_gif_download;
      ImageView btnItemGifDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnItemGifDownload == null) {
        break missingId;
      }

      id = R.id.btn_item_gif_pro;
      ImageView btnItemGifPro = ViewBindings.findChildViewById(rootView, id);
      if (btnItemGifPro == null) {
        break missingId;
      }

      id = R.id.img_item_gif;
      ImageView imgItemGif = ViewBindings.findChildViewById(rootView, id);
      if (imgItemGif == null) {
        break missingId;
      }

      // The root cast succeeds only if the inflated root is a FixedAspectRatioConstrainLayout or
      // subclass; otherwise ClassCastException.
      return new ItemGifBinding((FixedAspectRatioConstrainLayout) rootView, btnItemGifDownload,
          btnItemGifPro, imgItemGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
