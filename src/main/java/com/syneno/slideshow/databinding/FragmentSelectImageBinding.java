/*
 * Binds R.layout.fragment_select_image, a ConstraintLayout whose five required children are a
 * toolbar, two image views, a FrameLayout and a DragDropSwipeRecyclerView. inflate builds the tree
 * and calls bind. bind looks up each id in declaration order and either returns a fully filled
 * instance or throws on the first absent one.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView;
import com.syneno.slideshow.R;

public final class FragmentSelectImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ImageView doneBtn;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final ImageView navButton;

  /**
   * Holds a DragDropSwipeRecyclerView from a third-party library; its lookup is the last check in
   * bind.
   */
  @NonNull
  public final DragDropSwipeRecyclerView pickedPhotos;

  private FragmentSelectImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adView, @NonNull ImageView doneBtn, @NonNull LinearLayout layoutToolbar,
      @NonNull ImageView navButton, @NonNull DragDropSwipeRecyclerView pickedPhotos) {
    this.rootView = rootView;
    this.adView = adView;
    this.doneBtn = doneBtn;
    this.layoutToolbar = layoutToolbar;
    this.navButton = navButton;
    this.pickedPhotos = pickedPhotos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the root gets the parent's layout params
    // but the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_select_image, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break bypasses the constructor; the code after it reports id, which
    // names the first of the five views not found.
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      ImageView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.navButton;
      ImageView navButton = ViewBindings.findChildViewById(rootView, id);
      if (navButton == null) {
        break missingId;
      }

      id = R.id.pickedPhotos;
      DragDropSwipeRecyclerView pickedPhotos = ViewBindings.findChildViewById(rootView, id);
      if (pickedPhotos == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound view is not a ConstraintLayout.
      return new FragmentSelectImageBinding((ConstraintLayout) rootView, adView, doneBtn,
          layoutToolbar, navButton, pickedPhotos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
