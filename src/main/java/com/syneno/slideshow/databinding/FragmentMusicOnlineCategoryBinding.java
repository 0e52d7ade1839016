/*
 * Binds the fragment_music_online_category layout, exposing a LinearLayout, a material TabLayout
 * and a ViewPager2 that sit under a ConstraintLayout root. inflate creates the view tree from that
 * layout and hands its root to bind, which resolves each view by id in a fixed order. A binding is
 * returned only when all three views are found. Otherwise bind throws a NullPointerException
 * naming the first absent id, so callers never see a partly filled object.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syneno.slideshow.R;

public final class FragmentMusicOnlineCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutNoInternet;

  @NonNull
  public final TabLayout tlMusicCategory;

  @NonNull
  public final ViewPager2 vpMusicCategory;

  private FragmentMusicOnlineCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutNoInternet, @NonNull TabLayout tlMusicCategory,
      @NonNull ViewPager2 vpMusicCategory) {
    this.rootView = rootView;
    this.layoutNoInternet = layoutNoInternet;
    this.tlMusicCategory = tlMusicCategory;
    this.vpMusicCategory = vpMusicCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static FragmentMusicOnlineCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicOnlineCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as this layout's root; parent serves only to build its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_music_online_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicOnlineCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout_no_internet is checked first, so it is the id reported when several views are
      // missing at once.
      id = R.id.layout_no_internet;
      LinearLayout layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }

      id = R.id.tl_music_category;
      TabLayout tlMusicCategory = ViewBindings.findChildViewById(rootView, id);
      if (tlMusicCategory == null) {
        break missingId;
      }

      id = R.id.vp_music_category;
      ViewPager2 vpMusicCategory = ViewBindings.findChildViewById(rootView, id);
      if (vpMusicCategory == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even though all
      // three lookups succeeded.
      return new FragmentMusicOnlineCategoryBinding((ConstraintLayout) rootView, layoutNoInternet,
          tlMusicCategory, vpMusicCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
