/*
 * Binds a ConstraintLayout root to five required descendants: a BottomNavigationView, two
 * ImageViews and two nested ConstraintLayouts. The inflate overloads build the view tree,
 * optionally attach it, and delegate to bind. bind resolves each id in a fixed order and throws
 * with the resource name of the first one not found, so every field of a constructed binding is
 * non-null.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.syneno.slideshow.R;

public final class LayoutRatioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomRation;

  @NonNull
  public final ImageView btnRatioClose;

  @NonNull
  public final ImageView btnRatioSelect;

  @NonNull
  public final ConstraintLayout layoutGifSelectController;

  @NonNull
  public final ConstraintLayout view6;

  private LayoutRatioBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomRation, @NonNull ImageView btnRatioClose,
      @NonNull ImageView btnRatioSelect, @NonNull ConstraintLayout layoutGifSelectController,
      @NonNull ConstraintLayout view6) {
    this.rootView = rootView;
    this.bottomRation = bottomRation;
    this.btnRatioClose = btnRatioClose;
    this.btnRatioSelect = btnRatioSelect;
    this.layoutGifSelectController = layoutGifSelectController;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent's LayoutParams apply to the
    // root's layout attributes; attaching, when requested, follows by hand.
    View root = inflater.inflate(R.layout.layout_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatioBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // If btn_ratio_close and view6 are both absent, the message names btn_ratio_close, the earlier
    // lookup.
    missingId: {
      // LayoutRatio2Binding looks up the same id constant; each binding searches only beneath its
      // own root, so the two never clash.
      id = R.id.bottom_ration;
      BottomNavigationView bottomRation = ViewBindings.findChildViewById(rootView, id);
      if (bottomRation == null) {
        break missingId;
      }

      id = R.id.btn_ratio_close;
      ImageView btnRatioClose = ViewBindings.findChildViewById(rootView, id);
      if (btnRatioClose == null) {
        break missingId;
      }

      id = R.id.btn_ratio_select;
      ImageView btnRatioSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnRatioSelect == null) {
        break missingId;
      }

      id = R.id.layout_gif_select_controller;
      // The result is cast to ConstraintLayout; a view of another class under this id throws
      // ClassCastException rather than reaching the missing-view message.
      ConstraintLayout layoutGifSelectController = ViewBindings.findChildViewById(rootView, id);
      if (layoutGifSelectController == null) {
        break missingId;
      }

      id = R.id.view6;
      ConstraintLayout view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The fields are assigned only here, after every lookup succeeded; a root of another type
      // than ConstraintLayout throws ClassCastException at this cast.
      return new LayoutRatioBinding((ConstraintLayout) rootView, bottomRation, btnRatioClose,
          btnRatioSelect, layoutGifSelectController, view6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
