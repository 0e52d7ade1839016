/*
 * Inflates fragment_background, or wraps an already inflated copy, and binds twenty-three of its
 * views as final public fields beside the root ConstraintLayout. The bound views range from
 * layouts and recycler views to image and text views. Both inflate overloads funnel into bind,
 * which checks each id in turn and builds the binding only when all twenty-three lookups succeed,
 * so no field of a returned object is null. The first missing view aborts the chain and is
 * reported by resource name. The binding holds views only: it keeps no other state and sets no
 * listeners.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class FragmentBackgroundBinding implements ViewBinding {
  /**
   * This field is kept private and exposed through getRoot, which returns it as a ConstraintLayout
   * rather than the plain View the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDownload;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final FrameLayout frameAds;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  /**
   * imgDone is declared and looked up as a TextView, so the view at img_done must be a TextView or
   * a subclass of it for bind to succeed.
   */
  @NonNull
  public final TextView imgDone;

  @NonNull
  public final ImageView imgDoneChangeImage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ConstraintLayout layoutBackgroundForder;

  @NonNull
  public final LinearLayout layoutPhotoChoose;

  @NonNull
  public final RecyclerView recyclerPhoto;

  @NonNull
  public final RecyclerView recyclerPhotoChoose;

  @NonNull
  public final RecyclerView rvBackgroundForder;

  /**
   * toolbarBack is typed as plain View, so bind accepts any view type at toolbar_back. Callers
   * that need a narrower type must cast it themselves.
   */
  @NonNull
  public final View toolbarBack;

  @NonNull
  public final TextView tvBackgroundForder;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txtNumberImage;

  @NonNull
  public final LinearLayout viewContainText;

  @NonNull
  public final LinearLayout viewNormal;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked for null.
   */
  private FragmentBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDownload, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout2, @NonNull FrameLayout frameAds,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView imgDone,
      @NonNull ImageView imgDoneChangeImage, @NonNull ImageView ivClose,
      @NonNull ImageView ivLoading, @NonNull ConstraintLayout layoutBackgroundForder,
      @NonNull LinearLayout layoutPhotoChoose, @NonNull RecyclerView recyclerPhoto,
      @NonNull RecyclerView recyclerPhotoChoose, @NonNull RecyclerView rvBackgroundForder,
      @NonNull View toolbarBack, @NonNull TextView tvBackgroundForder, @NonNull TextView tvLoading,
      @NonNull TextView tvNumber, @NonNull TextView txt1, @NonNull TextView txtNumberImage,
      @NonNull LinearLayout viewContainText, @NonNull LinearLayout viewNormal) {
    this.rootView = rootView;
    this.clDownload = clDownload;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.frameAds = frameAds;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imgDone = imgDone;
    this.imgDoneChangeImage = imgDoneChangeImage;
    this.ivClose = ivClose;
    this.ivLoading = ivLoading;
    this.layoutBackgroundForder = layoutBackgroundForder;
    this.layoutPhotoChoose = layoutPhotoChoose;
    this.recyclerPhoto = recyclerPhoto;
    this.recyclerPhotoChoose = recyclerPhotoChoose;
    this.rvBackgroundForder = rvBackgroundForder;
    this.toolbarBack = toolbarBack;
    this.tvBackgroundForder = tvBackgroundForder;
    this.tvLoading = tvLoading;
    this.tvNumber = tvNumber;
    this.txt1 = txt1;
    this.txtNumberImage = txtNumberImage;
    this.viewContainText = viewContainText;
    this.viewNormal = viewNormal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attaching happens below through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackgroundBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.clDownload;
      // Lookups run in the order of the fields, and each result is checked before the next one.
      // Once an id is missing, the later ids are not searched at all.
      ConstraintLayout clDownload = ViewBindings.findChildViewById(rootView, id);
      if (clDownload == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.frame_ads;
      FrameLayout frameAds = ViewBindings.findChildViewById(rootView, id);
      if (frameAds == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img_done;
      // Each assignment narrows the generic result to the declared type. A view of another type at
      // one of these ids throws ClassCastException at its assignment, not the missing-view error.
      TextView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.imgDoneChangeImage;
      ImageView imgDoneChangeImage = ViewBindings.findChildViewById(rootView, id);
      if (imgDoneChangeImage == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.layout_background_forder;
      ConstraintLayout layoutBackgroundForder = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackgroundForder == null) {
        break missingId;
      }

      id = R.id.layout_photo_choose;
      LinearLayout layoutPhotoChoose = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoChoose == null) {
        break missingId;
      }

      id = R.id.recyclerPhoto;
      RecyclerView recyclerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPhoto == null) {
        break missingId;
      }

      id = R.id.recyclerPhotoChoose;
      RecyclerView recyclerPhotoChoose = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPhotoChoose == null) {
        break missingId;
      }

      id = R.id.rv_background_forder;
      RecyclerView rvBackgroundForder = ViewBindings.findChildViewById(rootView, id);
      if (rvBackgroundForder == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      // Because the target type is View, this lookup can fail only on absence, never on type.
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.tv_background_forder;
      TextView tvBackgroundForder = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundForder == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txtNumberImage;
      TextView txtNumberImage = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberImage == null) {
        break missingId;
      }

      id = R.id.viewContainText;
      LinearLayout viewContainText = ViewBindings.findChildViewById(rootView, id);
      if (viewContainText == null) {
        break missingId;
      }

      id = R.id.viewNormal;
      LinearLayout viewNormal = ViewBindings.findChildViewById(rootView, id);
      if (viewNormal == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout is not covered by the missing-id path. It throws
      // ClassCastException here, after all twenty-three lookups have passed.
      return new FragmentBackgroundBinding((ConstraintLayout) rootView, clDownload, constraintLayout,
          constraintLayout2, frameAds, imageView, imageView2, imgDone, imgDoneChangeImage, ivClose,
          ivLoading, layoutBackgroundForder, layoutPhotoChoose, recyclerPhoto, recyclerPhotoChoose,
          rvBackgroundForder, toolbarBack, tvBackgroundForder, tvLoading, tvNumber, txt1,
          txtNumberImage, viewContainText, viewNormal);
    }
    // For example, if the first twelve lookups succeed and recyclerPhoto is absent, id equals
    // R.id.recyclerPhoto and the message ends with package:id/recyclerPhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
