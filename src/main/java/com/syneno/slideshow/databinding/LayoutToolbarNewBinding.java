/*
 * Binds the new toolbar layout to typed fields: the same views as LayoutToolbarBinding except
 * imgSaveNew, so six children under a RelativeLayout root. The inflate overloads create the tree
 * from R.layout.layout_toolbar_new and pass it to bind, which either returns a binding whose
 * fields are all non-null or throws, naming the first missing id.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class LayoutToolbarNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCancelEdit;

  @NonNull
  public final ImageView imgDoneEdit;

  @NonNull
  public final RelativeLayout toolbarEdit;

  @NonNull
  public final RelativeLayout toolbarMain;

  /**
   * Only bind calls this, passing six children that it has already checked for null.
   */
  private LayoutToolbarNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSave,
      @NonNull ImageView imgBack, @NonNull ImageView imgCancelEdit,
      @NonNull ImageView imgDoneEdit, @NonNull RelativeLayout toolbarEdit,
      @NonNull RelativeLayout toolbarMain) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.imgBack = imgBack;
    this.imgCancelEdit = imgCancelEdit;
    this.imgDoneEdit = imgDoneEdit;
    this.toolbarEdit = toolbarEdit;
    this.toolbarMain = toolbarMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind gets the inflated RelativeLayout and not the
    // parent; attachToParent set to true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.layout_toolbar_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first null; because id is set before each search,
    // the throw below reports exactly that view and none checked later.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_cancel_edit;
      ImageView imgCancelEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelEdit == null) {
        break missingId;
      }

      id = R.id.img_done_edit;
      ImageView imgDoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgDoneEdit == null) {
        break missingId;
      }

      id = R.id.toolbar_edit;
      RelativeLayout toolbarEdit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEdit == null) {
        break missingId;
      }

      id = R.id.toolbar_main;
      RelativeLayout toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a RelativeLayout, or a ClassCastException
      // is thrown after every child was found.
      return new LayoutToolbarNewBinding((RelativeLayout) rootView, btnSave, imgBack, imgCancelEdit,
          imgDoneEdit, toolbarEdit, toolbarMain);
    }
    // Example: if all ids up to toolbar_edit resolve but toolbar_main does not, id is
    // R.id.toolbar_main and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
