/*
 * Binds the image_slider layout: a RelativeLayout root holding one ImageView. inflate inflates
 * unattached, adds the view to the parent when asked, and passes the root to bind. bind either
 * returns the holder or throws, naming the absent ID.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class ImageSliderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageSlide;

  private ImageSliderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageSlide) {
    this.rootView = rootView;
    this.imageSlide = imageSlide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSliderBinding bind(@NonNull View rootView) {
    // With only one lookup, the resource name is computed inside the failure branch and carried
    // out in missingId, instead of tracking an int id.
    String missingId;
    missingId: {
      // The resource ID is image_Slide with a capital S, while the field is imageSlide.
      ImageView imageSlide = ViewBindings.findChildViewById(rootView, R.id.image_Slide);
      if (imageSlide == null) {
        missingId = rootView.getResources().getResourceName(R.id.image_Slide);
        break missingId;
      }
      // Reached only when the ImageView exists. The cast needs the root to be a RelativeLayout.
      return new ImageSliderBinding((RelativeLayout) rootView, imageSlide);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
