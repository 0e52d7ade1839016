/*
 * Wraps the item_language layout, a FrameLayout root with an image, a LinearLayout background, a
 * RadioButton and a label, for typed access. inflate always passes through bind, which looks the
 * four children up by id in declaration order and returns a binding only when all are present. The
 * first missing one raises a NullPointerException with its resource name.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgLanguage;

  @NonNull
  public final LinearLayout llBackground;

  /**
   * The binding only keeps a reference to this RadioButton; bind does not touch its checked state,
   * which lives in the view itself.
   */
  @NonNull
  public final RadioButton rbLanguage;

  @NonNull
  public final TextView tvLanguage;

  private ItemLanguageBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgLanguage,
      @NonNull LinearLayout llBackground, @NonNull RadioButton rbLanguage,
      @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.imgLanguage = imgLanguage;
    this.llBackground = llBackground;
    this.rbLanguage = rbLanguage;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached so bind receives the layout root. The root is added to parent
   * afterwards only on request, which then needs a non-null parent.
   */
  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // If, say, rbLanguage is missing, the break happens with id set to R.id.rbLanguage and
    // tvLanguage is never looked up.
    int id;
    missingId: {
      id = R.id.imgLanguage;
      ImageView imgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguage == null) {
        break missingId;
      }

      id = R.id.llBackground;
      LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.rbLanguage;
      RadioButton rbLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguage == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // Reached only with all four children found; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new ItemLanguageBinding((FrameLayout) rootView, imgLanguage, llBackground, rbLanguage,
          tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
