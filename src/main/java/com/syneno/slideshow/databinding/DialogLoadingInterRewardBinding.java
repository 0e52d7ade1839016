/*
 * Binds the dialog_loading_inter_reward layout to an ImageView named imgGif and three TextViews
 * (txt1, txtNo, txtSecond), kept with the ConstraintLayout root. inflate creates the tree from
 * R.layout.dialog_loading_inter_reward, optionally adds it to a parent, and calls bind. bind looks
 * up the four views by id in a set order. It throws a NullPointerException naming the first
 * missing one, or else returns the filled binding.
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

public final class DialogLoadingInterRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGif;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txtNo;

  @NonNull
  public final TextView txtSecond;

  /**
   * Private, so every instance comes from bind with all four views non-null.
   */
  private DialogLoadingInterRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGif, @NonNull TextView txt1, @NonNull TextView txtNo,
      @NonNull TextView txtSecond) {
    this.rootView = rootView;
    this.imgGif = imgGif;
    this.txt1 = txt1;
    this.txtNo = txtNo;
    this.txtSecond = txtSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingInterRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingInterRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned and passed to
    // bind. When attachToParent is true, the view is added on the next line, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_loading_inter_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingInterRewardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Trace: if txt_no and txt_second are both missing, img_gif and txt1 are found, id is set to
    // R.id.txt_no, and the break happens before txt_second is checked.
    missingId: {
      id = R.id.img_gif;
      ImageView imgGif = ViewBindings.findChildViewById(rootView, id);
      if (imgGif == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_no;
      TextView txtNo = ViewBindings.findChildViewById(rootView, id);
      if (txtNo == null) {
        break missingId;
      }

      id = R.id.txt_second;
      TextView txtSecond = ViewBindings.findChildViewById(rootView, id);
      if (txtSecond == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogLoadingInterRewardBinding((ConstraintLayout) rootView, imgGif, txt1, txtNo,
          txtSecond);
    }
    // The message carries the resource name for the id that was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
