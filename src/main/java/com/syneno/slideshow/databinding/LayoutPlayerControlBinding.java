/*
 * Binds a RelativeLayout root together with a RangeSeekBar and two TextViews found beneath it.
 * bind looks the children up in order and throws with the first missing id's resource name.
 * Otherwise the binding holds the root twice, once as rootView and once as playerControl.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.syneno.slideshow.R;

public final class LayoutPlayerControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; bind assigns the cast root here rather than looking up a child.
   */
  @NonNull
  public final RelativeLayout playerControl;

  @NonNull
  public final RangeSeekBar sbPlay;

  @NonNull
  public final TextView tvCurrentPlay;

  @NonNull
  public final TextView tvDurationPlay;

  private LayoutPlayerControlBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout playerControl, @NonNull RangeSeekBar sbPlay,
      @NonNull TextView tvCurrentPlay, @NonNull TextView tvDurationPlay) {
    this.rootView = rootView;
    this.playerControl = playerControl;
    this.sbPlay = sbPlay;
    this.tvCurrentPlay = tvCurrentPlay;
    this.tvDurationPlay = tvDurationPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; when asked, the view is attached by
    // hand afterwards.
    View root = inflater.inflate(R.layout.layout_player_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerControlBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Taken from the root directly, since findChildViewById only searches below the root; this
      // needs no null check and throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout playerControl = (RelativeLayout) rootView;

      // If sbPlay is absent, the message names sbPlay even when the two TextViews are also absent.
      id = R.id.sbPlay;
      RangeSeekBar sbPlay = ViewBindings.findChildViewById(rootView, id);
      if (sbPlay == null) {
        break missingId;
      }

      id = R.id.tvCurrentPlay;
      TextView tvCurrentPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPlay == null) {
        break missingId;
      }

      id = R.id.tvDurationPlay;
      TextView tvDurationPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationPlay == null) {
        break missingId;
      }

      return new LayoutPlayerControlBinding((RelativeLayout) rootView, playerControl, sbPlay,
          tvCurrentPlay, tvDurationPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
