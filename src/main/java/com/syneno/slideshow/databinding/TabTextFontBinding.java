/*
 * Binds the font tab: a RelativeLayout root with one RecyclerView, rv_font. It is reached both
 * through its own inflate overloads and as the nested tabFonts binding of PanelPeText2Binding,
 * whose bind hands it the included root.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class TabTextFontBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvFont;

  private TabTextFontBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvFont) {
    this.rootView = rootView;
    this.rvFont = rvFont;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTextFontBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTextFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_text_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTextFontBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // rv_font is the only required child, so its absence is the only case in which bind throws
      // NullPointerException.
      id = R.id.rv_font;
      RecyclerView rvFont = ViewBindings.findChildViewById(rootView, id);
      if (rvFont == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The unchecked cast throws ClassCastException for any
      // other root type, after rv_font was already found.
      return new TabTextFontBinding((RelativeLayout) rootView, rvFont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
