/*
 * Wraps one category page and exposes its RecyclerView of songs as a typed field. bind checks only
 * R.id.rv_music_online under a LinearLayout root. It returns the binding or throws a
 * NullPointerException with that id's name. inflate creates the view detached and calls bind.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

/**
 * Binding for R.layout.item_category_hien: one music category page holding its song list.
 */
public final class ItemCategoryHienBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only finds the list. A layout manager and an adapter must still be set on it
   * before any rows appear.
   */
  @NonNull
  public final RecyclerView rvMusicOnline;

  private ItemCategoryHienBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMusicOnline) {
    this.rootView = rootView;
    this.rvMusicOnline = rvMusicOnline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryHienBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryHienBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_hien, parent, false);
    // Reached only when attachToParent is true, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryHienBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_music_online;
      RecyclerView rvMusicOnline = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicOnline == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and fails with ClassCastException otherwise.
      return new ItemCategoryHienBinding((LinearLayout) rootView, rvMusicOnline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
