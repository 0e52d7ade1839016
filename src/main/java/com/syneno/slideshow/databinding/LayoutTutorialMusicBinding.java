/*
 * Wraps the layout_tutorial_music view tree in one object that holds a typed reference to each of
 * its 24 named child views plus the root ConstraintLayout. Callers get an instance from either
 * inflate overload, which builds the views and hands the root to bind, or by calling bind directly
 * on a root they already have. bind looks up each child by resource id in a fixed order and
 * constructs the object only once all of them are found, so a returned instance never holds a null
 * field. All fields are final, so the references never change after construction.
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.syneno.slideshow.R;
import com.syneno.slideshow.customView.FixedAspectRatioConstrainLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutTutorialMusicBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; every public field below is
   * a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddFavorite;

  @NonNull
  public final ConstraintLayout clDownloadThisSound;

  @NonNull
  public final ConstraintLayout clDownloading;

  /**
   * Unlike the other cl fields, this one is typed as FixedAspectRatioConstrainLayout, so the view
   * with id clFirst must be of that class or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final FixedAspectRatioConstrainLayout clFirst;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clSeeDetail;

  @NonNull
  public final ConstraintLayout clTapToPlay;

  @NonNull
  public final ConstraintLayout clUseThisSound;

  @NonNull
  public final ImageView imvDown;

  @NonNull
  public final ImageView imvFavorite;

  /**
   * imvItemMusic and imvPlay use the circular CircleImageView type, while imvDown and imvFavorite
   * are plain ImageViews.
   */
  @NonNull
  public final CircleImageView imvItemMusic;

  @NonNull
  public final CircleImageView imvPlay;

  @NonNull
  public final SpinKitView svDownFirst;

  @NonNull
  public final TextView tvAddFavorite;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDownloadThisSound;

  @NonNull
  public final TextView tvDownloading;

  /**
   * Field names are camelCase forms of the layout ids, so this field is bound from
   * R.id.tv_item_music_author, not from an id spelled like the field.
   */
  @NonNull
  public final TextView tvItemMusicAuthor;

  @NonNull
  public final TextView tvItemMusicDuration;

  @NonNull
  public final TextView tvNameMusic;

  @NonNull
  public final TextView tvSeeDetail;

  @NonNull
  public final TextView tvTapToPlay;

  @NonNull
  public final TextView tvUseFirst;

  @NonNull
  public final TextView tvUseThisSound;

  /**
   * Private so that instances come only from bind, which checks that every argument is non-null
   * first; the constructor itself only stores the references.
   */
  private LayoutTutorialMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddFavorite, @NonNull ConstraintLayout clDownloadThisSound,
      @NonNull ConstraintLayout clDownloading, @NonNull FixedAspectRatioConstrainLayout clFirst,
      @NonNull ConstraintLayout clName, @NonNull ConstraintLayout clSeeDetail,
      @NonNull ConstraintLayout clTapToPlay, @NonNull ConstraintLayout clUseThisSound,
      @NonNull ImageView imvDown, @NonNull ImageView imvFavorite,
      @NonNull CircleImageView imvItemMusic, @NonNull CircleImageView imvPlay,
      @NonNull SpinKitView svDownFirst, @NonNull TextView tvAddFavorite, @NonNull TextView tvDetail,
      @NonNull TextView tvDownloadThisSound, @NonNull TextView tvDownloading,
      @NonNull TextView tvItemMusicAuthor, @NonNull TextView tvItemMusicDuration,
      @NonNull TextView tvNameMusic, @NonNull TextView tvSeeDetail, @NonNull TextView tvTapToPlay,
      @NonNull TextView tvUseFirst, @NonNull TextView tvUseThisSound) {
    this.rootView = rootView;
    this.clAddFavorite = clAddFavorite;
    this.clDownloadThisSound = clDownloadThisSound;
    this.clDownloading = clDownloading;
    this.clFirst = clFirst;
    this.clName = clName;
    this.clSeeDetail = clSeeDetail;
    this.clTapToPlay = clTapToPlay;
    this.clUseThisSound = clUseThisSound;
    this.imvDown = imvDown;
    this.imvFavorite = imvFavorite;
    this.imvItemMusic = imvItemMusic;
    this.imvPlay = imvPlay;
    this.svDownFirst = svDownFirst;
    this.tvAddFavorite = tvAddFavorite;
    this.tvDetail = tvDetail;
    this.tvDownloadThisSound = tvDownloadThisSound;
    this.tvDownloading = tvDownloading;
    this.tvItemMusicAuthor = tvItemMusicAuthor;
    this.tvItemMusicDuration = tvItemMusicDuration;
    this.tvNameMusic = tvNameMusic;
    this.tvSeeDetail = tvSeeDetail;
    this.tvTapToPlay = tvTapToPlay;
    this.tvUseFirst = tvUseFirst;
    this.tvUseThisSound = tvUseThisSound;
  }

  /**
   * Satisfies ViewBinding by returning the same root view that bind received, already typed as
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent
   * until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutTutorialMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTutorialMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when the caller asks to attach, because inflate would then
    // return parent instead of the layout's own root, and bind needs the latter; parent is still
    // passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.layout_tutorial_music, parent, false);
    // Attaching is done by hand after inflating; a true attachToParent with a null parent throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Use this when the view tree already exists; both inflate overloads end here with the freshly
   * inflated root.
   */
  @NonNull
  public static LayoutTutorialMusicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves the block, id names
    // the view that was not found; for example, if clAddFavorite is found but clDownloadThisSound
    // is not, the exception reports clDownloadThisSound and no later ids are checked.
    missingId: {
      id = R.id.clAddFavorite;
      ConstraintLayout clAddFavorite = ViewBindings.findChildViewById(rootView, id);
      if (clAddFavorite == null) {
        break missingId;
      }

      id = R.id.clDownloadThisSound;
      ConstraintLayout clDownloadThisSound = ViewBindings.findChildViewById(rootView, id);
      if (clDownloadThisSound == null) {
        break missingId;
      }

      id = R.id.clDownloading;
      ConstraintLayout clDownloading = ViewBindings.findChildViewById(rootView, id);
      if (clDownloading == null) {
        break missingId;
      }

      id = R.id.clFirst;
      FixedAspectRatioConstrainLayout clFirst = ViewBindings.findChildViewById(rootView, id);
      if (clFirst == null) {
        break missingId;
      }

      id = R.id.clName;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.clSeeDetail;
      ConstraintLayout clSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (clSeeDetail == null) {
        break missingId;
      }

      id = R.id.clTapToPlay;
      ConstraintLayout clTapToPlay = ViewBindings.findChildViewById(rootView, id);
      if (clTapToPlay == null) {
        break missingId;
      }

      id = R.id.clUseThisSound;
      ConstraintLayout clUseThisSound = ViewBindings.findChildViewById(rootView, id);
      if (clUseThisSound == null) {
        break missingId;
      }

      id = R.id.imvDown;
      ImageView imvDown = ViewBindings.findChildViewById(rootView, id);
      if (imvDown == null) {
        break missingId;
      }

      id = R.id.imvFavorite;
      ImageView imvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imvFavorite == null) {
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

      id = R.id.svDownFirst;
      SpinKitView svDownFirst = ViewBindings.findChildViewById(rootView, id);
      if (svDownFirst == null) {
        break missingId;
      }

      id = R.id.tvAddFavorite;
      TextView tvAddFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFavorite == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvDownloadThisSound;
      TextView tvDownloadThisSound = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadThisSound == null) {
        break missingId;
      }

      id = R.id.tvDownloading;
      TextView tvDownloading = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloading == null) {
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

      id = R.id.tvNameMusic;
      TextView tvNameMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMusic == null) {
        break missingId;
      }

      id = R.id.tvSeeDetail;
      TextView tvSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeDetail == null) {
        break missingId;
      }

      id = R.id.tvTapToPlay;
      TextView tvTapToPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToPlay == null) {
        break missingId;
      }

      id = R.id.tvUseFirst;
      TextView tvUseFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvUseFirst == null) {
        break missingId;
      }

      id = R.id.tvUseThisSound;
      TextView tvUseThisSound = ViewBindings.findChildViewById(rootView, id);
      if (tvUseThisSound == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout, and a root of another type throws ClassCastException.
      return new LayoutTutorialMusicBinding((ConstraintLayout) rootView, clAddFavorite,
          clDownloadThisSound, clDownloading, clFirst, clName, clSeeDetail, clTapToPlay,
          clUseThisSound, imvDown, imvFavorite, imvItemMusic, imvPlay, svDownFirst, tvAddFavorite,
          tvDetail, tvDownloadThisSound, tvDownloading, tvItemMusicAuthor, tvItemMusicDuration,
          tvNameMusic, tvSeeDetail, tvTapToPlay, tvUseFirst, tvUseThisSound);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once rather than returning a partly filled binding, since every field is declared
    // @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
