/*
 * Binds the clip-editing layout to typed references to its scroll view, TestView timeline, and
 * surrounding containers. inflate creates the tree from the layout resource and passes the root to
 * bind. bind requires four children plus a RelativeLayout root, stops at the first missing id with
 * an error that names it, and otherwise builds the binding.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;
import com.syneno.slideshow.customView.timeLine.ObservableHorizontalScrollView;
import com.syneno.slideshow.customView.timeLine.TestView;

public final class LayoutEditClipBinding implements ViewBinding {
  /**
   * The declared root type is RelativeLayout, so getRoot() returns that type and bind casts the
   * root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout group1;

  /**
   * Same object as rootView: bind assigns the root cast rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout layoutEditClip;

  @NonNull
  public final ConstraintLayout layoutEditTimeNew;

  @NonNull
  public final ObservableHorizontalScrollView scrollView;

  @NonNull
  public final TestView timelineView;

  @NonNull
  public final View view1;

  /**
   * Private; only bind constructs the binding, and only after every lookup has succeeded.
   */
  private LayoutEditClipBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout group1,
      @NonNull RelativeLayout layoutEditClip, @NonNull ConstraintLayout layoutEditTimeNew,
      @NonNull ObservableHorizontalScrollView scrollView, @NonNull TestView timelineView,
      @NonNull View view1) {
    this.rootView = rootView;
    this.group1 = group1;
    this.layoutEditClip = layoutEditClip;
    this.layoutEditTimeNew = layoutEditTimeNew;
    this.scrollView = scrollView;
    this.timelineView = timelineView;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditClipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. parent only supplies
    // its layout params.
    View root = inflater.inflate(R.layout.layout_edit_clip, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditClipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is recorded before its lookup, so the break leaves id on the first absent view. For
    // example, if group1 and layout_edit_time_new exist but scroll_view does not, timeline_view
    // and view1 are never searched.
    missingId: {
      id = R.id.group1;
      RelativeLayout group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a RelativeLayout throws ClassCastException here, after
      // group1 has been found.
      RelativeLayout layoutEditClip = (RelativeLayout) rootView;

      id = R.id.layout_edit_time_new;
      ConstraintLayout layoutEditTimeNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditTimeNew == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The lookup is generic, so a child with this id of another class throws ClassCastException
      // here instead of being reported as missing.
      ObservableHorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.timeline_view;
      TestView timelineView = ViewBindings.findChildViewById(rootView, id);
      if (timelineView == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new LayoutEditClipBinding((RelativeLayout) rootView, group1, layoutEditClip,
          layoutEditTimeNew, scrollView, timelineView, view1);
    }
    // A missing scroll_view, for example, reports "com.syneno.slideshow:id/scroll_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
