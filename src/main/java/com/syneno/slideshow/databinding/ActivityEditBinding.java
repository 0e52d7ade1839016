/*
 * Wraps the inflated editor screen so code reaches its children through typed final fields instead
 * of repeated findViewById calls. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up fifteen ids in a fixed order and builds the object only when all are
 * present. The first missing id aborts with a NullPointerException that names it. Six fields hold
 * nested bindings rather than views, so their panels' children are reached one level deeper, as
 * bottomText followed by that binding's own fields.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;
import com.theartofdev.edmodo.cropper.CropImageView;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Binding for R.layout.activity_edit: the photo editor with its layers, tool panels and toolbars.
 */
public final class ActivityEditBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's root class so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ConstraintLayout body;

  /**
   * Nested binding: bind found the panel's root view by id and wrapped it, so the panel's inner
   * controls are fields of PanelPeAdjustmentBinding, not of this class; bottomCrops,
   * bottomFilters, bottomSticker, bottomText and toolbar work the same way.
   */
  @NonNull
  public final PanelPeAdjustmentBinding bottomAdjustment;

  @NonNull
  public final PanelPeCropBinding bottomCrops;

  @NonNull
  public final PanelPeFilterBinding bottomFilters;

  @NonNull
  public final RecyclerView bottomPrimary;

  @NonNull
  public final PanelPeStickerBinding bottomSticker;

  @NonNull
  public final PanelPeText2Binding bottomText;

  @NonNull
  public final ImageView imgModuleDone;

  @NonNull
  public final CropImageView layerCrop;

  @NonNull
  public final ImageFilterView layerDefault;

  @NonNull
  public final PhotoEditorView layerEmojiText;

  @NonNull
  public final TopBarCloseSubmitBinding toolbar;

  @NonNull
  public final LinearLayout toolbarModule;

  @NonNull
  public final TextView tvModuleTitle;

  private ActivityEditBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView, @NonNull ConstraintLayout body, @NonNull PanelPeAdjustmentBinding bottomAdjustment, @NonNull PanelPeCropBinding bottomCrops, @NonNull PanelPeFilterBinding bottomFilters, @NonNull RecyclerView bottomPrimary, @NonNull PanelPeStickerBinding bottomSticker, @NonNull PanelPeText2Binding bottomText, @NonNull ImageView imgModuleDone, @NonNull CropImageView layerCrop, @NonNull ImageFilterView layerDefault, @NonNull PhotoEditorView layerEmojiText, @NonNull TopBarCloseSubmitBinding toolbar, @NonNull LinearLayout toolbarModule, @NonNull TextView tvModuleTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.body = body;
    this.bottomAdjustment = bottomAdjustment;
    this.bottomCrops = bottomCrops;
    this.bottomFilters = bottomFilters;
    this.bottomPrimary = bottomPrimary;
    this.bottomSticker = bottomSticker;
    this.bottomText = bottomText;
    this.imgModuleDone = imgModuleDone;
    this.layerCrop = layerCrop;
    this.layerDefault = layerDefault;
    this.layerEmojiText = layerEmojiText;
    this.toolbar = toolbar;
    this.toolbarModule = toolbarModule;
    this.tvModuleTitle = tvModuleTitle;
  }

  /**
   * Returns the view that the ViewBinding contract exposes, the one to pass to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes produce no parent LayoutParams until
   * it is added somewhere.
   */
  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: with true, LayoutInflater returns the parent rather
    // than the new root, and bind would then search and cast the wrong view. Passing parent still
    // turns the root's layout attributes into LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.activity_edit, parent, false);
    // The root is attached by hand instead, so a caller passing true must also pass a non-null
    // parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout holding every id below. A root of another
   * class passes the lookups but fails the cast at the end with ClassCastException.
   */
  @NonNull
  public static ActivityEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, and a null result breaks out of this
    // labelled block, so the code after the block knows which lookup failed. Lookups run top to
    // bottom: with both adView and body missing, only adView is reported.
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.body;
      ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bottom_adjustment;
      View bottomAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdjustment == null) {
        break missingId;
      }
      // Only the resulting binding is kept, not the bare View, so the field gives direct access to
      // the panel's own views.
      PanelPeAdjustmentBinding binding_bottomAdjustment = PanelPeAdjustmentBinding.bind(bottomAdjustment);

      id = R.id.bottom_crops;
      View bottomCrops = ViewBindings.findChildViewById(rootView, id);
      if (bottomCrops == null) {
        break missingId;
      }
      PanelPeCropBinding binding_bottomCrops = PanelPeCropBinding.bind(bottomCrops);

      id = R.id.bottom_filters;
      View bottomFilters = ViewBindings.findChildViewById(rootView, id);
      if (bottomFilters == null) {
        break missingId;
      }
      PanelPeFilterBinding binding_bottomFilters = PanelPeFilterBinding.bind(bottomFilters);

      id = R.id.bottom_primary;
      RecyclerView bottomPrimary = ViewBindings.findChildViewById(rootView, id);
      if (bottomPrimary == null) {
        break missingId;
      }

      id = R.id.bottom_sticker;
      View bottomSticker = ViewBindings.findChildViewById(rootView, id);
      if (bottomSticker == null) {
        break missingId;
      }
      PanelPeStickerBinding binding_bottomSticker = PanelPeStickerBinding.bind(bottomSticker);

      id = R.id.bottom_text;
      View bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }
      PanelPeText2Binding binding_bottomText = PanelPeText2Binding.bind(bottomText);

      id = R.id.img_module_done;
      ImageView imgModuleDone = ViewBindings.findChildViewById(rootView, id);
      if (imgModuleDone == null) {
        break missingId;
      }

      id = R.id.layer_crop;
      CropImageView layerCrop = ViewBindings.findChildViewById(rootView, id);
      if (layerCrop == null) {
        break missingId;
      }

      id = R.id.layer_default;
      ImageFilterView layerDefault = ViewBindings.findChildViewById(rootView, id);
      if (layerDefault == null) {
        break missingId;
      }

      id = R.id.layer_emoji_text;
      PhotoEditorView layerEmojiText = ViewBindings.findChildViewById(rootView, id);
      if (layerEmojiText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      TopBarCloseSubmitBinding binding_toolbar = TopBarCloseSubmitBinding.bind(toolbar);

      id = R.id.toolbar_module;
      LinearLayout toolbarModule = ViewBindings.findChildViewById(rootView, id);
      if (toolbarModule == null) {
        break missingId;
      }

      id = R.id.tv_module_title;
      TextView tvModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast here is where a root that is not a
      // ConstraintLayout fails.
      return new ActivityEditBinding((ConstraintLayout) rootView, adView, body, binding_bottomAdjustment, binding_bottomCrops, binding_bottomFilters, bottomPrimary, binding_bottomSticker, binding_bottomText, imgModuleDone, layerCrop, layerDefault, layerEmojiText, binding_toolbar, toolbarModule, tvModuleTitle);
    }
    // getResourceName turns the failing int id into a readable name such as
    // com.syneno.slideshow:id/body, so the message points at the layout entry rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
