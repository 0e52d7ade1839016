/*
 * Binds R.layout.layout_adjust_time, rooted at a ConstraintLayout, to its single IndicatorSeekBar
 * with id indicator. inflate hands the new tree to bind, which returns the holder if that view
 * exists and otherwise throws NullPointerException carrying the id's resource name.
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

import com.syneno.slideshow.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class LayoutAdjustTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * From com.warkiz.widget; the only child view this binding exposes besides the root.
   */
  @NonNull
  public final IndicatorSeekBar indicator;

  private LayoutAdjustTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorSeekBar indicator) {
    this.rootView = rootView;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdjustTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdjustTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the inflated root itself rather than
    // parent, which bind needs as its rootView.
    View root = inflater.inflate(R.layout.layout_adjust_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdjustTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.indicator;
      IndicatorSeekBar indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      return new LayoutAdjustTimeBinding((ConstraintLayout) rootView, indicator);
    }
    // Reached only through the break above, when no view with R.id.indicator is found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
