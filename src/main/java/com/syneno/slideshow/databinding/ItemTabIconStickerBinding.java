/*
 * Binds the item_tab_icon_sticker layout, a LinearLayout tab with a name label and an underline
 * view. inflate creates the tab and bind wraps it. bind first casts the root, then looks up the
 * label and underline by id, failing on the first one absent. The root is exposed twice, through
 * getRoot and through linearRootItemTabIcon.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class ItemTabIconStickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds the root itself rather than a looked-up child, so it is always the same
   * object as getRoot's result.
   */
  @NonNull
  public final LinearLayout linearRootItemTabIcon;

  @NonNull
  public final TextView txtNameTab;

  @NonNull
  public final View viewTabUnderline;

  private ItemTabIconStickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearRootItemTabIcon, @NonNull TextView txtNameTab,
      @NonNull View viewTabUnderline) {
    this.rootView = rootView;
    this.linearRootItemTabIcon = linearRootItemTabIcon;
    this.txtNameTab = txtNameTab;
    this.viewTabUnderline = viewTabUnderline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabIconStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabIconStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tab is inflated unattached and added to parent only on request, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tab_icon_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabIconStickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout linearRootItemTabIcon = (LinearLayout) rootView;


    // The root cast before this block runs ahead of every child lookup. A non-LinearLayout root
    // therefore throws ClassCastException even when both children exist, and before any
    // missing-view check can report.
    int id;
    missingId: {
      id = R.id.txt_name_tab;
      TextView txtNameTab = ViewBindings.findChildViewById(rootView, id);
      if (txtNameTab == null) {
        break missingId;
      }

      id = R.id.view_tab_underline;
      View viewTabUnderline = ViewBindings.findChildViewById(rootView, id);
      if (viewTabUnderline == null) {
        break missingId;
      }

      return new ItemTabIconStickerBinding((LinearLayout) rootView, linearRootItemTabIcon,
          txtNameTab, viewTabUnderline);
    }
    // After a break, id holds either txt_name_tab or view_tab_underline, whichever was not found
    // first. getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
