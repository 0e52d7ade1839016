/*
 * Binds R.layout.layout_add_text, rooted at a ConstraintLayout, to a LinearLayout btnAdd, a
 * RecyclerView rcvText and a TextView tvEmpty. Callers obtain an instance through inflate or bind.
 * The private constructor is reached only after all three lookups succeed, so each public field is
 * non-null and, being final, never changes.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class LayoutAddTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnAdd;

  @NonNull
  public final RecyclerView rcvText;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Only bind calls this, passing views already checked for null; getRoot later returns the
   * rootView given here.
   */
  private LayoutAddTextBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnAdd,
      @NonNull RecyclerView rcvText, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.rcvText = rcvText;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_add_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btn_add, rcv_text, tv_empty, and the first miss jumps past the
    // return to the throw below with id still set to that view's id.
    missingId: {
      id = R.id.btn_add;
      LinearLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.rcv_text;
      RecyclerView rcvText = ViewBindings.findChildViewById(rootView, id);
      if (rcvText == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException even when all
      // three children exist.
      return new LayoutAddTextBinding((ConstraintLayout) rootView, btnAdd, rcvText, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
