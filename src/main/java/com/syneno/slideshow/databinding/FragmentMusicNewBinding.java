/*
 * Holds typed references to the views of the fragment_music_new layout, so callers reach them
 * without repeated id lookups. inflate builds the view tree from that layout and passes its root
 * to bind. bind looks up nineteen required views by id in a fixed order, wraps the included
 * tutorial layout in its own binding, and stores everything in final fields. bind either returns a
 * fully populated binding or throws, so every field is non-null once an instance exists.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;
import com.syneno.slideshow.customView.CustomViewPager;

public final class FragmentMusicNewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type from
   * View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnMusicLibrary;

  @NonNull
  public final TextView btnMusicOnline;

  @NonNull
  public final TextView btnMusicYourFavourite;

  @NonNull
  public final ConstraintLayout clTutorial;

  @NonNull
  public final ConstraintLayout containerMusic;

  @NonNull
  public final EditText edMusicSearch;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FrameLayout frameAds;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDone;

  /**
   * This field is a nested binding for the included tutorial layout, not a View, so the tutorial's
   * own views are reached through this object's fields.
   */
  @NonNull
  public final LayoutTutorialMusicBinding includeTutorial;

  @NonNull
  public final LinearLayout layoutAds;

  @NonNull
  public final FrameLayout layoutMusic;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSelectMusic;

  /**
   * Typed as the project's CustomViewPager, so the view under mViewPager in the layout must be of
   * that class for bind to succeed.
   */
  @NonNull
  public final CustomViewPager mViewPager;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Private, so instances come only from bind, and only after every view was found; the
   * constructor only stores the references.
   */
  private FragmentMusicNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnMusicLibrary, @NonNull TextView btnMusicOnline,
      @NonNull TextView btnMusicYourFavourite, @NonNull ConstraintLayout clTutorial,
      @NonNull ConstraintLayout containerMusic, @NonNull EditText edMusicSearch,
      @NonNull FrameLayout frAds, @NonNull FrameLayout frame, @NonNull FrameLayout frameAds,
      @NonNull ImageView imageView2, @NonNull ImageView imgBack, @NonNull ImageView imgDone,
      @NonNull LayoutTutorialMusicBinding includeTutorial, @NonNull LinearLayout layoutAds,
      @NonNull FrameLayout layoutMusic, @NonNull ConstraintLayout layoutSearch,
      @NonNull LinearLayout layoutSelectMusic, @NonNull CustomViewPager mViewPager,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.btnMusicLibrary = btnMusicLibrary;
    this.btnMusicOnline = btnMusicOnline;
    this.btnMusicYourFavourite = btnMusicYourFavourite;
    this.clTutorial = clTutorial;
    this.containerMusic = containerMusic;
    this.edMusicSearch = edMusicSearch;
    this.frAds = frAds;
    this.frame = frame;
    this.frameAds = frameAds;
    this.imageView2 = imageView2;
    this.imgBack = imgBack;
    this.imgDone = imgDone;
    this.includeTutorial = includeTutorial;
    this.layoutAds = layoutAds;
    this.layoutMusic = layoutMusic;
    this.layoutSearch = layoutSearch;
    this.layoutSelectMusic = layoutSelectMusic;
    this.mViewPager = mViewPager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached; use the
   * three-argument form when a container is known.
   */
  @NonNull
  public static FragmentMusicNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching, so the inflater returns this layout's
    // root instead of the parent; parent is still passed so the root's layout params are built
    // from it.
    View root = inflater.inflate(R.layout.fragment_music_new, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout; rootView must be a ConstraintLayout, or the
   * cast in the final constructor call throws ClassCastException.
   */
  @NonNull
  public static FragmentMusicNewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Each lookup breaks out of this labeled block at the first null and skips the rest, so only
    // the first missing id in this order is reported; if both imgBack and toolbar are absent, the
    // error names imgBack.
    missingId: {
      id = R.id.btn_music_library;
      // findChildViewById searches the views under rootView, and its generic result is cast to the
      // declared type on assignment; a view of another class under this id throws
      // ClassCastException instead of counting as missing.
      TextView btnMusicLibrary = ViewBindings.findChildViewById(rootView, id);
      if (btnMusicLibrary == null) {
        break missingId;
      }

      id = R.id.btn_music_online;
      TextView btnMusicOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnMusicOnline == null) {
        break missingId;
      }

      id = R.id.btn_music_your_favourite;
      TextView btnMusicYourFavourite = ViewBindings.findChildViewById(rootView, id);
      if (btnMusicYourFavourite == null) {
        break missingId;
      }

      id = R.id.clTutorial;
      ConstraintLayout clTutorial = ViewBindings.findChildViewById(rootView, id);
      if (clTutorial == null) {
        break missingId;
      }

      id = R.id.container_music;
      ConstraintLayout containerMusic = ViewBindings.findChildViewById(rootView, id);
      if (containerMusic == null) {
        break missingId;
      }

      id = R.id.ed_music_search;
      EditText edMusicSearch = ViewBindings.findChildViewById(rootView, id);
      if (edMusicSearch == null) {
        break missingId;
      }

      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.frame_ads;
      FrameLayout frameAds = ViewBindings.findChildViewById(rootView, id);
      if (frameAds == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgDone;
      ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.includeTutorial;
      // Looked up as a plain View because the field holds a binding of the included layout rather
      // than the view itself.
      View includeTutorial = ViewBindings.findChildViewById(rootView, id);
      if (includeTutorial == null) {
        break missingId;
      }
      // The wrapping happens straight after the lookup and before the remaining ids are checked,
      // so any exception from this bind call is raised ahead of a later missing view.
      LayoutTutorialMusicBinding binding_includeTutorial = LayoutTutorialMusicBinding.bind(includeTutorial);

      id = R.id.layout_ads;
      LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layout_music;
      FrameLayout layoutMusic = ViewBindings.findChildViewById(rootView, id);
      if (layoutMusic == null) {
        break missingId;
      }

      id = R.id.layout_search;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_select_music;
      LinearLayout layoutSelectMusic = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectMusic == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      CustomViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null, so the new binding never holds a
      // null view.
      return new FragmentMusicNewBinding((ConstraintLayout) rootView, btnMusicLibrary,
          btnMusicOnline, btnMusicYourFavourite, clTutorial, containerMusic, edMusicSearch, frAds,
          frame, frameAds, imageView2, imgBack, imgDone, binding_includeTutorial, layoutAds,
          layoutMusic, layoutSearch, layoutSelectMusic, mViewPager, toolbar);
    }
    // Example: if btn_music_online is absent, the message ends with its full resource name, such
    // as com.syneno.slideshow:id/btn_music_online.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
