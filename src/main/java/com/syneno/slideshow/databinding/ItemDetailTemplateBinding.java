/*
 * Gives typed access to the views of the item_detail_template layout. Both inflate overloads
 * create the tree and pass its root to bind. bind looks up each required child by id in a fixed
 * order, wraps the included toolbar in its own binding, and constructs the instance only when
 * every view is found. A missing child ends binding with a NullPointerException naming that id, so
 * no partly bound instance is returned.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syneno.slideshow.R;

public final class ItemDetailTemplateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to ConstraintLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgPauseTemplate;

  @NonNull
  public final ImageView imvFavorite;

  @NonNull
  public final ImageView imvImage;

  @NonNull
  public final ImageView imvMusic;

  @NonNull
  public final ImageView imvPremium;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final LottieAnimationView lottieViewDetail;

  @NonNull
  public final LottieAnimationView lottieViewTestNew;

  /**
   * A nested binding, not a view; bind builds it from the view under R.id.toolbar, so the
   * toolbar's own children are resolved too.
   */
  @NonNull
  public final ToolbarTemplateDetailBinding toolbar;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvNameTemplate;

  @NonNull
  public final TextView tvUserTemplate;

  /**
   * Private so instances come only from bind, after every argument has been found non-null.
   */
  private ItemDetailTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgPauseTemplate, @NonNull ImageView imvFavorite,
      @NonNull ImageView imvImage, @NonNull ImageView imvMusic, @NonNull ImageView imvPremium,
      @NonNull LinearLayout llView, @NonNull LottieAnimationView lottieViewDetail,
      @NonNull LottieAnimationView lottieViewTestNew, @NonNull ToolbarTemplateDetailBinding toolbar,
      @NonNull TextView tvDescribe, @NonNull TextView tvImage, @NonNull TextView tvMusic,
      @NonNull TextView tvNameTemplate, @NonNull TextView tvUserTemplate) {
    this.rootView = rootView;
    this.imgPauseTemplate = imgPauseTemplate;
    this.imvFavorite = imvFavorite;
    this.imvImage = imvImage;
    this.imvMusic = imvMusic;
    this.imvPremium = imvPremium;
    this.llView = llView;
    this.lottieViewDetail = lottieViewDetail;
    this.lottieViewTestNew = lottieViewTestNew;
    this.toolbar = toolbar;
    this.tvDescribe = tvDescribe;
    this.tvImage = tvImage;
    this.tvMusic = tvMusic;
    this.tvNameTemplate = tvNameTemplate;
    this.tvUserTemplate = tvUserTemplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attach: the root is returned detached, without layout params from a
   * container.
   */
  @NonNull
  public static ItemDetailTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root (which bind needs)
   * rather than the parent; the parent is still passed so it can supply layout params. With
   * attachToParent true the root is added afterwards, so parent must then be non-null.
   */
  @NonNull
  public static ItemDetailTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detail_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailTemplateBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it still holds the id that was missing, which the code
    // after the block reports.
    int id;
    // The first null leaves the block, so only the first missing view is reported. Example: with
    // tvImage absent, id equals R.id.tvImage at the break and the later lookups never run.
    missingId: {
      id = R.id.img_pause_template;
      AppCompatImageView imgPauseTemplate = ViewBindings.findChildViewById(rootView, id);
      if (imgPauseTemplate == null) {
        break missingId;
      }

      id = R.id.imvFavorite;
      ImageView imvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imvFavorite == null) {
        break missingId;
      }

      id = R.id.imvImage;
      ImageView imvImage = ViewBindings.findChildViewById(rootView, id);
      if (imvImage == null) {
        break missingId;
      }

      id = R.id.imvMusic;
      ImageView imvMusic = ViewBindings.findChildViewById(rootView, id);
      if (imvMusic == null) {
        break missingId;
      }

      id = R.id.imvPremium;
      ImageView imvPremium = ViewBindings.findChildViewById(rootView, id);
      if (imvPremium == null) {
        break missingId;
      }

      id = R.id.llView;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.lottieViewDetail;
      LottieAnimationView lottieViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewDetail == null) {
        break missingId;
      }

      id = R.id.lottieViewTestNew;
      LottieAnimationView lottieViewTestNew = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewTestNew == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding's own bind may throw for a view missing inside the toolbar, before the
      // lookups below run.
      ToolbarTemplateDetailBinding binding_toolbar = ToolbarTemplateDetailBinding.bind(toolbar);

      id = R.id.tvDescribe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvImage;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvMusic;
      TextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tvNameTemplate;
      TextView tvNameTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTemplate == null) {
        break missingId;
      }

      id = R.id.tvUserTemplate;
      TextView tvUserTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTemplate == null) {
        break missingId;
      }

      return new ItemDetailTemplateBinding((ConstraintLayout) rootView, imgPauseTemplate,
          imvFavorite, imvImage, imvMusic, imvPremium, llView, lottieViewDetail, lottieViewTestNew,
          binding_toolbar, tvDescribe, tvImage, tvMusic, tvNameTemplate, tvUserTemplate);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, so the
    // message shows which layout id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
