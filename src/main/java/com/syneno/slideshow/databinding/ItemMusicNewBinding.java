/*
 * Wraps an inflated item_music_new layout so callers reach its ten child views through typed final
 * fields instead of repeated lookups. Both inflate overloads build the view tree from the layout
 * resource and pass it to bind, which is also the entry point when the tree already exists. bind
 * looks up each child by ID in a fixed order and hands all of them to the private constructor.
 * Because the constructor runs only after every lookup has succeeded, every public field is
 * non-null once an instance exists. A missing child stops binding with an exception naming the
 * first absent ID, and no partial object is returned.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;
import com.syneno.slideshow.customView.FixedAspectRatioConstrainLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMusicNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, which narrows the
   * ViewBinding return type to the layout's own root class.
   */
  @NonNull
  private final FixedAspectRatioConstrainLayout rootView;

  @NonNull
  public final ImageView btnItemMusicDownload;

  @NonNull
  public final ImageView btnItemMusicFavourite;

  @NonNull
  public final TextView btnItemMusicSeeMore;

  @NonNull
  public final CircleImageView imvItemMusic;

  @NonNull
  public final CircleImageView imvPlay;

  @NonNull
  public final CircleImageView imvPlaying;

  @NonNull
  public final ProgressBar svDown;

  @NonNull
  public final TextView tvItemMusicDuration;

  @NonNull
  public final TextView tvItemMusicLicense;

  @NonNull
  public final TextView tvItemMusicName;

  private ItemMusicNewBinding(@NonNull FixedAspectRatioConstrainLayout rootView,
      @NonNull ImageView btnItemMusicDownload, @NonNull ImageView btnItemMusicFavourite,
      @NonNull TextView btnItemMusicSeeMore, @NonNull CircleImageView imvItemMusic,
      @NonNull CircleImageView imvPlay, @NonNull CircleImageView imvPlaying,
      @NonNull ProgressBar svDown, @NonNull TextView tvItemMusicDuration,
      @NonNull TextView tvItemMusicLicense, @NonNull TextView tvItemMusicName) {
    this.rootView = rootView;
    this.btnItemMusicDownload = btnItemMusicDownload;
    this.btnItemMusicFavourite = btnItemMusicFavourite;
    this.btnItemMusicSeeMore = btnItemMusicSeeMore;
    this.imvItemMusic = imvItemMusic;
    this.imvPlay = imvPlay;
    this.imvPlaying = imvPlaying;
    this.svDown = svDown;
    this.tvItemMusicDuration = tvItemMusicDuration;
    this.tvItemMusicLicense = tvItemMusicLicense;
    this.tvItemMusicName = tvItemMusicName;
  }

  @Override
  @NonNull
  public FixedAspectRatioConstrainLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a tree with no parent. With a null parent the inflater cannot build
   * layout parameters for the root, so layout_ attributes on the root element are not applied
   * until the caller adds the root somewhere.
   */
  @NonNull
  public static ItemMusicNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the parent only supplies layout
   * parameters for the root; the root is then added with addView and bound. When attachToParent is
   * true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static ItemMusicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_music_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming exactly the view that was
    // absent, and lookups after it are skipped. The label shares its name with the String declared
    // below, which Java allows because labels have their own namespace.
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

      id = R.id.imvPlaying;
      CircleImageView imvPlaying = ViewBindings.findChildViewById(rootView, id);
      if (imvPlaying == null) {
        break missingId;
      }

      id = R.id.svDown;
      ProgressBar svDown = ViewBindings.findChildViewById(rootView, id);
      if (svDown == null) {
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

      // The cast throws ClassCastException if the supplied root is not a
      // FixedAspectRatioConstrainLayout, so bind only accepts trees whose root element has that
      // type.
      return new ItemMusicNewBinding((FixedAspectRatioConstrainLayout) rootView,
          btnItemMusicDownload, btnItemMusicFavourite, btnItemMusicSeeMore, imvItemMusic, imvPlay,
          imvPlaying, svDown, tvItemMusicDuration, tvItemMusicLicense, tvItemMusicName);
    }
    // Reached only through a break. getResourceName turns the numeric ID into package:type/entry
    // form; for example, a missing svDown gives a message ending in
    // com.syneno.slideshow:id/svDown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
