/*
 * Wraps an inflated layout whose only bound view is its ConstraintLayout root, giving callers
 * typed access through getRoot. Both inflate overloads end in bind, which rejects null and casts
 * the root.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syneno.slideshow.R;

public final class LayoutInputTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutInputTextBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the parent supply layout params for the root's
    // layout attributes; attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_input_text, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new LayoutInputTextBinding((ConstraintLayout) rootView);
  }
}
