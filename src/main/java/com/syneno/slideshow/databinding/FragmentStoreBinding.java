/*
 * Binds R.layout.fragment_store, a LinearLayout root with a FrameLayout named container and an
 * ImageView. inflate builds the tree and calls bind, which finds both ids in order and either
 * constructs the binding or throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class FragmentStoreBinding implements ViewBinding {
  @NonNull
    private final LinearLayout rootView;

  @NonNull
    public final FrameLayout container;

  @NonNull
    public final ImageView imgBack;

  /**
   * Private; only bind calls it, once both views have been found, so neither field is null.
   */
  private FragmentStoreBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView imgBack) {
    this.rootView = rootView;
    this.container = container;
    this.imgBack = imgBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the returned view is the layout root; a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break lands at the throw with id still set to the failed lookup; for example, img_back
    // when container was found but img_back was not.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      return new FragmentStoreBinding((LinearLayout) rootView, container, imgBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
