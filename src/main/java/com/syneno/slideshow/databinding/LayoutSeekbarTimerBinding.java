/*
 * Binds a LinearLayout root to an ImageView, two TextViews and a RangeSeekBar found beneath it.
 * The inflate overloads build the view tree and pass it to bind. bind resolves the children in a
 * fixed order and throws with the first missing id's resource name. getRoot is declared to return
 * LinearLayout, so callers get the root without casting.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.syneno.slideshow.R;

public final class LayoutSeekbarTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final TextView mTvDuration;

  @NonNull
  public final TextView mTvTimeControl;

  @NonNull
  public final RangeSeekBar sbRange1;

  private LayoutSeekbarTimerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPlay,
      @NonNull TextView mTvDuration, @NonNull TextView mTvTimeControl,
      @NonNull RangeSeekBar sbRange1) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.mTvDuration = mTvDuration;
    this.mTvTimeControl = mTvTimeControl;
    this.sbRange1 = sbRange1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeekbarTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeekbarTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; when requested, attaching happens
    // by hand afterwards.
    View root = inflater.inflate(R.layout.layout_seekbar_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeekbarTimerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // img_play is checked first, so a layout lacking both img_play and sb_range_1 reports
      // img_play.
      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.mTvDuration;
      // The result is cast to TextView; a view of another class under this id throws
      // ClassCastException instead of the missing-view message.
      TextView mTvDuration = ViewBindings.findChildViewById(rootView, id);
      if (mTvDuration == null) {
        break missingId;
      }

      id = R.id.mTvTimeControl;
      TextView mTvTimeControl = ViewBindings.findChildViewById(rootView, id);
      if (mTvTimeControl == null) {
        break missingId;
      }

      id = R.id.sb_range_1;
      RangeSeekBar sbRange1 = ViewBindings.findChildViewById(rootView, id);
      if (sbRange1 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four children
      // were found.
      return new LayoutSeekbarTimerBinding((LinearLayout) rootView, imgPlay, mTvDuration,
          mTvTimeControl, sbRange1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
