/*
 * Binds R.layout.fragment_sticker, whose root is itself a RecyclerView, so there is no child
 * lookup: bind casts the given view and stores it both as the root and as recycleview.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syneno.slideshow.R;

public final class FragmentStickerBinding implements ViewBinding {
  @NonNull
    private final RecyclerView rootView;

  /**
   * Refers to the same object as rootView; one view stands behind both fields.
   */
  @NonNull
    public final RecyclerView recycleview;

  private FragmentStickerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recycleview) {
    this.rootView = rootView;
    this.recycleview = recycleview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerBinding bind(@NonNull View rootView) {
    // Without this check a null would pass both casts, since casting null succeeds, and would be
    // stored in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a RecyclerView.
    RecyclerView recycleview = (RecyclerView) rootView;

    return new FragmentStickerBinding((RecyclerView) rootView, recycleview);
  }
}
