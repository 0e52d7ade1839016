/*
 * Binds the item_pe_preset layout to typed fields: an icon, a ShapeableImageView preview, a
 * premium indicator, a plain background view and a text label under a ConstraintLayout root.
 * inflate builds the tree from the layout resource and passes it to bind, which can also wrap an
 * existing tree. bind resolves the five children in a fixed order and calls the private
 * constructor only when every one is found, so all fields are non-null. On the first failed lookup
 * it throws an exception naming that view's resource ID.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.syneno.slideshow.R;

public final class ItemPePresetBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconTool;

  @NonNull
  public final ShapeableImageView imagePreview;

  @NonNull
  public final ImageView premiumIcon;

  /**
   * Declared as a plain View, so the lookup below accepts a child of any view class with this ID.
   */
  @NonNull
  public final View strokeBg;

  @NonNull
  public final TextView transitionNameLabel;

  private ItemPePresetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconTool,
      @NonNull ShapeableImageView imagePreview, @NonNull ImageView premiumIcon,
      @NonNull View strokeBg, @NonNull TextView transitionNameLabel) {
    this.rootView = rootView;
    this.iconTool = iconTool;
    this.imagePreview = imagePreview;
    this.premiumIcon = premiumIcon;
    this.strokeBg = strokeBg;
    this.transitionNameLabel = transitionNameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout parameters from a container until the
   * caller adds it to one.
   */
  @NonNull
  public static ItemPePresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached and then adds the root with addView when asked, so bind sees the
   * root itself and not the parent. A null parent together with attachToParent true throws at
   * addView.
   */
  @NonNull
  public static ItemPePresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pe_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPePresetBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step stores the ID before searching, so a break leaves id pointing at the missing view;
    // views later in the sequence are not checked.
    missingId: {
      id = R.id.iconTool;
      ImageView iconTool = ViewBindings.findChildViewById(rootView, id);
      if (iconTool == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ShapeableImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.premium_icon;
      ImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumIcon == null) {
        break missingId;
      }

      id = R.id.strokeBg;
      View strokeBg = ViewBindings.findChildViewById(rootView, id);
      if (strokeBg == null) {
        break missingId;
      }

      id = R.id.transitionNameLabel;
      TextView transitionNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (transitionNameLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the supplied root is a ConstraintLayout.
      return new ItemPePresetBinding((ConstraintLayout) rootView, iconTool, imagePreview,
          premiumIcon, strokeBg, transitionNameLabel);
    }
    // Reached only by a break; resolves the stored ID to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
