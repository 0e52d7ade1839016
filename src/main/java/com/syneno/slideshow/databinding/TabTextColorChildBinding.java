/*
 * Binds a ConstraintLayout layout with three required children: a RecyclerView of colors, a
 * RangeSeekBar and a TextView. Each inflate overload ends in bind, which looks the views up by id
 * in the order colors, slider, tv. It stops at the first one missing and throws with its resource
 * name; otherwise it stores all four references, root included, once in the constructor.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.syneno.slideshow.R;

public final class TabTextColorChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView colors;

  /**
   * The binding only keeps this reference; it sets no range, value or listener on the seek bar.
   */
  @NonNull
  public final RangeSeekBar slider;

  @NonNull
  public final TextView tv;

  private TabTextColorChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView colors, @NonNull RangeSeekBar slider, @NonNull TextView tv) {
    this.rootView = rootView;
    this.colors = colors;
    this.slider = slider;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTextColorChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTextColorChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done below, so the returned root
    // is this layout's own view.
    View root = inflater.inflate(R.layout.tab_text_color_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTextColorChildBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.colors;
      RecyclerView colors = ViewBindings.findChildViewById(rootView, id);
      if (colors == null) {
        break missingId;
      }

      id = R.id.slider;
      RangeSeekBar slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tv;
      // tv is checked last, so it is named only when colors and slider were both found.
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the unchecked cast throws ClassCastException
      // otherwise.
      return new TabTextColorChildBinding((ConstraintLayout) rootView, colors, slider, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
