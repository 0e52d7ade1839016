/*
 * Holds typed references to the twelve child views of the fragment_template layout under its
 * ConstraintLayout root. The children are image views, layouts, a Lottie animation view, a
 * RecyclerView, a RangeSeekBar, a PreviewTemplateView and text views. An instance comes from
 * inflate, which inflates without attaching and then calls bind, or from bind on an existing root.
 * bind resolves the IDs one after another. The first ID it can't find stops the search and is
 * reported by resource name in a NullPointerException, so a partly filled instance never exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jaygoo.widget.RangeSeekBar;
import com.syneno.slideshow.R;
import com.syneno.slideshow.imagetovideo.PreviewTemplateView;

public final class FragmentTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final LinearLayout layoutAds;

  @NonNull
  public final FrameLayout layoutPreview;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RecyclerView rcvImageTemplate;

  @NonNull
  public final RangeSeekBar sbController;

  @NonNull
  public final PreviewTemplateView templateView;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txtSaveVideo;

  /**
   * Typed only as View, so widget-specific methods need a cast by the caller.
   */
  @NonNull
  public final View viewTemplateNew;

  /**
   * Private so that construction always goes through bind, which supplies only views it has found.
   */
  private FragmentTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPlay,
      @NonNull LinearLayout layoutAds, @NonNull FrameLayout layoutPreview,
      @NonNull LottieAnimationView lottieView, @NonNull RecyclerView rcvImageTemplate,
      @NonNull RangeSeekBar sbController, @NonNull PreviewTemplateView templateView,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvDuration, @NonNull TextView txt1,
      @NonNull TextView txtSaveVideo, @NonNull View viewTemplateNew) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.layoutAds = layoutAds;
    this.layoutPreview = layoutPreview;
    this.lottieView = lottieView;
    this.rcvImageTemplate = rcvImageTemplate;
    this.sbController = sbController;
    this.templateView = templateView;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDuration = tvDuration;
    this.txt1 = txt1;
    this.txtSaveVideo = txtSaveVideo;
    this.viewTemplateNew = viewTemplateNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed at false, so the parent only provides layout params
    // during inflation.
    View root = inflater.inflate(R.layout.fragment_template, parent, false);
    // Attaching happens here, after inflation. If parent is null while attachToParent is true,
    // addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it names exactly the view that
    // was not found.
    int id;
    missingId: {
      // Lookups run in this fixed order. If both btnPlay and layout_ads are absent, only btnPlay
      // is reported, because the first failure breaks out of the block.
      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layoutPreview;
      FrameLayout layoutPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreview == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.rcvImageTemplate;
      RecyclerView rcvImageTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rcvImageTemplate == null) {
        break missingId;
      }

      id = R.id.sbController;
      // RangeSeekBar comes from an external widget library. The lookup only checks the ID and
      // casts, so the layout must declare that same class under sbController.
      RangeSeekBar sbController = ViewBindings.findChildViewById(rootView, id);
      if (sbController == null) {
        break missingId;
      }

      id = R.id.templateView;
      // PreviewTemplateView is an app class. A plain View under this ID would fail with
      // ClassCastException here, not with the missing-view error.
      PreviewTemplateView templateView = ViewBindings.findChildViewById(rootView, id);
      if (templateView == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The field txt1 is filled from resource ID txt_1; searching the layout for the field name
      // will not find it.
      id = R.id.txt_1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txtSaveVideo;
      TextView txtSaveVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtSaveVideo == null) {
        break missingId;
      }

      id = R.id.viewTemplateNew;
      View viewTemplateNew = ViewBindings.findChildViewById(rootView, id);
      if (viewTemplateNew == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new FragmentTemplateBinding((ConstraintLayout) rootView, btnPlay, layoutAds,
          layoutPreview, lottieView, rcvImageTemplate, sbController, templateView, tvCurrentTime,
          tvDuration, txt1, txtSaveVideo, viewTemplateNew);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form, which is clearer in the message than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
