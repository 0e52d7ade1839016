/*
 * Wraps the inflated toolbar layout so its RelativeLayout root and seven child views are reachable
 * as typed fields instead of repeated id lookups. Both inflate overloads build the view tree and
 * hand it to bind, and bind can also wrap a tree that was inflated elsewhere. bind looks each
 * child up once, in a fixed order, and either returns a fully filled instance or throws, so a
 * returned binding never has a null field.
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

public final class LayoutToolbarBinding implements ViewBinding {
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
  public final ImageView imgSaveNew;

  @NonNull
  public final RelativeLayout toolbarEdit;

  @NonNull
  public final RelativeLayout toolbarMain;

  /**
   * Private, so instances come only from bind, which passes views it has already null-checked.
   */
  private LayoutToolbarBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSave,
      @NonNull ImageView imgBack, @NonNull ImageView imgCancelEdit,
      @NonNull ImageView imgDoneEdit, @NonNull ImageView imgSaveNew,
      @NonNull RelativeLayout toolbarEdit, @NonNull RelativeLayout toolbarMain) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.imgBack = imgBack;
    this.imgCancelEdit = imgCancelEdit;
    this.imgDoneEdit = imgDoneEdit;
    this.imgSaveNew = imgSaveNew;
    this.toolbarEdit = toolbarEdit;
    this.toolbarMain = toolbarMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no parent layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent, when given, only supplies layout params,
    // and addView does the attaching. This way bind always receives the layout's own root rather
    // than the parent. If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the first view that was not found;
    // the success path returns from inside the block and never reaches the throw.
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

      id = R.id.img_save_new;
      ImageView imgSaveNew = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveNew == null) {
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

      // Reached only when all seven lookups succeed; a root that is not a RelativeLayout fails
      // here with a ClassCastException.
      return new LayoutToolbarBinding((RelativeLayout) rootView, btnSave, imgBack, imgCancelEdit,
          imgDoneEdit, imgSaveNew, toolbarEdit, toolbarMain);
    }
    // Example: if btn_save and imgBack are found but img_cancel_edit is not, id still holds
    // R.id.img_cancel_edit and the message ends with its full name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
