/*
 * Exposes the delete-confirmation dialog's close icon, two text buttons and image as typed fields
 * over a ConstraintLayout root. inflate builds the tree without attaching it, attaches it manually
 * on request, and hands the root to bind. bind looks up the four ids in declaration order. It
 * returns a binding only when all of them exist; otherwise it throws a NullPointerException
 * carrying the missing id's resource name.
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

import com.syneno.slideshow.R;

/**
 * Binding for R.layout.dialog_delete_music: asks before a favourite song is removed.
 */
public final class DialogDeleteMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDialogNoRewardedClose;

  @NonNull
  public final TextView btnDialogNoRewardedLater;

  @NonNull
  public final TextView btnDialogNoRewardedTry;

  @NonNull
  public final ImageView imgAds2;

  /**
   * Only bind calls this, after checking each argument against null.
   */
  private DialogDeleteMusicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDialogNoRewardedClose, @NonNull TextView btnDialogNoRewardedLater, @NonNull TextView btnDialogNoRewardedTry, @NonNull ImageView imgAds2) {
    this.rootView = rootView;
    this.btnDialogNoRewardedClose = btnDialogNoRewardedClose;
    this.btnDialogNoRewardedLater = btnDialogNoRewardedLater;
    this.btnDialogNoRewardedTry = btnDialogNoRewardedTry;
    this.imgAds2 = imgAds2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the dialog root itself. Through the
    // one-argument inflate, parent is null and no attach happens.
    View root = inflater.inflate(R.layout.dialog_delete_music, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must be a ConstraintLayout root holding all four ids. Otherwise the lookups
   * end in a NullPointerException, or the final cast throws ClassCastException.
   */
  @NonNull
  public static DialogDeleteMusicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_dialog_no_rewarded_close;
      ImageView btnDialogNoRewardedClose = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNoRewardedClose == null) {
        break missingId;
      }

      id = R.id.btn_dialog_no_rewarded_later;
      TextView btnDialogNoRewardedLater = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNoRewardedLater == null) {
        break missingId;
      }

      id = R.id.btn_dialog_no_rewarded_try;
      TextView btnDialogNoRewardedTry = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNoRewardedTry == null) {
        break missingId;
      }

      id = R.id.img_ads_2;
      ImageView imgAds2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAds2 == null) {
        break missingId;
      }

      return new DialogDeleteMusicBinding((ConstraintLayout) rootView, btnDialogNoRewardedClose, btnDialogNoRewardedLater, btnDialogNoRewardedTry, imgAds2);
    }
    // id is left at the failed lookup's value, for example R.id.img_ads_2 when the three buttons
    // were found but the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
