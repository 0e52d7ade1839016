/*
 * Binds the template preview layout's animation view and four text views to final fields. inflate
 * builds R.layout.fragment_item_preview_template and always passes its root to bind. bind requires
 * all five ids under the root and a ConstraintLayout root; otherwise it throws before any instance
 * exists.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syneno.slideshow.R;

public final class FragmentItemPreviewTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Lottie animation view; the binding only holds the reference and sets no animation on it.
   */
  @NonNull
  public final LottieAnimationView lvPreview;

  @NonNull
  public final TextView tvCountImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUse;

  private FragmentItemPreviewTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lvPreview, @NonNull TextView tvCountImage,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.lvPreview = lvPreview;
    this.tvCountImage = tvCountImage;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemPreviewTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root has no parent, and its XML layout attributes
    // are not converted into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemPreviewTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_item_preview_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemPreviewTemplateBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in `id`.
    int id;
    // Checked in the order lvPreview, tvCountImage, tvName, tvTime, tvUse. If tvName is missing,
    // id still holds R.id.tvName when the block is left, and the later two are never searched.
    missingId: {
      id = R.id.lvPreview;
      // A view with this id that is not a LottieAnimationView fails the implicit cast with
      // ClassCastException instead of being treated as missing.
      LottieAnimationView lvPreview = ViewBindings.findChildViewById(rootView, id);
      if (lvPreview == null) {
        break missingId;
      }

      id = R.id.tvCountImage;
      TextView tvCountImage = ViewBindings.findChildViewById(rootView, id);
      if (tvCountImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUse;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // Only reached once all five lookups returned non-null; the root cast fails if the layout
      // root is not a ConstraintLayout.
      return new FragmentItemPreviewTemplateBinding((ConstraintLayout) rootView, lvPreview,
          tvCountImage, tvName, tvTime, tvUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
