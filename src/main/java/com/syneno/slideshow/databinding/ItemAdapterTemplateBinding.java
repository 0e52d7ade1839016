/*
 * Holds typed references to the nine children of the item_adapter_template layout under its
 * ConstraintLayout root. The children are a CardView, three ImageViews, a LottieAnimationView, a
 * ProgressBar and three TextViews. Each inflate call creates a new view tree and a new holder for
 * it. bind can also wrap a view that is already inflated. bind resolves the IDs in a fixed order
 * and throws a NullPointerException naming the first absent one, so any holder it returns has
 * every field set.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syneno.slideshow.R;

public final class ItemAdapterTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvParent;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView imvPremium;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LottieAnimationView lottieViewNew;

  /**
   * Uses the same ID, progressAllTemplate, as a field in the tab-explore layout. findChildViewById
   * searches only below rootView, so each layout resolves its own ProgressBar.
   */
  @NonNull
  public final ProgressBar progressAllTemplate;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvNumberImage;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind is the only caller and passes only views it found.
   */
  private ItemAdapterTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvParent, @NonNull ImageView imgPreview, @NonNull ImageView imvPremium,
      @NonNull ImageView ivStatus, @NonNull LottieAnimationView lottieViewNew,
      @NonNull ProgressBar progressAllTemplate, @NonNull TextView tvDescribe,
      @NonNull TextView tvNumberImage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cvParent = cvParent;
    this.imgPreview = imgPreview;
    this.imvPremium = imvPremium;
    this.ivStatus = ivStatus;
    this.lottieViewNew = lottieViewNew;
    this.progressAllTemplate = progressAllTemplate;
    this.tvDescribe = tvDescribe;
    this.tvNumberImage = tvNumberImage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed at false, so the parent supplies layout params without receiving
    // the view.
    View root = inflater.inflate(R.layout.item_adapter_template, parent, false);
    // With attachToParent true the view is added right away; a null parent then throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterTemplateBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error after a break reports the right one.
    int id;
    missingId: {
      // Order matters only for the error: if cvParent and tvTime are both missing, cvParent is the
      // one reported.
      id = R.id.cvParent;
      CardView cvParent = ViewBindings.findChildViewById(rootView, id);
      if (cvParent == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.imvPremium;
      ImageView imvPremium = ViewBindings.findChildViewById(rootView, id);
      if (imvPremium == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.lottieViewNew;
      LottieAnimationView lottieViewNew = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewNew == null) {
        break missingId;
      }

      id = R.id.progressAllTemplate;
      ProgressBar progressAllTemplate = ViewBindings.findChildViewById(rootView, id);
      if (progressAllTemplate == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvNumberImage;
      TextView tvNumberImage = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberImage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException unless the
      // root is a ConstraintLayout.
      return new ItemAdapterTemplateBinding((ConstraintLayout) rootView, cvParent, imgPreview,
          imvPremium, ivStatus, lottieViewNew, progressAllTemplate, tvDescribe, tvNumberImage,
          tvTime);
    }
    // getResourceName converts the failing ID to package:type/name, which makes the thrown message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
