/*
 * Binds the dialog_export layout to three Buttons (btn1080, btn480, btn720), an AppCompatImageView
 * named btnCancel and a title TextView. inflate builds the tree from R.layout.dialog_export,
 * optionally adds it to a parent, and then calls bind. bind looks up each view by id under the
 * root and returns the binding only if all five are found. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class DialogExportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn1080;

  @NonNull
  public final Button btn480;

  @NonNull
  public final Button btn720;

  /**
   * Unlike the three buttons above, btnCancel is an AppCompatImageView, so its id in the layout
   * must be on a view of that type.
   */
  @NonNull
  public final AppCompatImageView btnCancel;

  @NonNull
  public final TextView title;

  private DialogExportBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn1080,
      @NonNull Button btn480, @NonNull Button btn720, @NonNull AppCompatImageView btnCancel,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btn1080 = btn1080;
    this.btn480 = btn480;
    this.btn720 = btn720;
    this.btnCancel = btnCancel;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not the parent. That
    // root is what bind searches.
    View root = inflater.inflate(R.layout.dialog_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Example: if btn720 is missing, btn1080 and btn480 are found first, id becomes R.id.btn720,
    // the check breaks out, and the message names btn720.
    missingId: {
      id = R.id.btn1080;
      Button btn1080 = ViewBindings.findChildViewById(rootView, id);
      if (btn1080 == null) {
        break missingId;
      }

      id = R.id.btn480;
      Button btn480 = ViewBindings.findChildViewById(rootView, id);
      if (btn480 == null) {
        break missingId;
      }

      id = R.id.btn720;
      Button btn720 = ViewBindings.findChildViewById(rootView, id);
      if (btn720 == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root element in dialog_export.
      return new DialogExportBinding((ConstraintLayout) rootView, btn1080, btn480, btn720, btnCancel,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
