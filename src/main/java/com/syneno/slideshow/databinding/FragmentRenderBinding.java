/*
 * Wraps the view tree inflated from R.layout.fragment_render so callers reach eighteen child views
 * through typed final fields instead of their own findViewById calls. Both inflate overloads build
 * the tree and pass it to bind. bind looks up each required id under the root in a fixed order and
 * throws on the first one it cannot find; otherwise it hands every view to the private
 * constructor. Holders keep the returned instance, show getRoot and read the fields afterwards.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class FragmentRenderBinding implements ViewBinding {
  /**
   * Top of the inflated layout. bind casts the passed view to RelativeLayout, so binding a tree
   * whose root has another type fails with ClassCastException after all lookups have succeeded.
   */
  @NonNull
    private final RelativeLayout rootView;

  /**
   * Every public field is assigned once, in the constructor, and is never null, because bind only
   * constructs the object after all eighteen lookups returned a view; holders can use them without
   * null checks.
   */
  @NonNull
    public final ImageView btnCancelRender;

  @NonNull
    public final FrameLayout frameAd2;

  @NonNull
    public final Guideline guideline;

  @NonNull
    public final ImageView imgRender;

  @NonNull
    public final FrameLayout layoutAd;

  @NonNull
    public final LinearLayout layoutAds;

  @NonNull
    public final ProgressBar progressPercentRender;

  @NonNull
    public final TextView txt1;

  @NonNull
    public final TextView txt2;

  @NonNull
    public final TextView txt3;

  @NonNull
    public final TextView txt4;

  @NonNull
    public final TextView txt5;

  @NonNull
    public final TextView txtA;

  @NonNull
    public final TextView txtEstimeTime;

  @NonNull
    public final TextView txtFolder;

  @NonNull
    public final TextView txtPercent;

  @NonNull
    public final TextView txtQuality;

  @NonNull
    public final TextView txtTextRender;

  /**
   * Private so that bind is the only way to build an instance, which keeps the non-null guarantee
   * on the fields.
   */
  private FragmentRenderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCancelRender, @NonNull FrameLayout frameAd2,
      @NonNull Guideline guideline, @NonNull ImageView imgRender, @NonNull FrameLayout layoutAd,
      @NonNull LinearLayout layoutAds, @NonNull ProgressBar progressPercentRender,
      @NonNull TextView txt1, @NonNull TextView txt2, @NonNull TextView txt3, @NonNull TextView txt4,
      @NonNull TextView txt5, @NonNull TextView txtA, @NonNull TextView txtEstimeTime,
      @NonNull TextView txtFolder, @NonNull TextView txtPercent, @NonNull TextView txtQuality,
      @NonNull TextView txtTextRender) {
    this.rootView = rootView;
    this.btnCancelRender = btnCancelRender;
    this.frameAd2 = frameAd2;
    this.guideline = guideline;
    this.imgRender = imgRender;
    this.layoutAd = layoutAd;
    this.layoutAds = layoutAds;
    this.progressPercentRender = progressPercentRender;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txtA = txtA;
    this.txtEstimeTime = txtEstimeTime;
    this.txtFolder = txtFolder;
    this.txtPercent = txtPercent;
    this.txtQuality = txtQuality;
    this.txtTextRender = txtTextRender;
  }

  /**
   * Returns the same root instance on every call; this is the view a caller adds to the screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentRenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for the root from the
    // parent while still returning the layout root itself, which bind needs; attaching here would
    // return the parent instead.
    View root = inflater.inflate(R.layout.fragment_render, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break leaves this block, skipping the constructor call and falling through to the
    // exception below; reaching the return means all eighteen views were found.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that came back
      // empty, which the exception message then reports.
      id = R.id.btn_cancel_render;
      ImageView btnCancelRender = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRender == null) {
        break missingId;
      }

      id = R.id.frame_ad_2;
      FrameLayout frameAd2 = ViewBindings.findChildViewById(rootView, id);
      if (frameAd2 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_render;
      ImageView imgRender = ViewBindings.findChildViewById(rootView, id);
      if (imgRender == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.progressPercentRender;
      ProgressBar progressPercentRender = ViewBindings.findChildViewById(rootView, id);
      if (progressPercentRender == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt5;
      TextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txtA;
      TextView txtA = ViewBindings.findChildViewById(rootView, id);
      if (txtA == null) {
        break missingId;
      }

      id = R.id.txt_estime_time;
      TextView txtEstimeTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEstimeTime == null) {
        break missingId;
      }

      id = R.id.txt_folder;
      TextView txtFolder = ViewBindings.findChildViewById(rootView, id);
      if (txtFolder == null) {
        break missingId;
      }

      id = R.id.txt_percent;
      TextView txtPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtPercent == null) {
        break missingId;
      }

      id = R.id.txt_quality;
      TextView txtQuality = ViewBindings.findChildViewById(rootView, id);
      if (txtQuality == null) {
        break missingId;
      }

      id = R.id.txt_text_render;
      TextView txtTextRender = ViewBindings.findChildViewById(rootView, id);
      if (txtTextRender == null) {
        break missingId;
      }

      return new FragmentRenderBinding((RelativeLayout) rootView, btnCancelRender, frameAd2,
          guideline, imgRender, layoutAd, layoutAds, progressPercentRender, txt1, txt2, txt3, txt4,
          txt5, txtA, txtEstimeTime, txtFolder, txtPercent, txtQuality, txtTextRender);
    }
    // getResourceName turns the int id into package:type/entry form; for example, if txt1 and txt2
    // are found but txt3 is absent, the message ends with the app package followed by :id/txt3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
