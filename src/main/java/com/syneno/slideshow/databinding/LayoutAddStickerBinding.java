/*
 * Binds R.layout.layout_add_sticker, rooted at a LinearLayout, to a NewVideoTabIconIndicator and a
 * ViewPager found by id. The two inflate overloads lead to bind, which resolves header_tab_sticker
 * then viewpager_sticker and throws NullPointerException naming the first that is absent, so the
 * fields are never null once constructed.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.syneno.slideshow.R;
import com.syneno.slideshow.customView.NewVideoTabIconIndicator;

public final class LayoutAddStickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewVideoTabIconIndicator headerTabSticker;

  @NonNull
  public final ViewPager viewpagerSticker;

  private LayoutAddStickerBinding(@NonNull LinearLayout rootView,
      @NonNull NewVideoTabIconIndicator headerTabSticker, @NonNull ViewPager viewpagerSticker) {
    this.rootView = rootView;
    this.headerTabSticker = headerTabSticker;
    this.viewpagerSticker = viewpagerSticker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false regardless of the flag; parent only shapes layout
    // parameters, and the separate addView call below does the attaching, so attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_add_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddStickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.header_tab_sticker;
      // The result is assigned to the declared type, so a view with this id but of another class
      // fails with ClassCastException rather than being skipped.
      NewVideoTabIconIndicator headerTabSticker = ViewBindings.findChildViewById(rootView, id);
      if (headerTabSticker == null) {
        break missingId;
      }

      id = R.id.viewpager_sticker;
      ViewPager viewpagerSticker = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerSticker == null) {
        break missingId;
      }

      return new LayoutAddStickerBinding((LinearLayout) rootView, headerTabSticker,
          viewpagerSticker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
