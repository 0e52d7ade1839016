/*
 * Binds the item_pe_primary_sub layout, whose LinearLayout root contains an icon and a label. The
 * inflate overloads build the tree and hand it to bind, which looks up both children by ID and
 * throws with the name of the first one it cannot find. wrapAdjust has no lookup: it is the root
 * cast to LinearLayout, so it and getRoot return the same view.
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

public final class ItemPePrimarySubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Points at the root view itself rather than at a child, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout wrapAdjust;

  private ItemPePrimarySubBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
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
  public static ItemPePrimarySubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, then adds the root with addView when requested; parent must be non-null
   * in that case.
   */
  @NonNull
  public static ItemPePrimarySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pe_primary_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPePrimarySubBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Because id is set before each search, a break reports icon when both children are missing
    // and label only when icon was found.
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

      // Uses the root directly instead of a lookup; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout wrapAdjust = (LinearLayout) rootView;

      return new ItemPePrimarySubBinding((LinearLayout) rootView, icon, label, wrapAdjust);
    }
    // Runs only after a break and turns the stored ID into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
