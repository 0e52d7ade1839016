/*
 * Wraps fragment_preview_template_new so code reaches its back icon and ViewPager2 through typed
 * fields. inflate creates the tree detached, optionally attaches it, then calls bind. bind
 * requires both ids under a ConstraintLayout root and otherwise throws a NullPointerException
 * naming the missing one.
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
import androidx.viewpager2.widget.ViewPager2;

import com.syneno.slideshow.R;

/**
 * Binding for R.layout.fragment_preview_template_new: a vertical pager of template previews.
 */
public final class FragmentPreviewTemplateNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The binding only locates the pager. ViewPager2 shows no pages until the caller sets an adapter
   * on it.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentPreviewTemplateNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewTemplateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewTemplateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns this layout's root rather than parent because attachToRoot is false, and bind relies
    // on receiving that root.
    View root = inflater.inflate(R.layout.fragment_preview_template_new, parent, false);
    if (attachToParent) {
      // Manual attach, which needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If ivBack is absent, the check for viewPager never runs and the message names ivBack only.
   */
  @NonNull
  public static FragmentPreviewTemplateNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentPreviewTemplateNewBinding((ConstraintLayout) rootView, ivBack, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
