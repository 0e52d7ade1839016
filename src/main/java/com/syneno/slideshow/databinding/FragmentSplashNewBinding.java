/*
 * Binds the two required children of R.layout.fragment_splash_new, a ProgressBar and a TextView,
 * under a ConstraintLayout root. inflate creates the tree and bind resolves both ids in order,
 * returning the binding or throwing on the first id not found.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class FragmentSplashNewBinding implements ViewBinding {
  @NonNull
    private final ConstraintLayout rootView;

  @NonNull
    public final ProgressBar progress;

  @NonNull
    public final TextView tvAppName;

  private FragmentSplashNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progress, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attachment is done afterwards and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_splash_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If progress is absent the break fires before tvAppName is checked, so the message names
    // progress in that case, even when both views are missing.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded; the root must be a ConstraintLayout for the cast
      // to pass.
      return new FragmentSplashNewBinding((ConstraintLayout) rootView, progress, tvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
