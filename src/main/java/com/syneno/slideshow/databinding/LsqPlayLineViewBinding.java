/*
 * Binds the lsq_play_line_view layout, pairing its root ConstraintLayout with an ImageView and a
 * TuSdkMovieScrollView. The inflate overloads create the tree and delegate to bind, which resolves
 * both children by id. bind either returns a binding with both set or throws naming the first
 * missing id.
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

import com.syneno.slideshow.R;
import com.syneno.slideshow.customView.lineview.TuSdkMovieScrollView;

public final class LsqPlayLineViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  /**
   * Bound from the snake_case id lsq_play_scroll_view; the view there must be a
   * TuSdkMovieScrollView or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TuSdkMovieScrollView lsqPlayScrollView;

  private LsqPlayLineViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView3,
      @NonNull TuSdkMovieScrollView lsqPlayScrollView) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.lsqPlayScrollView = lsqPlayScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LsqPlayLineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LsqPlayLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; returning the inflated root instead of parent is
    // what lets bind search beneath it.
    View root = inflater.inflate(R.layout.lsq_play_line_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LsqPlayLineViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.lsq_play_scroll_view;
      TuSdkMovieScrollView lsqPlayScrollView = ViewBindings.findChildViewById(rootView, id);
      if (lsqPlayScrollView == null) {
        break missingId;
      }

      // Both lookups succeeded at this point; the root must be a ConstraintLayout for this cast.
      return new LsqPlayLineViewBinding((ConstraintLayout) rootView, imageView3, lsqPlayScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
