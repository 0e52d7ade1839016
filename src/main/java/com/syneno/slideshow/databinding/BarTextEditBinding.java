/*
 * Holds the five button ImageViews of the text bar as typed fields once bind has found each one
 * under the LinearLayout root. inflate creates the view tree detached, attaches it itself if
 * asked, and passes the root to bind. bind looks up color, done, font, keyboard and style in that
 * order and stops at the first absent id, throwing a NullPointerException that names it.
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

/**
 * Binding for R.layout.bar_text_edit with a LinearLayout root: the text tool's bar of keyboard, font,
 * color and style buttons.
 */
public final class BarTextEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView color;

  /**
   * done is the one field this bar has beyond BarTextEditVideoBinding, so code meant to work with
   * both bars cannot rely on it.
   */
  @NonNull
  public final ImageView done;

  @NonNull
  public final ImageView font;

  @NonNull
  public final ImageView keyboard;

  @NonNull
  public final ImageView style;

  private BarTextEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView color,
      @NonNull ImageView done, @NonNull ImageView font, @NonNull ImageView keyboard,
      @NonNull ImageView style) {
    this.rootView = rootView;
    this.color = color;
    this.done = done;
    this.font = font;
    this.keyboard = keyboard;
    this.style = style;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the bar itself, which bind needs. Attaching
    // is done below and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bar_text_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast in the final return throws ClassCastException
   * after all lookups have passed.
   */
  @NonNull
  public static BarTextEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.color;
      ImageView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.done;
      ImageView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.font;
      ImageView font = ViewBindings.findChildViewById(rootView, id);
      if (font == null) {
        break missingId;
      }

      id = R.id.keyboard;
      ImageView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.style;
      ImageView style = ViewBindings.findChildViewById(rootView, id);
      if (style == null) {
        break missingId;
      }

      return new BarTextEditBinding((LinearLayout) rootView, color, done, font, keyboard,
          style);
    }
    // id still holds the value of the lookup that broke out, for example R.id.font when color and
    // done were found but font was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
