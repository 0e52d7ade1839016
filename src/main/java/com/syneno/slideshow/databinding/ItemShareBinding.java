/*
 * Binds the item_share layout, an icon with a text label inside a ConstraintLayout root. inflate
 * builds the views and passes the root to bind, which finds both children by id and stops at the
 * first one missing. bind can be reused on an already inflated view of this layout, for example
 * one being recycled.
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

import com.syneno.slideshow.R;

public final class ItemShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgItemShare;

  @NonNull
  public final TextView tvItemShare;

  private ItemShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgItemShare,
      @NonNull TextView tvItemShare) {
    this.rootView = rootView;
    this.imgItemShare = imgItemShare;
    this.tvItemShare = tvItemShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the item root. The explicit addView
    // afterwards attaches it only when asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // img_item_share is checked before tv_item_share, so a layout missing both reports only
      // img_item_share. id keeps the value of the lookup that failed for use in the message.
      id = R.id.img_item_share;
      ImageView imgItemShare = ViewBindings.findChildViewById(rootView, id);
      if (imgItemShare == null) {
        break missingId;
      }

      id = R.id.tv_item_share;
      TextView tvItemShare = ViewBindings.findChildViewById(rootView, id);
      if (tvItemShare == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type throws
      // ClassCastException rather than the missing-view exception.
      return new ItemShareBinding((ConstraintLayout) rootView, imgItemShare, tvItemShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
