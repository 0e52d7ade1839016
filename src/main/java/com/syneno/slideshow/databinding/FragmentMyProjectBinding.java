/*
 * Binds the fragment_my_project layout, exposing a RoundedImageView, an ImageView and five
 * TextViews under a ConstraintLayout root. inflate turns the layout into views and passes the root
 * to bind, which looks up all seven views by id in a fixed order. When every lookup succeeds, bind
 * returns a binding whose fields are final and non-null. When one fails, it stops at that id and
 * throws a NullPointerException naming it.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syneno.slideshow.R;

public final class FragmentMyProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, and only after all seven views are found.
   */
  private FragmentMyProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivBanner, @NonNull TextView tvContent,
      @NonNull TextView tvEmail, @NonNull TextView tvName, @NonNull TextView tvSignIn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBanner = ivBanner;
    this.tvContent = tvContent;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvSignIn = tvSignIn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root carries no container layout params.
   */
  @NonNull
  public static FragmentMyProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root even when parent is given; a true
    // attachToParent then requires parent to be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_my_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProjectBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order sets which id is reported: with both ivAvatar and tvTitle missing, the
    // error names ivAvatar.
    missingId: {
      id = R.id.ivAvatar;
      // Assigned as RoundedImageView, so a plain ImageView under ivAvatar throws
      // ClassCastException instead of being treated as missing.
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven checks passed at this point; the cast still needs the root to be a
      // ConstraintLayout.
      return new FragmentMyProjectBinding((ConstraintLayout) rootView, ivAvatar, ivBanner,
          tvContent, tvEmail, tvName, tvSignIn, tvTitle);
    }
    // getResourceName turns the numeric id into package:type/entry form, for example
    // com.syneno.slideshow:id/tvEmail, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so the result of bind never needs a null
    // check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
