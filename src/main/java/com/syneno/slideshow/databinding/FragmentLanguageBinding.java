/*
 * Binds the language screen's views to typed fields. inflate builds R.layout.fragment_language and
 * passes the root to bind, which searches beneath it for six ids in turn and builds the binding
 * only if all are found. Otherwise it throws a NullPointerException naming the first absent id.
 * Instances are immutable after construction.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;
import com.syneno.slideshow.customView.GradientTextView;

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adsContainer;

  /**
   * Declared as FrameLayout, as are adsContainer and tvSave, so the lookup succeeds only if the
   * layout uses a FrameLayout or a subclass for this id.
   */
  @NonNull
  public final FrameLayout ivBack;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final FrameLayout tvSave;

  /**
   * Typed as the project's own GradientTextView, so the view with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final GradientTextView tvTitle;

  private FragmentLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adsContainer, @NonNull FrameLayout ivBack, @NonNull LinearLayout llHeader,
      @NonNull RecyclerView rvLanguage, @NonNull FrameLayout tvSave,
      @NonNull GradientTextView tvTitle) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.ivBack = ivBack;
    this.llHeader = llHeader;
    this.rvLanguage = rvLanguage;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching is controlled by the flag below; passing a parent
    // still gives the root layout params from its XML attributes.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in `id`.
    int id;
    // Exits on the first null: for example, if ads_container is found but iv_back is not, id is
    // R.id.iv_back when the block ends.
    missingId: {
      id = R.id.ads_container;
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      FrameLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rv_language;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_save;
      FrameLayout tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; three are FrameLayout, so swapping
      // adsContainer, ivBack or tvSave would compile but bind the wrong views.
      return new FragmentLanguageBinding((ConstraintLayout) rootView, adsContainer, ivBack,
          llHeader, rvLanguage, tvSave, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
