/*
 * Binds a ConstraintLayout root and one required BottomNavigationView descendant. bind throws with
 * that child's resource name when it is absent, so a constructed binding always has both views.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.syneno.slideshow.R;

public final class LayoutRatio2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomRation;

  private LayoutRatio2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomRation) {
    this.rootView = rootView;
    this.bottomRation = bottomRation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatio2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when asked, attaching is done by hand after
    // inflation.
    View root = inflater.inflate(R.layout.layout_ratio_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatio2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // With a single lookup, the break can only come from bottom_ration, so the message always
    // names that id.
    missingId: {
      id = R.id.bottom_ration;
      // Searches only below the root, so the root itself carrying this id would not match.
      BottomNavigationView bottomRation = ViewBindings.findChildViewById(rootView, id);
      if (bottomRation == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new LayoutRatio2Binding((ConstraintLayout) rootView, bottomRation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
