/*
 * Binds the filter panel: a ConstraintLayout root and the RecyclerView with id filters inside it.
 * Both inflate overloads end in bind, which finds the list and stores the references once in the
 * constructor.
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

public final class PanelPeFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomActionsFilterWrapper;

  @NonNull
  public final RecyclerView filters;

  private PanelPeFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomActionsFilterWrapper, @NonNull RecyclerView filters) {
    this.rootView = rootView;
    this.bottomActionsFilterWrapper = bottomActionsFilterWrapper;
    this.filters = filters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelPeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelPeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching makes the inflater return this panel's root, with
    // layout params suited to the parent. A true flag then adds it by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.panel_pe_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelPeFilterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The wrapper field is the root itself, not a child, so bottomActionsFilterWrapper and
      // getRoot() return the same object. A root of another type fails this cast with
      // ClassCastException before any lookup.
      ConstraintLayout bottomActionsFilterWrapper = (ConstraintLayout) rootView;

      id = R.id.filters;
      RecyclerView filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      return new PanelPeFilterBinding((ConstraintLayout) rootView, bottomActionsFilterWrapper,
          filters);
    }
    // Only one lookup can break out of the block, so id here is always R.id.filters.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
