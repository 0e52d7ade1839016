/*
 * Wraps the views of the fragment_tab_explore layout so callers reach its ProgressBar and
 * RecyclerView through typed fields instead of repeated lookups. An instance comes from inflate,
 * which inflates the layout and hands the root to bind, or from bind on a root the caller already
 * has. bind finds each child by ID in a fixed order and builds the holder only when both are
 * found. Fields are final, so one instance stays tied to one view tree for its whole life.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class FragmentTabExploreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressAllTemplate;

  @NonNull
  public final RecyclerView rvTemplate;

  /**
   * Private, so every instance comes through bind, which has already checked that both children
   * exist.
   */
  private FragmentTabExploreBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressAllTemplate, @NonNull RecyclerView rvTemplate) {
    this.rootView = rootView;
    this.progressAllTemplate = progressAllTemplate;
    this.rvTemplate = rvTemplate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; the parent, if any, only supplies
    // layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_tab_explore, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabExploreBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path with id still holding
    // the failing ID. For example, a layout without rvTemplate leaves id at R.id.rvTemplate.
    missingId: {
      id = R.id.progressAllTemplate;
      ProgressBar progressAllTemplate = ViewBindings.findChildViewById(rootView, id);
      if (progressAllTemplate == null) {
        break missingId;
      }

      id = R.id.rvTemplate;
      RecyclerView rvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentTabExploreBinding((RelativeLayout) rootView, progressAllTemplate,
          rvTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
