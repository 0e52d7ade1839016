/*
 * Binds the second text panel, a ConstraintLayout root that contains four included layouts: an
 * edit bar and tabs for colors, fonts and styles. bind finds each include's root by id and hands
 * it to the matching binding class's bind. The fields are therefore nested bindings, through which
 * callers reach inner views. For example, tabColors.tabs gives the color tab's TabLayout, and
 * tabFonts.rvFont gives the font list.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class PanelPeText2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarTextEditBinding primarys;

  @NonNull
  public final TabTextColorBinding tabColors;

  @NonNull
  public final TabTextFontBinding tabFonts;

  @NonNull
  public final TabTextStyleBinding tabStyles;

  private PanelPeText2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BarTextEditBinding primarys, @NonNull TabTextColorBinding tabColors,
      @NonNull TabTextFontBinding tabFonts, @NonNull TabTextStyleBinding tabStyles) {
    this.rootView = rootView;
    this.primarys = primarys;
    this.tabColors = tabColors;
    this.tabFonts = tabFonts;
    this.tabStyles = tabStyles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelPeText2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelPeText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind receives this panel's root rather than
    // the parent. A true flag adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.panel_pe_text2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelPeText2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.primarys;
      // Each include is fetched as a plain View because the include's id is applied to the
      // included layout's root. The nested bind then wraps that root.
      View primarys = ViewBindings.findChildViewById(rootView, id);
      if (primarys == null) {
        break missingId;
      }
      BarTextEditBinding binding_primarys = BarTextEditBinding.bind(primarys);

      id = R.id.tab_colors;
      View tabColors = ViewBindings.findChildViewById(rootView, id);
      if (tabColors == null) {
        break missingId;
      }
      // TabTextColorBinding.bind casts this view to ScrollView and throws if tabs or viewpagerText
      // is missing. An error can therefore come from the nested layout and name that layout's id
      // rather than tab_colors.
      TabTextColorBinding binding_tabColors = TabTextColorBinding.bind(tabColors);

      id = R.id.tab_fonts;
      View tabFonts = ViewBindings.findChildViewById(rootView, id);
      if (tabFonts == null) {
        break missingId;
      }
      // TabTextFontBinding.bind in turn requires a RelativeLayout root with an rv_font child.
      TabTextFontBinding binding_tabFonts = TabTextFontBinding.bind(tabFonts);

      id = R.id.tab_styles;
      View tabStyles = ViewBindings.findChildViewById(rootView, id);
      if (tabStyles == null) {
        break missingId;
      }
      TabTextStyleBinding binding_tabStyles = TabTextStyleBinding.bind(tabStyles);

      // Lookups run primarys, tab_colors, tab_fonts, tab_styles, and the first one missing is the
      // id reported below.
      return new PanelPeText2Binding((ConstraintLayout) rootView, binding_primarys, binding_tabColors,
          binding_tabFonts, binding_tabStyles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
