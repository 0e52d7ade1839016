/*
 * Inflates the dialog_sticker layout, or wraps one already inflated, and keeps four of its child
 * views in final fields beside the root ConstraintLayout. Both inflate overloads end in bind. bind
 * looks up each view in a fixed order and either builds the binding or throws on the first view
 * that is absent, so a returned binding never holds a null view.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syneno.slideshow.R;

public final class DialogStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView doneBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final ViewPager2 viewPager;

  private DialogStickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView doneBtn,
      @NonNull TabLayout tabLayout, @NonNull TextView txtClose, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.doneBtn = doneBtn;
    this.tabLayout = tabLayout;
    this.txtClose = txtClose;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout root's parameters are resolved against it. Attaching
    // is left to the explicit addView below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.doneBtn;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // If the view at this id is not an ImageView, assigning the generic result throws
      // ClassCastException.
      ImageView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txtClose;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new DialogStickerBinding((ConstraintLayout) rootView, doneBtn, tabLayout, txtClose,
          viewPager);
    }
    // This line is reached only through a break, so id holds the lookup that failed. If doneBtn
    // and tabLayout are found but txtClose is not, the message ends with package:id/txtClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
