/*
 * Binds the view tree of the fragment_draft layout to a typed holder with three required children:
 * an ImageView, a LinearLayout and a RecyclerView under a RelativeLayout root. Either inflate
 * overload builds the tree and hands its root to bind. bind resolves the children by id in a fixed
 * order and throws on the first one absent, so a returned binding has no null fields.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class FragmentDraftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final LinearLayout layoutEmty;

  @NonNull
  public final RecyclerView recycleDraft;

  /**
   * Private; bind is the only caller and passes no nulls.
   */
  private FragmentDraftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgEmpty,
      @NonNull LinearLayout layoutEmty, @NonNull RecyclerView recycleDraft) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
    this.layoutEmty = layoutEmty;
    this.recycleDraft = recycleDraft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_draft, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws; the one-argument
    // overload passes false, so it needs no parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order decides which id the exception names: if both img_empty and recycle_draft are
      // missing, only img_empty is reported.
      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.layout_emty;
      LinearLayout layoutEmty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmty == null) {
        break missingId;
      }

      id = R.id.recycle_draft;
      RecyclerView recycleDraft = ViewBindings.findChildViewById(rootView, id);
      if (recycleDraft == null) {
        break missingId;
      }

      return new FragmentDraftBinding((RelativeLayout) rootView, imgEmpty, layoutEmty,
          recycleDraft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
