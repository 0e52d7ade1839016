/*
 * Binds the item_pe_primary layout, a LinearLayout root holding an icon and a label. inflate
 * creates the tree and delegates to bind, which finds the two children by ID and fails with the
 * missing ID's name if either is absent. wrapAdjust has no lookup of its own: it is the root view
 * itself, so it and getRoot return the same object.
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

public final class ItemPePrimaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * The same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final LinearLayout wrapAdjust;

  private ItemPePrimaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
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
  public static ItemPePrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent only when attachToParent is true, and in that case parent must not be
   * null.
   */
  @NonNull
  public static ItemPePrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pe_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPePrimaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The first missing child ends the block with id still holding its ID, and the check for label
    // is skipped if icon is absent.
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

      // No search is needed because the layout's root carries this field; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout wrapAdjust = (LinearLayout) rootView;

      return new ItemPePrimaryBinding((LinearLayout) rootView, icon, label, wrapAdjust);
    }
    // Runs only after a break and converts the stored ID into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
