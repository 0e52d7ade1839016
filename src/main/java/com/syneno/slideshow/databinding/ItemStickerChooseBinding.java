/*
 * Binds the item_sticker_choose layout, a LinearLayout holding a sticker image and a line view.
 * inflate builds the views and bind finds both children by id, then wraps them with the root. A
 * missing child ends bind with a NullPointerException that names the missing resource. A root that
 * is not a LinearLayout throws ClassCastException once both children are found.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class ItemStickerChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChoosedSticker;

  /**
   * This field is typed as plain View, so only View members such as visibility or background are
   * available without a cast.
   */
  @NonNull
  public final View viewLineStickerChoosed;

  private ItemStickerChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChoosedSticker, @NonNull View viewLineStickerChoosed) {
    this.rootView = rootView;
    this.ivChoosedSticker = ivChoosedSticker;
    this.viewLineStickerChoosed = viewLineStickerChoosed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the method returns the LinearLayout root itself. It is
    // added to parent by hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sticker_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // iv_choosed_sticker is looked up first and view_line_sticker_choosed second. id tracks the
      // current lookup, so the exception after a break names the one that failed, for example
      // view_line_sticker_choosed when only the line is absent.
      id = R.id.iv_choosed_sticker;
      ImageView ivChoosedSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivChoosedSticker == null) {
        break missingId;
      }

      id = R.id.view_line_sticker_choosed;
      View viewLineStickerChoosed = ViewBindings.findChildViewById(rootView, id);
      if (viewLineStickerChoosed == null) {
        break missingId;
      }

      return new ItemStickerChooseBinding((LinearLayout) rootView, ivChoosedSticker,
          viewLineStickerChoosed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
