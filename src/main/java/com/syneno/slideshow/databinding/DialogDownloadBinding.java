/*
 * Gives typed access to the views of the dialog_download layout. inflate builds the tree from
 * R.layout.dialog_download and passes its root to bind, which looks up six descendant views by id
 * and stores them in final fields next to the ConstraintLayout root. bind can also be called
 * directly on a tree that was inflated elsewhere. If any of the six views is missing, binding
 * stops with a NullPointerException that names the first missing id, so a returned binding has
 * every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syneno.slideshow.R;
import com.syneno.slideshow.customView.ProgressDownloadView;

public final class DialogDownloadBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDialogSongClose;

  @NonNull
  public final LinearLayout layoutAd;

  @NonNull
  public final ProgressDownloadView progressDownloadView;

  @NonNull
  public final ShimmerFrameLayout shimmerAd;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvProgressDownload;

  /**
   * Private, so instances come only from bind, and only after each of its lookups has returned a
   * non-null view.
   */
  private DialogDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDialogSongClose, @NonNull LinearLayout layoutAd,
      @NonNull ProgressDownloadView progressDownloadView,
      @NonNull ShimmerFrameLayout shimmerAd, @NonNull TextView textView2,
      @NonNull TextView tvProgressDownload) {
    this.rootView = rootView;
    this.btnDialogSongClose = btnDialogSongClose;
    this.layoutAd = layoutAd;
    this.progressDownloadView = progressDownloadView;
    this.shimmerAd = shimmerAd;
    this.textView2 = textView2;
    this.tvProgressDownload = tvProgressDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent still supplies layout
    // params, and the inflated root, rather than the parent, is returned for bind to search.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in this fixed order, so when several views are missing, id holds only the first
    // one checked, for example btn_dialog_song_close before layout_ad.
    missingId: {
      id = R.id.btn_dialog_song_close;
      ImageView btnDialogSongClose = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogSongClose == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      LinearLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.progressDownloadView;
      ProgressDownloadView progressDownloadView = ViewBindings.findChildViewById(rootView, id);
      if (progressDownloadView == null) {
        break missingId;
      }

      id = R.id.shimmer_ad;
      ShimmerFrameLayout shimmerAd = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAd == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_progress_download;
      TextView tvProgressDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDownload == null) {
        break missingId;
      }

      return new DialogDownloadBinding((ConstraintLayout) rootView, btnDialogSongClose, layoutAd,
          progressDownloadView, shimmerAd, textView2, tvProgressDownload);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
