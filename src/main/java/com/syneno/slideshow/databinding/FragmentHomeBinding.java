/*
 * Gives typed, non-null access to the views of the home screen layout so callers avoid repeated id
 * lookups. Either inflate variant inflates R.layout.fragment_home, optionally adds the result to a
 * parent, and passes the root to bind. bind looks up every required child by id and builds the
 * instance through the private constructor only when all of them are present; otherwise it throws,
 * naming the first missing id. Fields are final and set once, so a built instance keeps the same
 * references for its whole life.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

/**
 * Instances come only from bind, since the constructor is private; each public field mirrors one
 * required view of the layout.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnCreate;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final ConstraintLayout btnPrimary;

  @NonNull
  public final LinearLayout btnSeeAll;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final LinearLayout btnTemplate;

  /**
   * Same object as rootView: bind assigns the root itself here instead of searching for a child,
   * so this field and getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout editorCoordinator;

  @NonNull
  public final Flow flow;

  @NonNull
  public final FrameLayout frAdBanner;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView ivAppTitle;

  @NonNull
  public final ImageView ivExplore;

  @NonNull
  public final ImageView ivMyProject;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ConstraintLayout lastProject;

  @NonNull
  public final FrameLayout layoutFragmentContainer;

  /**
   * Typed as plain View, so only View methods are usable on it without a cast; the same holds for
   * viewBottom.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lnExplore;

  @NonNull
  public final LinearLayout lnMyProject;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvLastProject;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvExplore;

  @NonNull
  public final TextView tvLastProject;

  @NonNull
  public final TextView tvMyProject;

  @NonNull
  public final TextView tvNoVideo;

  @NonNull
  public final View viewBottom;

  /**
   * Stores references only and does no checks; bind passes values already known to be non-null.
   * Several parameters share a type, so reordering them here or at the call in bind would still
   * compile yet bind the wrong views.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnCreate,
      @NonNull LinearLayout btnEdit, @NonNull ConstraintLayout btnPrimary,
      @NonNull LinearLayout btnSeeAll, @NonNull ImageView btnSetting,
      @NonNull LinearLayout btnTemplate, @NonNull ConstraintLayout editorCoordinator,
      @NonNull Flow flow, @NonNull FrameLayout frAdBanner, @NonNull FrameLayout frAds,
      @NonNull ImageView ivAdd, @NonNull TextView ivAppTitle, @NonNull ImageView ivExplore,
      @NonNull ImageView ivMyProject, @NonNull ImageView ivSearch, @NonNull ImageView ivSetting,
      @NonNull ConstraintLayout lastProject, @NonNull FrameLayout layoutFragmentContainer,
      @NonNull View line, @NonNull LinearLayout lnExplore, @NonNull LinearLayout lnMyProject,
      @NonNull RelativeLayout rlToolbar, @NonNull RecyclerView rvLastProject,
      @NonNull TextView tvAppName, @NonNull TextView tvExplore, @NonNull TextView tvLastProject,
      @NonNull TextView tvMyProject, @NonNull TextView tvNoVideo, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnEdit = btnEdit;
    this.btnPrimary = btnPrimary;
    this.btnSeeAll = btnSeeAll;
    this.btnSetting = btnSetting;
    this.btnTemplate = btnTemplate;
    this.editorCoordinator = editorCoordinator;
    this.flow = flow;
    this.frAdBanner = frAdBanner;
    this.frAds = frAds;
    this.ivAdd = ivAdd;
    this.ivAppTitle = ivAppTitle;
    this.ivExplore = ivExplore;
    this.ivMyProject = ivMyProject;
    this.ivSearch = ivSearch;
    this.ivSetting = ivSetting;
    this.lastProject = lastProject;
    this.layoutFragmentContainer = layoutFragmentContainer;
    this.line = line;
    this.lnExplore = lnExplore;
    this.lnMyProject = lnMyProject;
    this.rlToolbar = rlToolbar;
    this.rvLastProject = rvLastProject;
    this.tvAppName = tvAppName;
    this.tvExplore = tvExplore;
    this.tvLastProject = tvLastProject;
    this.tvMyProject = tvMyProject;
    this.tvNoVideo = tvNoVideo;
    this.viewBottom = viewBottom;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to resolve the root's XML layout attributes against,
   * so they are not turned into layout params, and nothing is attached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false regardless of the flag: the parent, when given, only lets
    // the inflater build layout params for the root, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true; otherwise addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that already holds the home layout, for example one a fragment received
   * elsewhere; it only looks views up and inflates nothing.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in `id`.
    int id;
    // Lookups run in a fixed order, and only the first absent id is reported even if several are
    // missing. Example: if btn_create is present and btn_edit is absent, the block exits with id =
    // R.id.btn_edit, so the remaining lookups never run.
    missingId: {
      id = R.id.btn_create;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id; its generic result takes the type of the local, so a view of the wrong class fails
      // with ClassCastException instead of yielding null.
      LinearLayout btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      LinearLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_primary;
      ConstraintLayout btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btn_see_all;
      LinearLayout btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      ImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btn_template;
      LinearLayout btnTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnTemplate == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast. Because this follows the first six lookups, a
      // root that is not a ConstraintLayout throws ClassCastException at this point only when
      // those six views were found.
      ConstraintLayout editorCoordinator = (ConstraintLayout) rootView;

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.fr_ad_banner;
      FrameLayout frAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (frAdBanner == null) {
        break missingId;
      }

      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_app_title;
      TextView ivAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivAppTitle == null) {
        break missingId;
      }

      id = R.id.ivExplore;
      ImageView ivExplore = ViewBindings.findChildViewById(rootView, id);
      if (ivExplore == null) {
        break missingId;
      }

      id = R.id.ivMyProject;
      ImageView ivMyProject = ViewBindings.findChildViewById(rootView, id);
      if (ivMyProject == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.last_project;
      ConstraintLayout lastProject = ViewBindings.findChildViewById(rootView, id);
      if (lastProject == null) {
        break missingId;
      }

      id = R.id.layout_fragment_container;
      FrameLayout layoutFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentContainer == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lnExplore;
      LinearLayout lnExplore = ViewBindings.findChildViewById(rootView, id);
      if (lnExplore == null) {
        break missingId;
      }

      id = R.id.lnMyProject;
      LinearLayout lnMyProject = ViewBindings.findChildViewById(rootView, id);
      if (lnMyProject == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rv_last_project;
      RecyclerView rvLastProject = ViewBindings.findChildViewById(rootView, id);
      if (rvLastProject == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvExplore;
      TextView tvExplore = ViewBindings.findChildViewById(rootView, id);
      if (tvExplore == null) {
        break missingId;
      }

      id = R.id.tv_last_project;
      TextView tvLastProject = ViewBindings.findChildViewById(rootView, id);
      if (tvLastProject == null) {
        break missingId;
      }

      id = R.id.tvMyProject;
      TextView tvMyProject = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProject == null) {
        break missingId;
      }

      id = R.id.tv_no_video;
      TextView tvNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVideo == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null; the root is cast
      // again here for the private field.
      return new FragmentHomeBinding((ConstraintLayout) rootView, btnCreate, btnEdit, btnPrimary,
          btnSeeAll, btnSetting, btnTemplate, editorCoordinator, flow, frAdBanner, frAds, ivAdd,
          ivAppTitle, ivExplore, ivMyProject, ivSearch, ivSetting, lastProject,
          layoutFragmentContainer, line, lnExplore, lnMyProject, rlToolbar, rvLastProject,
          tvAppName, tvExplore, tvLastProject, tvMyProject, tvNoVideo, viewBottom);
    }
    // Turns the numeric id back into its resource name, of the form package:type/entry, so the
    // message names the view; a missing tv_no_video gives a message ending in id/tv_no_video.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on failure; callers see a NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
