/*
 * Gives typed access to the twelve child views of the item_music_neww layout, whose root is a
 * LinearLayout. The inflate overloads create the tree from the layout resource and always finish
 * by calling bind, so any tree, whether freshly inflated or supplied by the caller, goes through
 * the same checks. bind resolves the children one ID at a time and builds the instance only when
 * all twelve were found, so the public fields are always non-null. If a lookup fails, binding
 * stops at that view and throws an exception carrying its resource name.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMusicNewwBinding implements ViewBinding {
  /**
   * Private root of the tree, returned as a LinearLayout by getRoot so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnItemMusicDownload;

  @NonNull
  public final ImageView btnItemMusicFavourite;

  @NonNull
  public final TextView btnItemMusicSeeMore;

  /**
   * The Guideline is looked up and checked like any other child, so removing it from the layout
   * makes bind fail even though it is not a visible control.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final CircleImageView imvItemMusic;

  @NonNull
  public final CircleImageView imvPlay;

  @NonNull
  public final TextView tvItemMusicAuthor;

  @NonNull
  public final TextView tvItemMusicDuration;

  @NonNull
  public final TextView tvItemMusicLicense;

  @NonNull
  public final TextView tvItemMusicName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUse;

  private ItemMusicNewwBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnItemMusicDownload, @NonNull ImageView btnItemMusicFavourite,
      @NonNull TextView btnItemMusicSeeMore, @NonNull Guideline guideline4,
      @NonNull CircleImageView imvItemMusic, @NonNull CircleImageView imvPlay,
      @NonNull TextView tvItemMusicAuthor, @NonNull TextView tvItemMusicDuration,
      @NonNull TextView tvItemMusicLicense, @NonNull TextView tvItemMusicName,
      @NonNull TextView tvTime, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.btnItemMusicDownload = btnItemMusicDownload;
    this.btnItemMusicFavourite = btnItemMusicFavourite;
    this.btnItemMusicSeeMore = btnItemMusicSeeMore;
    this.guideline4 = guideline4;
    this.imvItemMusic = imvItemMusic;
    this.imvPlay = imvPlay;
    this.tvItemMusicAuthor = tvItemMusicAuthor;
    this.tvItemMusicDuration = tvItemMusicDuration;
    this.tvItemMusicLicense = tvItemMusicLicense;
    this.tvItemMusicName = tvItemMusicName;
    this.tvTime = tvTime;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and keeps
   * none of its layout_ attributes until it is added to one.
   */
  @NonNull
  public static ItemMusicNewwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build layout parameters for the root;
   * attaching is done separately with addView. A null parent with attachToParent true throws at
   * that addView call.
   */
  @NonNull
  public static ItemMusicNewwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_music_neww, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicNewwBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Order matters only for the error message: the first absent view in this sequence is the one
    // reported. For example, if both tvTime and tvUse are missing, id still holds R.id.tvTime when
    // the break happens.
    missingId: {
      id = R.id.btn_item_music_download;
      ImageView btnItemMusicDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnItemMusicDownload == null) {
        break missingId;
      }

      id = R.id.btn_item_music_favourite;
      ImageView btnItemMusicFavourite = ViewBindings.findChildViewById(rootView, id);
      if (btnItemMusicFavourite == null) {
        break missingId;
      }

      id = R.id.btn_item_music_see_more;
      TextView btnItemMusicSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnItemMusicSeeMore == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.imvItemMusic;
      CircleImageView imvItemMusic = ViewBindings.findChildViewById(rootView, id);
      if (imvItemMusic == null) {
        break missingId;
      }

      id = R.id.imvPlay;
      CircleImageView imvPlay = ViewBindings.findChildViewById(rootView, id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.tv_item_music_author;
      TextView tvItemMusicAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMusicAuthor == null) {
        break missingId;
      }

      id = R.id.tv_item_music_duration;
      TextView tvItemMusicDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMusicDuration == null) {
        break missingId;
      }

      id = R.id.tv_item_music_license;
      TextView tvItemMusicLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMusicLicense == null) {
        break missingId;
      }

      id = R.id.tv_item_music_name;
      TextView tvItemMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMusicName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUse;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // The root cast requires the tree's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all twelve children were found.
      return new ItemMusicNewwBinding((LinearLayout) rootView, btnItemMusicDownload,
          btnItemMusicFavourite, btnItemMusicSeeMore, guideline4, imvItemMusic, imvPlay,
          tvItemMusicAuthor, tvItemMusicDuration, tvItemMusicLicense, tvItemMusicName, tvTime,
          tvUse);
    }
    // Runs only after a break and converts the stored ID into its full resource name for the
    // message, e.g. com.syneno.slideshow:id/guideline4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
