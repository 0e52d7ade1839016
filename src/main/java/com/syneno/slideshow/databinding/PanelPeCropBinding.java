/*
 * Holds typed references to the views of the crop panel layout: a ScrollView root, four
 * LinearLayout aspect-ratio rows, two LinearLayout sections, and four included items, each wrapped
 * in an ItemPePrimarySubBinding. A caller either inflates the layout with one of the inflate
 * overloads or passes an already inflated root to bind. Both paths end in bind, which looks up
 * each child by id and then calls the private constructor. The object only keeps references set
 * once in the constructor, so it reflects whichever view tree it was bound to.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class PanelPeCropBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout bottomAspectRatioFourThree;

  @NonNull
  public final LinearLayout bottomAspectRatioFree;

  @NonNull
  public final LinearLayout bottomAspectRatioOneOne;

  @NonNull
  public final LinearLayout bottomAspectRatioSixteenNine;

  /**
   * Each of these four fields holds the binding of an included layout, not the view itself. Its
   * root is the view that bind finds under the matching id.
   */
  @NonNull
  public final ItemPePrimarySubBinding btnFlipHorizontal;

  @NonNull
  public final ItemPePrimarySubBinding btnFlipVertical;

  @NonNull
  public final ItemPePrimarySubBinding btnRatio;

  @NonNull
  public final ItemPePrimarySubBinding btnRotate;

  @NonNull
  public final LinearLayout sectionAspectRatio;

  @NonNull
  public final LinearLayout sectionCrop;

  private PanelPeCropBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout bottomAspectRatioFourThree,
      @NonNull LinearLayout bottomAspectRatioFree, @NonNull LinearLayout bottomAspectRatioOneOne,
      @NonNull LinearLayout bottomAspectRatioSixteenNine,
      @NonNull ItemPePrimarySubBinding btnFlipHorizontal,
      @NonNull ItemPePrimarySubBinding btnFlipVertical,
      @NonNull ItemPePrimarySubBinding btnRatio,
      @NonNull ItemPePrimarySubBinding btnRotate, @NonNull LinearLayout sectionAspectRatio,
      @NonNull LinearLayout sectionCrop) {
    this.rootView = rootView;
    this.bottomAspectRatioFourThree = bottomAspectRatioFourThree;
    this.bottomAspectRatioFree = bottomAspectRatioFree;
    this.bottomAspectRatioOneOne = bottomAspectRatioOneOne;
    this.bottomAspectRatioSixteenNine = bottomAspectRatioSixteenNine;
    this.btnFlipHorizontal = btnFlipHorizontal;
    this.btnFlipVertical = btnFlipVertical;
    this.btnRatio = btnRatio;
    this.btnRotate = btnRotate;
    this.sectionAspectRatio = sectionAspectRatio;
    this.sectionCrop = sectionCrop;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelPeCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the panel's root gets no layout params from a container and
    // is not attached. The caller adds it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelPeCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. With false,
    // the inflater returns the panel's own root instead of the parent, which is what bind needs.
    // Attaching is done by hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.panel_pe_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelPeCropBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first missing view. For example, if both btnRatio
    // and section_crop are absent, id is left at btnRatio and only that name is reported.
    missingId: {
      id = R.id.bottom_aspect_ratio_four_three;
      LinearLayout bottomAspectRatioFourThree = ViewBindings.findChildViewById(rootView, id);
      if (bottomAspectRatioFourThree == null) {
        break missingId;
      }

      id = R.id.bottom_aspect_ratio_free;
      LinearLayout bottomAspectRatioFree = ViewBindings.findChildViewById(rootView, id);
      if (bottomAspectRatioFree == null) {
        break missingId;
      }

      id = R.id.bottom_aspect_ratio_one_one;
      LinearLayout bottomAspectRatioOneOne = ViewBindings.findChildViewById(rootView, id);
      if (bottomAspectRatioOneOne == null) {
        break missingId;
      }

      id = R.id.bottom_aspect_ratio_sixteen_nine;
      LinearLayout bottomAspectRatioSixteenNine = ViewBindings.findChildViewById(rootView, id);
      if (bottomAspectRatioSixteenNine == null) {
        break missingId;
      }

      id = R.id.btnFlipHorizontal;
      // Included items are fetched as plain Views because the id sits on the included layout's
      // root. The typed field comes from passing that root to ItemPePrimarySubBinding.bind.
      View btnFlipHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (btnFlipHorizontal == null) {
        break missingId;
      }
      ItemPePrimarySubBinding binding_btnFlipHorizontal = ItemPePrimarySubBinding.bind(btnFlipHorizontal);

      id = R.id.btnFlipVertical;
      View btnFlipVertical = ViewBindings.findChildViewById(rootView, id);
      if (btnFlipVertical == null) {
        break missingId;
      }
      ItemPePrimarySubBinding binding_btnFlipVertical = ItemPePrimarySubBinding.bind(btnFlipVertical);

      id = R.id.btnRatio;
      View btnRatio = ViewBindings.findChildViewById(rootView, id);
      if (btnRatio == null) {
        break missingId;
      }
      ItemPePrimarySubBinding binding_btnRatio = ItemPePrimarySubBinding.bind(btnRatio);

      id = R.id.btnRotate;
      View btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }
      ItemPePrimarySubBinding binding_btnRotate = ItemPePrimarySubBinding.bind(btnRotate);

      id = R.id.sectionAspectRatio;
      LinearLayout sectionAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (sectionAspectRatio == null) {
        break missingId;
      }

      id = R.id.section_crop;
      LinearLayout sectionCrop = ViewBindings.findChildViewById(rootView, id);
      if (sectionCrop == null) {
        break missingId;
      }

      // The root is cast to ScrollView without a check, so a tree whose root is another type
      // throws ClassCastException here, after every child was found.
      return new PanelPeCropBinding((ScrollView) rootView, bottomAspectRatioFourThree,
          bottomAspectRatioFree, bottomAspectRatioOneOne, bottomAspectRatioSixteenNine,
          binding_btnFlipHorizontal, binding_btnFlipVertical, binding_btnRatio, binding_btnRotate,
          sectionAspectRatio, sectionCrop);
    }
    // The id becomes its full resource name, e.g. "com.syneno.slideshow:id/section_crop", so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, not by returning null, so callers never receive a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
