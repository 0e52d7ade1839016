/*
 * Inflates export_bottom_fragment, or wraps an inflated copy, and exposes eleven of its views
 * through final public fields next to the root ConstraintLayout. Both inflate overloads lead to
 * bind, which resolves the views one by one in the order of the fields. It hands them to the
 * private constructor only once all eleven are present. An absent view stops the sequence and
 * becomes a NullPointerException naming its id, so callers can use every field without null
 * checks.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class ExportBottomFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExport;

  @NonNull
  public final ImageView img1080;

  @NonNull
  public final ImageView img480;

  @NonNull
  public final ImageView img720;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final LinearLayout view1;

  @NonNull
  public final LinearLayout view1080;

  @NonNull
  public final LinearLayout view480;

  @NonNull
  public final LinearLayout view720;

  private ExportBottomFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnExport,
      @NonNull ImageView img1080, @NonNull ImageView img480, @NonNull ImageView img720,
      @NonNull ImageView imgCancel, @NonNull TextView textView3, @NonNull TextView textView5,
      @NonNull LinearLayout view1, @NonNull LinearLayout view1080, @NonNull LinearLayout view480,
      @NonNull LinearLayout view720) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.img1080 = img1080;
    this.img480 = img480;
    this.img720 = img720;
    this.imgCancel = imgCancel;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.view1 = view1;
    this.view1080 = view1080;
    this.view480 = view480;
    this.view720 = view720;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExportBottomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout root's own layout parameters, so whoever
    // later adds the root to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExportBottomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from the parent type. The view is added below only when attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.export_bottom_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExportBottomFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_export;
      // The search covers the children of rootView and their descendants. If the view at
      // btn_export is not a Button, this assignment throws ClassCastException instead of breaking
      // to the error below.
      Button btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.img_1080;
      ImageView img1080 = ViewBindings.findChildViewById(rootView, id);
      if (img1080 == null) {
        break missingId;
      }

      id = R.id.img_480;
      ImageView img480 = ViewBindings.findChildViewById(rootView, id);
      if (img480 == null) {
        break missingId;
      }

      id = R.id.img_720;
      ImageView img720 = ViewBindings.findChildViewById(rootView, id);
      if (img720 == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_1080;
      LinearLayout view1080 = ViewBindings.findChildViewById(rootView, id);
      if (view1080 == null) {
        break missingId;
      }

      id = R.id.view_480;
      LinearLayout view480 = ViewBindings.findChildViewById(rootView, id);
      if (view480 == null) {
        break missingId;
      }

      id = R.id.view_720;
      LinearLayout view720 = ViewBindings.findChildViewById(rootView, id);
      if (view720 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind also requires the passed view itself to be
      // a ConstraintLayout.
      return new ExportBottomFragmentBinding((ConstraintLayout) rootView, btnExport, img1080, img480,
          img720, imgCancel, textView3, textView5, view1, view1080, view480, view720);
    }
    // id keeps the last value assigned before the break. With btn_export through img_720 found and
    // img_cancel missing, the message names package:id/img_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
