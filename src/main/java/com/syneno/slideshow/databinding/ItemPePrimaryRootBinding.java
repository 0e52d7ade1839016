/*
 * Binds the item_pe_primary_root layout, a LinearLayout root with an icon and a label. Both
 * inflate overloads create the tree from that resource and delegate to bind, which finds the two
 * children by ID and throws with the first missing ID's name. wrapAdjust is the root view itself,
 * so the field and getRoot refer to one object.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class ItemPePrimaryRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Not a separate child but the root, cast in bind; changes made through it affect getRoot too.
   */
  @NonNull
  public final LinearLayout wrapAdjust;

  private ItemPePrimaryRootBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull LinearLayout wrapAdjust) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.wrapAdjust = wrapAdjust;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPePrimaryRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters during inflation; attaching is a separate addView call
   * that requires a non-null parent.
   */
  @NonNull
  public static ItemPePrimaryRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pe_primary_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPePrimaryRootBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id tracks the view being searched for, so a break leaves it naming the first absent child,
    // icon before label.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root doubles as wrapAdjust, so no lookup is made; a root of any type other than
      // LinearLayout throws ClassCastException here.
      LinearLayout wrapAdjust = (LinearLayout) rootView;

      return new ItemPePrimaryRootBinding((LinearLayout) rootView, icon, label, wrapAdjust);
    }
    // Reached only by a break; the stored ID is resolved to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
