/*
 * Gives typed access to the eight child views of fragment_video_saved under a ConstraintLayout
 * root. The children are two RelativeLayouts, two ImageViews, two FrameLayouts, a TabLayout and a
 * ViewPager. A caller gets an instance from inflate, which inflates unattached and then binds, or
 * from bind on an existing view. bind searches the IDs one by one and either returns a holder with
 * every field set or throws, naming the first absent ID. Callers therefore never need null checks
 * on the fields.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syneno.slideshow.R;

public final class FragmentVideoSavedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView btnBack;

  /**
   * frameAd and layoutAd are both FrameLayouts, bound from the separate IDs frame_ad and
   * layout_ad.
   */
  @NonNull
  public final FrameLayout frameAd;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final RelativeLayout layoutGift;

  /**
   * Filled from resource ID tl_galery_category, and the field name keeps that spelling; renaming
   * one side breaks the link.
   */
  @NonNull
  public final TabLayout tlGaleryCategory;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private FragmentVideoSavedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageView btnBack,
      @NonNull FrameLayout frameAd, @NonNull ImageView imgGift, @NonNull FrameLayout layoutAd,
      @NonNull RelativeLayout layoutGift, @NonNull TabLayout tlGaleryCategory,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnBack = btnBack;
    this.frameAd = frameAd;
    this.imgGift = imgGift;
    this.layoutAd = layoutAd;
    this.layoutGift = layoutGift;
    this.tlGaleryCategory = tlGaleryCategory;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater never attaches the view itself, whatever attachToParent says.
    View root = inflater.inflate(R.layout.fragment_video_saved, parent, false);
    // Manual attachment. With a null parent and true, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoSavedBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the error path can report which one failed.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are absent. For example, if both
      // btn_back and view_pager are missing, btn_back is named.
      id = R.id.action_bar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.frame_ad;
      FrameLayout frameAd = ViewBindings.findChildViewById(rootView, id);
      if (frameAd == null) {
        break missingId;
      }

      id = R.id.img_gift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layout_gift;
      RelativeLayout layoutGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutGift == null) {
        break missingId;
      }

      id = R.id.tl_galery_category;
      TabLayout tlGaleryCategory = ViewBindings.findChildViewById(rootView, id);
      if (tlGaleryCategory == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentVideoSavedBinding((ConstraintLayout) rootView, actionBar, btnBack,
          frameAd, imgGift, layoutAd, layoutGift, tlGaleryCategory, viewPager);
    }
    // getResourceName gives the package:type/name form of the failing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
