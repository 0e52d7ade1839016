/*
 * Binds the panel_pe_adjustment layout: a root ConstraintLayout holding a FrameLayout, two
 * ImageViews, a RecyclerView and a RangeSeekBar. Either inflate overload builds the tree and hands
 * its root to bind. bind resolves the five children by id in order and returns the binding only
 * when all of them exist. Field names match the ids exactly, so R.id.slider fills slider, and so
 * on.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.syneno.slideshow.R;

public final class PanelPeAdjustmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final ImageView doneBtn;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * bind sets no adapter on this RecyclerView; it only stores the reference found under the id
   * options.
   */
  @NonNull
  public final RecyclerView options;

  @NonNull
  public final RangeSeekBar slider;

  private PanelPeAdjustmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adsContainer, @NonNull ImageView doneBtn, @NonNull ImageView ivRefresh,
      @NonNull RecyclerView options, @NonNull RangeSeekBar slider) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.doneBtn = doneBtn;
    this.ivRefresh = ivRefresh;
    this.options = options;
    this.slider = slider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelPeAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelPeAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachToRoot is false so the inflated root is returned; passing
    // true for attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.panel_pe_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelPeAdjustmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ids are tried as adsContainer, doneBtn, ivRefresh, options, slider; if, for example,
    // ivRefresh is absent, id holds R.id.ivRefresh at the break, and options and slider are never
    // searched.
    missingId: {
      id = R.id.adsContainer;
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      ImageView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.options;
      RecyclerView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.slider;
      RangeSeekBar slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      return new PanelPeAdjustmentBinding((ConstraintLayout) rootView, adsContainer, doneBtn,
          ivRefresh, options, slider);
    }
    // Reached only through a break, with id naming the missing view; the resource name gives the
    // message a readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
