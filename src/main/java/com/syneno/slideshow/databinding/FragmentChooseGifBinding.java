/*
 * Inflates fragment_choose_gif, or binds an inflated copy, and exposes one RecyclerView and one
 * TextView beside the root ConstraintLayout. Both inflate overloads call bind, which succeeds only
 * when both views exist below the root and otherwise throws, naming the missing one.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class FragmentChooseGifBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChooseGif;

  @NonNull
  public final TextView tvChooseGifError;

  private FragmentChooseGifBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChooseGif, @NonNull TextView tvChooseGifError) {
    this.rootView = rootView;
    this.rvChooseGif = rvChooseGif;
    this.tvChooseGifError = tvChooseGifError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. The root is added below when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseGifBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.rv_choose_gif;
      // The search starts at the root's children. A view at rv_choose_gif that is not a
      // RecyclerView throws ClassCastException on this assignment.
      RecyclerView rvChooseGif = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseGif == null) {
        break missingId;
      }

      id = R.id.tv_choose_gif_error;
      TextView tvChooseGifError = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseGifError == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a ConstraintLayout.
      return new FragmentChooseGifBinding((ConstraintLayout) rootView, rvChooseGif,
          tvChooseGifError);
    }
    // If rv_choose_gif is absent, the second lookup never runs, so only that id is reported even
    // when both views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
