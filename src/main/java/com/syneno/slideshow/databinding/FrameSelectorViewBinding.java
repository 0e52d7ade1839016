/*
 * Binds frame_selector_view: a LinearLayout root holding a plain View and two ImageViews, exposed
 * as handlerBody, handlerLeft and handlerRight. inflate inflates unattached, optionally adds the
 * view to the parent, and calls bind. bind resolves the three IDs in order, returning a fully
 * filled holder or throwing with the first absent ID's name.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class FrameSelectorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View handlerBody;

  @NonNull
  public final ImageView handlerLeft;

  @NonNull
  public final ImageView handlerRight;

  /**
   * Private, so instances exist only through bind, with all views present.
   */
  private FrameSelectorViewBinding(@NonNull LinearLayout rootView, @NonNull View handlerBody,
      @NonNull ImageView handlerLeft, @NonNull ImageView handlerRight) {
    this.rootView = rootView;
    this.handlerBody = handlerBody;
    this.handlerLeft = handlerLeft;
    this.handlerRight = handlerRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameSelectorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Attaching is done by the addView call below,
    // which needs parent non-null when the flag is true.
    View root = inflater.inflate(R.layout.frame_selector_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameSelectorViewBinding bind(@NonNull View rootView) {
    int id;
    // The label gives one exit for all three failed lookups. id keeps the last ID tried, so the
    // error names the one not found.
    missingId: {
      id = R.id.handler_body;
      View handlerBody = ViewBindings.findChildViewById(rootView, id);
      if (handlerBody == null) {
        break missingId;
      }

      id = R.id.handler_left;
      ImageView handlerLeft = ViewBindings.findChildViewById(rootView, id);
      if (handlerLeft == null) {
        break missingId;
      }

      id = R.id.handler_right;
      ImageView handlerRight = ViewBindings.findChildViewById(rootView, id);
      if (handlerRight == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise the cast throws ClassCastException.
      return new FrameSelectorViewBinding((LinearLayout) rootView, handlerBody, handlerLeft,
          handlerRight);
    }
    // Turns the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
