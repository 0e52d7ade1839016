/*
 * Binds the new transition layout, whose ConstraintLayout root holds one required RecyclerView.
 * inflate creates the tree and calls bind; bind returns a binding only when recycle_tran is found
 * under the root, otherwise it throws with that id's resource name.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class LayoutTransitionNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleTran;

  private LayoutTransitionNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleTran) {
    this.rootView = rootView;
    this.recycleTran = recycleTran;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransitionNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransitionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView, not the inflater, does the attaching, so bind gets the ConstraintLayout root;
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_transition_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransitionNewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean recycle_tran was missing.
    missingId: {
      id = R.id.recycle_tran;
      RecyclerView recycleTran = ViewBindings.findChildViewById(rootView, id);
      if (recycleTran == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws a ClassCastException.
      return new LayoutTransitionNewBinding((ConstraintLayout) rootView, recycleTran);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
