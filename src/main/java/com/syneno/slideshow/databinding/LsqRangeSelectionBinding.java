/*
 * Binds the lsq_range_selection layout, whose root is itself a TuSdkRangeSelectionBar rather than
 * a standard container. inflate only creates the tree before delegating to bind. bind finds a
 * center FrameLayout and two TuSdkMovieGrayView bars by id beneath that root. A binding exists
 * only once all three children are found, and getRoot then returns the bar typed as
 * TuSdkRangeSelectionBar.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;
import com.syneno.slideshow.customView.lineview.TuSdkMovieGrayView;
import com.syneno.slideshow.customView.lineview.TuSdkRangeSelectionBar;

public final class LsqRangeSelectionBinding implements ViewBinding {
  /**
   * Typed as the bar class, so getRoot gives callers that type directly instead of a generic View.
   */
  @NonNull
  private final TuSdkRangeSelectionBar rootView;

  @NonNull
  public final FrameLayout lsqCenter;

  /**
   * lsqLeftBar and lsqRightBar share the TuSdkMovieGrayView type and differ only in the id they
   * were found by, lsq_left_bar and lsq_right_bar.
   */
  @NonNull
  public final TuSdkMovieGrayView lsqLeftBar;

  @NonNull
  public final TuSdkMovieGrayView lsqRightBar;

  private LsqRangeSelectionBinding(@NonNull TuSdkRangeSelectionBar rootView,
      @NonNull FrameLayout lsqCenter, @NonNull TuSdkMovieGrayView lsqLeftBar,
      @NonNull TuSdkMovieGrayView lsqRightBar) {
    this.rootView = rootView;
    this.lsqCenter = lsqCenter;
    this.lsqLeftBar = lsqLeftBar;
    this.lsqRightBar = lsqRightBar;
  }

  @Override
  @NonNull
  public TuSdkRangeSelectionBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LsqRangeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LsqRangeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lsq_range_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LsqRangeSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is lsq_center, lsq_left_bar, lsq_right_bar; the first absent one ends the block
    // with its id still held in id.
    missingId: {
      id = R.id.lsq_center;
      FrameLayout lsqCenter = ViewBindings.findChildViewById(rootView, id);
      if (lsqCenter == null) {
        break missingId;
      }

      id = R.id.lsq_left_bar;
      TuSdkMovieGrayView lsqLeftBar = ViewBindings.findChildViewById(rootView, id);
      if (lsqLeftBar == null) {
        break missingId;
      }

      id = R.id.lsq_right_bar;
      TuSdkMovieGrayView lsqRightBar = ViewBindings.findChildViewById(rootView, id);
      if (lsqRightBar == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a root that is not a TuSdkRangeSelectionBar,
      // for example a view inflated from a different layout.
      return new LsqRangeSelectionBinding((TuSdkRangeSelectionBar) rootView, lsqCenter, lsqLeftBar,
          lsqRightBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
