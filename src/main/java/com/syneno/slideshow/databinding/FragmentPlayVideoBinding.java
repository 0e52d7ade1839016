/*
 * Gives the video player screen's back button, share and delete rows, path text and
 * BetterVideoPlayer view as typed fields. The three-argument inflate takes a container without
 * attaching to it, which fits a fragment's onCreateView, and getRoot gives the view to return from
 * there. bind performs five lookups in order and throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.halilibo.bvpkotlin.BetterVideoPlayer;
import com.syneno.slideshow.R;

/**
 * Binding for R.layout.fragment_play_video: the player screen with back, share and delete.
 */
public final class FragmentPlayVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout layoutPlayShare;

  @NonNull
  public final LinearLayout layoutPlayDelete;

  @NonNull
  public final TextView tvPlayPath;

  /**
   * Typed as the library view itself, so callers reach BetterVideoPlayer's own methods directly.
   * If the layout lacks R.id.player, the failure comes when bind runs, not at first use.
   */
  @NonNull
  public final BetterVideoPlayer player;

  private FragmentPlayVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull LinearLayout layoutPlayShare, @NonNull LinearLayout layoutPlayDelete, @NonNull TextView tvPlayPath, @NonNull BetterVideoPlayer player) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutPlayShare = layoutPlayShare;
    this.layoutPlayDelete = layoutPlayDelete;
    this.tvPlayPath = tvPlayPath;
    this.player = player;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the player layout's root rather than the container;
    // the container only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_play_video, parent, false);
    // A fragment must pass false here, since the fragment manager adds the returned view itself;
    // passing true also requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in this order: btn_back, layout_play_share, layout_play_delete, tv_play_path,
   * player. The first null result ends the block.
   */
  @NonNull
  public static FragmentPlayVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layout_play_share;
      LinearLayout layoutPlayShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayShare == null) {
        break missingId;
      }

      id = R.id.layout_play_delete;
      LinearLayout layoutPlayDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayDelete == null) {
        break missingId;
      }

      id = R.id.tv_play_path;
      TextView tvPlayPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayPath == null) {
        break missingId;
      }

      id = R.id.player;
      BetterVideoPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      return new FragmentPlayVideoBinding((ConstraintLayout) rootView, btnBack, layoutPlayShare, layoutPlayDelete, tvPlayPath, player);
    }
    // Turns the int id into its resource name for the exception message, for example
    // com.syneno.slideshow:id/tv_play_path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
