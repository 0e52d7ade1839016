/*
 * Binds the transition layout: a LinearLayout root holding a RecyclerView, a TabTranIndicator and
 * a plain View, exposed as typed fields. The inflate overloads create the tree and call bind,
 * which finds the three children in order and throws on the first one that is missing.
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
import com.syneno.slideshow.customView.TabTranIndicator;

public final class LayoutTransBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleTran1;

  @NonNull
  public final TabTranIndicator tabLayoutTran2;

  /**
   * Typed only as View, so just View members are available on it without a cast.
   */
  @NonNull
  public final View viewNoneTran;

  private LayoutTransBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycleTran1,
      @NonNull TabTranIndicator tabLayoutTran2, @NonNull View viewNoneTran) {
    this.rootView = rootView;
    this.recycleTran1 = recycleTran1;
    this.tabLayoutTran2 = tabLayoutTran2;
    this.viewNoneTran = viewNoneTran;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it when asked, so bind always gets the
    // LinearLayout root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that failed, for example R.id.tab_layout_tran_2 when only
    // recycle_tran_1 was found.
    missingId: {
      id = R.id.recycle_tran_1;
      RecyclerView recycleTran1 = ViewBindings.findChildViewById(rootView, id);
      if (recycleTran1 == null) {
        break missingId;
      }

      id = R.id.tab_layout_tran_2;
      TabTranIndicator tabLayoutTran2 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutTran2 == null) {
        break missingId;
      }

      id = R.id.view_none_tran;
      View viewNoneTran = ViewBindings.findChildViewById(rootView, id);
      if (viewNoneTran == null) {
        break missingId;
      }

      // Runs only after all three children are found; a root of any type other than LinearLayout
      // throws a ClassCastException here.
      return new LayoutTransBinding((LinearLayout) rootView, recycleTran1, tabLayoutTran2,
          viewNoneTran);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
