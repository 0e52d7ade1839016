/*
 * Binds the text color tab: a ScrollView root holding a TabLayout named tabs and a ViewPager2. It
 * is also reached as the nested tabColors binding of PanelPeText2Binding, whose bind passes the
 * included root here. The root cast and both lookups apply in that case too.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syneno.slideshow.R;

public final class TabTextColorBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewpagerText;

  private TabTextColorBinding(@NonNull ScrollView rootView, @NonNull TabLayout tabs,
      @NonNull ViewPager2 viewpagerText) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewpagerText = viewpagerText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTextColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTextColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that the returned view is this tab's ScrollView
    // root, not the parent. A true flag then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_text_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTextColorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // tabs is looked up before viewpagerText, so it is the one named when both are absent.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpagerText;
      ViewPager2 viewpagerText = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerText == null) {
        break missingId;
      }

      // The cast to ScrollView is unchecked. A root of another type throws ClassCastException,
      // whether bound directly or through the include in PanelPeText2Binding.
      return new TabTextColorBinding((ScrollView) rootView, tabs, viewpagerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
