/*
 * Binds a ConstraintLayout root to four required descendants: two LinearLayouts, a RecyclerView
 * and a TextView. The inflate overloads create the view tree and delegate to bind. bind resolves
 * each id in order, aborts at the first one not found and reports its resource name. The
 * constructed binding therefore never holds a null field.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class LayoutPositionImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout imgAddPhoto;

  /**
   * Comes from a separate id from imgAddPhoto, so both views must exist even though they share a
   * type.
   */
  @NonNull
  public final LinearLayout imgAddPhoto2;

  @NonNull
  public final RecyclerView recycleListImage;

  @NonNull
  public final TextView tvContentPosition;

  private LayoutPositionImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout imgAddPhoto, @NonNull LinearLayout imgAddPhoto2,
      @NonNull RecyclerView recycleListImage, @NonNull TextView tvContentPosition) {
    this.rootView = rootView;
    this.imgAddPhoto = imgAddPhoto;
    this.imgAddPhoto2 = imgAddPhoto2;
    this.recycleListImage = recycleListImage;
    this.tvContentPosition = tvContentPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPositionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPositionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; attaching is done by hand below
    // when requested.
    View root = inflater.inflate(R.layout.layout_position_image, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPositionImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.img_add_photo;
      // findChildViewById casts to LinearLayout; a view of another class under this id throws
      // ClassCastException instead of producing the missing-view message.
      LinearLayout imgAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgAddPhoto == null) {
        break missingId;
      }

      id = R.id.img_add_photo2;
      LinearLayout imgAddPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAddPhoto2 == null) {
        break missingId;
      }

      id = R.id.recycle_list_image;
      RecyclerView recycleListImage = ViewBindings.findChildViewById(rootView, id);
      if (recycleListImage == null) {
        break missingId;
      }

      id = R.id.tv_content_position;
      TextView tvContentPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPosition == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails only after all four
      // children were found.
      return new LayoutPositionImageBinding((ConstraintLayout) rootView, imgAddPhoto, imgAddPhoto2,
          recycleListImage, tvContentPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
