/*
 * Holds typed references to the tutorial cut-music layout: a ConstraintLayout root and 23
 * descendant views, among them ConstraintLayout panels, a Guideline, image and text views, plain
 * Views and a MusicCutView. The two inflate overloads build the tree from
 * R.layout.layout_tutorial_cut_music and pass it to bind, and bind may also be called on a tree
 * inflated elsewhere. bind resolves all 23 ids one after another and builds the binding only when
 * every lookup succeeds; otherwise it throws, naming the first id it could not find, so callers
 * never get a partly filled binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;
import com.syneno.slideshow.test.MusicCutView;

/**
 * A view binding class for the layout {@code layout/layout_tutorial_cut_music.xml}.
 */
public final class LayoutTutorialCutMusicBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout, so callers
   * get the concrete type without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final ConstraintLayout clChange;

  @NonNull
  public final ConstraintLayout clRemove;

  @NonNull
  public final ConstraintLayout clTapToPlay;

  @NonNull
  public final ConstraintLayout clTutorial;

  /**
   * A Guideline is a ConstraintLayout helper that is not drawn, but it still needs its id in the
   * layout, because bind treats it as required like every other field.
   */
  @NonNull
  public final Guideline guidelineTutorial;

  @NonNull
  public final ImageView imageView5Tutorial;

  @NonNull
  public final ImageView imgBackMusicTutorial;

  @NonNull
  public final ImageView imgDoneMusicTutorial;

  @NonNull
  public final ImageView imvLeft;

  @NonNull
  public final ImageView imvRight;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvMusicContentMainTutorial;

  @NonNull
  public final TextView tvMusicDurationMainTutorial;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvTapToPlay;

  /**
   * Typed as plain View, so only View members are available without a cast; the same holds for
   * viewCutCustomBackground and viewRemoveBackground.
   */
  @NonNull
  public final View viewChangeBackground;

  @NonNull
  public final LinearLayout viewChangeMusicTutorial;

  @NonNull
  public final View viewCutCustomBackground;

  @NonNull
  public final MusicCutView viewCutMusicTutorial;

  @NonNull
  public final ConstraintLayout viewNameMusicTutorial;

  @NonNull
  public final View viewRemoveBackground;

  @NonNull
  public final LinearLayout viewRemoveMusicTutorial;

  /**
   * Takes the root and all 23 children in field order; bind is the only caller, and it passes them
   * only after each was found to be non-null.
   */
  private LayoutTutorialCutMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackground, @NonNull ConstraintLayout clChange,
      @NonNull ConstraintLayout clRemove, @NonNull ConstraintLayout clTapToPlay,
      @NonNull ConstraintLayout clTutorial, @NonNull Guideline guidelineTutorial,
      @NonNull ImageView imageView5Tutorial, @NonNull ImageView imgBackMusicTutorial,
      @NonNull ImageView imgDoneMusicTutorial, @NonNull ImageView imvLeft,
      @NonNull ImageView imvRight, @NonNull TextView tvChange,
      @NonNull TextView tvMusicContentMainTutorial, @NonNull TextView tvMusicDurationMainTutorial,
      @NonNull TextView tvRemove, @NonNull TextView tvTapToPlay, @NonNull View viewChangeBackground,
      @NonNull LinearLayout viewChangeMusicTutorial, @NonNull View viewCutCustomBackground,
      @NonNull MusicCutView viewCutMusicTutorial, @NonNull ConstraintLayout viewNameMusicTutorial,
      @NonNull View viewRemoveBackground, @NonNull LinearLayout viewRemoveMusicTutorial) {
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.clChange = clChange;
    this.clRemove = clRemove;
    this.clTapToPlay = clTapToPlay;
    this.clTutorial = clTutorial;
    this.guidelineTutorial = guidelineTutorial;
    this.imageView5Tutorial = imageView5Tutorial;
    this.imgBackMusicTutorial = imgBackMusicTutorial;
    this.imgDoneMusicTutorial = imgDoneMusicTutorial;
    this.imvLeft = imvLeft;
    this.imvRight = imvRight;
    this.tvChange = tvChange;
    this.tvMusicContentMainTutorial = tvMusicContentMainTutorial;
    this.tvMusicDurationMainTutorial = tvMusicDurationMainTutorial;
    this.tvRemove = tvRemove;
    this.tvTapToPlay = tvTapToPlay;
    this.viewChangeBackground = viewChangeBackground;
    this.viewChangeMusicTutorial = viewChangeMusicTutorial;
    this.viewCutCustomBackground = viewCutCustomBackground;
    this.viewCutMusicTutorial = viewCutMusicTutorial;
    this.viewNameMusicTutorial = viewNameMusicTutorial;
    this.viewRemoveBackground = viewRemoveBackground;
    this.viewRemoveMusicTutorial = viewRemoveMusicTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTutorialCutMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the returned root has no parent layout
    // params until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTutorialCutMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false and applied afterwards with
    // addView, so root is always the layout's own ConstraintLayout, which bind casts. Passing true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_tutorial_cut_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTutorialCutMusicBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with one break. id
    // is reassigned before each search, so at the break it holds the id of the missing view. Each
    // result goes into a typed local, so a view whose id exists but whose class differs from the
    // declared type fails here with a ClassCastException, not with the missing-view error.
    missingId: {
      id = R.id.clBackground;
      ConstraintLayout clBackground = ViewBindings.findChildViewById(rootView, id);
      if (clBackground == null) {
        break missingId;
      }

      id = R.id.clChange;
      ConstraintLayout clChange = ViewBindings.findChildViewById(rootView, id);
      if (clChange == null) {
        break missingId;
      }

      id = R.id.clRemove;
      ConstraintLayout clRemove = ViewBindings.findChildViewById(rootView, id);
      if (clRemove == null) {
        break missingId;
      }

      id = R.id.clTapToPlay;
      ConstraintLayout clTapToPlay = ViewBindings.findChildViewById(rootView, id);
      if (clTapToPlay == null) {
        break missingId;
      }

      id = R.id.clTutorial;
      ConstraintLayout clTutorial = ViewBindings.findChildViewById(rootView, id);
      if (clTutorial == null) {
        break missingId;
      }

      id = R.id.guidelineTutorial;
      Guideline guidelineTutorial = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTutorial == null) {
        break missingId;
      }

      id = R.id.imageView5Tutorial;
      ImageView imageView5Tutorial = ViewBindings.findChildViewById(rootView, id);
      if (imageView5Tutorial == null) {
        break missingId;
      }

      // Field names do not always mirror the ids: this field is imgBackMusicTutorial but the id is
      // img_back_musicTutorial, so a renamed id in the layout must match the R.id name used in
      // these lookups.
      id = R.id.img_back_musicTutorial;
      ImageView imgBackMusicTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imgBackMusicTutorial == null) {
        break missingId;
      }

      id = R.id.img_done_musicTutorial;
      ImageView imgDoneMusicTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imgDoneMusicTutorial == null) {
        break missingId;
      }

      id = R.id.imvLeft;
      ImageView imvLeft = ViewBindings.findChildViewById(rootView, id);
      if (imvLeft == null) {
        break missingId;
      }

      id = R.id.imvRight;
      ImageView imvRight = ViewBindings.findChildViewById(rootView, id);
      if (imvRight == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_music_content_mainTutorial;
      TextView tvMusicContentMainTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicContentMainTutorial == null) {
        break missingId;
      }

      id = R.id.tv_music_duration_mainTutorial;
      TextView tvMusicDurationMainTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicDurationMainTutorial == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvTapToPlay;
      TextView tvTapToPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToPlay == null) {
        break missingId;
      }

      id = R.id.viewChangeBackground;
      View viewChangeBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewChangeBackground == null) {
        break missingId;
      }

      id = R.id.viewChangeMusicTutorial;
      LinearLayout viewChangeMusicTutorial = ViewBindings.findChildViewById(rootView, id);
      if (viewChangeMusicTutorial == null) {
        break missingId;
      }

      id = R.id.viewCutCustomBackground;
      View viewCutCustomBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewCutCustomBackground == null) {
        break missingId;
      }

      id = R.id.viewCutMusicTutorial;
      // The element with this id must be a MusicCutView or a subclass of it, or the assignment to
      // this typed local throws a ClassCastException.
      MusicCutView viewCutMusicTutorial = ViewBindings.findChildViewById(rootView, id);
      if (viewCutMusicTutorial == null) {
        break missingId;
      }

      id = R.id.view_name_musicTutorial;
      ConstraintLayout viewNameMusicTutorial = ViewBindings.findChildViewById(rootView, id);
      if (viewNameMusicTutorial == null) {
        break missingId;
      }

      id = R.id.viewRemoveBackground;
      View viewRemoveBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewRemoveBackground == null) {
        break missingId;
      }

      id = R.id.viewRemoveMusicTutorial;
      LinearLayout viewRemoveMusicTutorial = ViewBindings.findChildViewById(rootView, id);
      if (viewRemoveMusicTutorial == null) {
        break missingId;
      }

      // Reached only after all 23 lookups returned non-null; the root is cast to ConstraintLayout,
      // so a layout whose root is another type throws a ClassCastException here.
      return new LayoutTutorialCutMusicBinding((ConstraintLayout) rootView, clBackground, clChange,
          clRemove, clTapToPlay, clTutorial, guidelineTutorial, imageView5Tutorial,
          imgBackMusicTutorial, imgDoneMusicTutorial, imvLeft, imvRight, tvChange,
          tvMusicContentMainTutorial, tvMusicDurationMainTutorial, tvRemove, tvTapToPlay,
          viewChangeBackground, viewChangeMusicTutorial, viewCutCustomBackground,
          viewCutMusicTutorial, viewNameMusicTutorial, viewRemoveBackground,
          viewRemoveMusicTutorial);
    }
    // Example: if the first 17 lookups succeed and viewChangeMusicTutorial is missing, the break
    // leaves id at R.id.viewChangeMusicTutorial and getResourceName turns it into its
    // package:id/viewChangeMusicTutorial name for the message. Later ids are never checked, so
    // only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
