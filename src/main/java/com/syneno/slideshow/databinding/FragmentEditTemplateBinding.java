/*
 * Binds the view tree of the fragment_edit_template layout to a holder with one final public field
 * for each of its thirty-four required children, under a ConstraintLayout root. Inflation and
 * binding are split: either inflate overload builds the tree, then bind walks it with
 * ViewBindings.findChildViewById in the order the fields are declared. bind stops at the first id
 * that finds nothing. A caller therefore gets a binding with every field set or an exception
 * naming that id, never a partial result. Besides platform widgets, the children include a
 * LottieAnimationView, a library RangeSeekBar and the app's own PreviewTemplateView and
 * CustomSeekbar.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jaygoo.widget.RangeSeekBar;
import com.syneno.slideshow.R;
import com.syneno.slideshow.fragment.template.edit.CustomSeekbar;
import com.syneno.slideshow.imagetovideo.PreviewTemplateView;

public final class FragmentEditTemplateBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  /**
   * Both ConstraintLayout children sit below the root; the lookup in bind searches all
   * descendants, so they need not be direct children.
   */
  @NonNull
  public final ConstraintLayout clCutSound;

  @NonNull
  public final ConstraintLayout clPreview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivElip;

  /**
   * A separate id from ivElip just above; bind looks up both, so the layout must contain each of
   * them.
   */
  @NonNull
  public final ImageView ivEllipse;

  @NonNull
  public final ImageView ivLineMusic;

  @NonNull
  public final ImageView ivLineVideo;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivPlaySound;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final FrameLayout layoutPreview;

  @NonNull
  public final LinearLayout lnChangeSound;

  @NonNull
  public final LinearLayout lnOriginal;

  @NonNull
  public final LinearLayout lnSoundControl;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rcvImageTemplate;

  @NonNull
  public final RelativeLayout rlLoading;

  /**
   * Typed as the library RangeSeekBar, so the view with id sbController must be that class or a
   * subclass of it.
   */
  @NonNull
  public final RangeSeekBar sbController;

  /**
   * Typed as the app's PreviewTemplateView. Like every typed field here, a view of another class
   * under this id makes bind throw ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final PreviewTemplateView templateView;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvRect;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView tvTrim;

  /**
   * Held as a plain View, so any widget declared with this id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  /**
   * Unlike viewLine, this one must be a RelativeLayout despite the similar name.
   */
  @NonNull
  public final RelativeLayout viewLine2;

  @NonNull
  public final View viewTemplateNew;

  /**
   * Typed as the app's CustomSeekbar and looked up last, so it is reported missing only when all
   * thirty-three earlier ids were found.
   */
  @NonNull
  public final CustomSeekbar waveView;

  /**
   * Private, so instances come only from bind, which has already checked all thirty-four children
   * for null. The parameter order here must match the argument order in bind's final call: several
   * neighbouring parameters share a type, so a swap would still compile.
   */
  private FragmentEditTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnPlay, @NonNull ConstraintLayout clCutSound,
      @NonNull ConstraintLayout clPreview, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull ImageView ivDone, @NonNull ImageView ivElip, @NonNull ImageView ivEllipse,
      @NonNull ImageView ivLineMusic, @NonNull ImageView ivLineVideo,
      @NonNull ImageView ivMusic, @NonNull ImageView ivPlaySound, @NonNull ImageView ivVideo,
      @NonNull FrameLayout layoutPreview, @NonNull LinearLayout lnChangeSound,
      @NonNull LinearLayout lnOriginal, @NonNull LinearLayout lnSoundControl,
      @NonNull LottieAnimationView lottieView, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rcvImageTemplate, @NonNull RelativeLayout rlLoading,
      @NonNull RangeSeekBar sbController, @NonNull PreviewTemplateView templateView,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvDuration, @NonNull TextView tvExport,
      @NonNull TextView tvRect, @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeStart,
      @NonNull TextView tvTrim, @NonNull View viewLine, @NonNull RelativeLayout viewLine2,
      @NonNull View viewTemplateNew, @NonNull CustomSeekbar waveView) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.clCutSound = clCutSound;
    this.clPreview = clPreview;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivDone = ivDone;
    this.ivElip = ivElip;
    this.ivEllipse = ivEllipse;
    this.ivLineMusic = ivLineMusic;
    this.ivLineVideo = ivLineVideo;
    this.ivMusic = ivMusic;
    this.ivPlaySound = ivPlaySound;
    this.ivVideo = ivVideo;
    this.layoutPreview = layoutPreview;
    this.lnChangeSound = lnChangeSound;
    this.lnOriginal = lnOriginal;
    this.lnSoundControl = lnSoundControl;
    this.lottieView = lottieView;
    this.pbLoading = pbLoading;
    this.rcvImageTemplate = rcvImageTemplate;
    this.rlLoading = rlLoading;
    this.sbController = sbController;
    this.templateView = templateView;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDuration = tvDuration;
    this.tvExport = tvExport;
    this.tvRect = tvRect;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.tvTrim = tvTrim;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewTemplateNew = viewTemplateNew;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only by the inflater to create layout params for the root.
    // Attaching is done below, so the inflater returns the root itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_edit_template, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, not only from inflate, if the root is a ConstraintLayout and
   * its descendants carry the thirty-four ids. findChildViewById searches the root's children and
   * their subtrees, never the root's own id.
   */
  @NonNull
  public static FragmentEditTemplateBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Example: if ivBack is absent, id still holds R.id.ivBack when the break runs and the
      // remaining lookups are skipped. The exception then names ivBack even when later ids are
      // missing too.
      id = R.id.btnPlay;
      // The generic lookup result is cast on this assignment, so a found view of the wrong class
      // throws ClassCastException here before the null check; every typed lookup below behaves the
      // same way.
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.clCutSound;
      ConstraintLayout clCutSound = ViewBindings.findChildViewById(rootView, id);
      if (clCutSound == null) {
        break missingId;
      }

      id = R.id.clPreview;
      ConstraintLayout clPreview = ViewBindings.findChildViewById(rootView, id);
      if (clPreview == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.ivElip;
      ImageView ivElip = ViewBindings.findChildViewById(rootView, id);
      if (ivElip == null) {
        break missingId;
      }

      id = R.id.ivEllipse;
      ImageView ivEllipse = ViewBindings.findChildViewById(rootView, id);
      if (ivEllipse == null) {
        break missingId;
      }

      id = R.id.ivLineMusic;
      ImageView ivLineMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivLineMusic == null) {
        break missingId;
      }

      id = R.id.ivLineVideo;
      ImageView ivLineVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivLineVideo == null) {
        break missingId;
      }

      id = R.id.ivMusic;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.ivPlaySound;
      ImageView ivPlaySound = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaySound == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.layoutPreview;
      FrameLayout layoutPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreview == null) {
        break missingId;
      }

      id = R.id.lnChangeSound;
      LinearLayout lnChangeSound = ViewBindings.findChildViewById(rootView, id);
      if (lnChangeSound == null) {
        break missingId;
      }

      id = R.id.lnOriginal;
      LinearLayout lnOriginal = ViewBindings.findChildViewById(rootView, id);
      if (lnOriginal == null) {
        break missingId;
      }

      id = R.id.lnSoundControl;
      LinearLayout lnSoundControl = ViewBindings.findChildViewById(rootView, id);
      if (lnSoundControl == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rcvImageTemplate;
      RecyclerView rcvImageTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rcvImageTemplate == null) {
        break missingId;
      }

      id = R.id.rlLoading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.sbController;
      RangeSeekBar sbController = ViewBindings.findChildViewById(rootView, id);
      if (sbController == null) {
        break missingId;
      }

      id = R.id.templateView;
      PreviewTemplateView templateView = ViewBindings.findChildViewById(rootView, id);
      if (templateView == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvExport;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tvRect;
      TextView tvRect = ViewBindings.findChildViewById(rootView, id);
      if (tvRect == null) {
        break missingId;
      }

      id = R.id.tvTimeEnd;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tvTimeStart;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      id = R.id.tvTrim;
      TextView tvTrim = ViewBindings.findChildViewById(rootView, id);
      if (tvTrim == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Declared as View, so this lookup cannot fail on type, only on absence.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      RelativeLayout viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewTemplateNew;
      View viewTemplateNew = ViewBindings.findChildViewById(rootView, id);
      if (viewTemplateNew == null) {
        break missingId;
      }

      id = R.id.waveView;
      CustomSeekbar waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast requires the layout's top-level view
      // to be a ConstraintLayout, or it throws ClassCastException.
      return new FragmentEditTemplateBinding((ConstraintLayout) rootView, btnPlay, clCutSound,
          clPreview, ivBack, ivClose, ivDone, ivElip, ivEllipse, ivLineMusic, ivLineVideo, ivMusic,
          ivPlaySound, ivVideo, layoutPreview, lnChangeSound, lnOriginal, lnSoundControl,
          lottieView, pbLoading, rcvImageTemplate, rlLoading, sbController, templateView,
          tvCurrentTime, tvDuration, tvExport, tvRect, tvTimeEnd, tvTimeStart, tvTrim, viewLine,
          viewLine2, viewTemplateNew, waveView);
    }
    // Reached only through a break; getResourceName turns the last id tried into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
