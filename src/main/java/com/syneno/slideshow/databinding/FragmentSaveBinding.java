/*
 * Holds typed references to the seven required child views of R.layout.fragment_save, including a
 * BetterVideoPlayer and a RecyclerView, under a RelativeLayout root. The inflate overloads inflate
 * the layout and delegate to bind. bind resolves each id in turn and either builds the instance or
 * throws, naming the first absent id. Callers then read the final fields and show getRoot.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.halilibo.bvpkotlin.BetterVideoPlayer;
import com.syneno.slideshow.R;

public final class FragmentSaveBinding implements ViewBinding {
  @NonNull
    private final RelativeLayout rootView;

  @NonNull
    public final FrameLayout frameAds;

  @NonNull
    public final FrameLayout layoutAd;

  @NonNull
    public final BetterVideoPlayer player;

  @NonNull
    public final RecyclerView rvSaveShare;

  @NonNull
    public final RelativeLayout topLayout;

  @NonNull
    public final TextView tvPublic;

  /**
   * Despite its name this field holds an ImageView; the view found for txt_home is assigned to
   * that type in bind, so a view of another class there fails with ClassCastException.
   */
  @NonNull
    public final ImageView txtHome;

  /**
   * Only bind calls this, after every lookup succeeded, so all fields are non-null.
   */
  private FragmentSaveBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameAds,
      @NonNull FrameLayout layoutAd, @NonNull BetterVideoPlayer player,
      @NonNull RecyclerView rvSaveShare, @NonNull RelativeLayout topLayout,
      @NonNull TextView tvPublic, @NonNull ImageView txtHome) {
    this.rootView = rootView;
    this.frameAds = frameAds;
    this.layoutAd = layoutAd;
    this.player = player;
    this.rvSaveShare = rvSaveShare;
    this.topLayout = topLayout;
    this.tvPublic = tvPublic;
    this.txtHome = txtHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while false keeps the return value the layout root;
    // attaching is done by hand below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break skips the return and reaches the throw. id then still holds whichever lookup came
    // back null, since each id is assigned before its own lookup.
    missingId: {
      id = R.id.frame_ads;
      FrameLayout frameAds = ViewBindings.findChildViewById(rootView, id);
      if (frameAds == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.player;
      BetterVideoPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rv_save_share;
      RecyclerView rvSaveShare = ViewBindings.findChildViewById(rootView, id);
      if (rvSaveShare == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvPublic;
      TextView tvPublic = ViewBindings.findChildViewById(rootView, id);
      if (tvPublic == null) {
        break missingId;
      }

      id = R.id.txt_home;
      ImageView txtHome = ViewBindings.findChildViewById(rootView, id);
      if (txtHome == null) {
        break missingId;
      }

      return new FragmentSaveBinding((RelativeLayout) rootView, frameAds, layoutAd, player,
          rvSaveShare, topLayout, tvPublic, txtHome);
    }
    // For example, with no view of id top_layout under the root, and the three before it found,
    // the message reads the app package followed by :id/top_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
