/*
 * Binds the view tree of the fragment_choose_template layout, a FrameLayout root holding one
 * RecyclerView, to a typed holder. The inflate overloads create the tree and pass its root to
 * bind. bind finds the RecyclerView by id and returns a binding holding both views, or throws a
 * NullPointerException naming the id when it is absent.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class FragmentChooseTemplateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycleviewTemplate;

  private FragmentChooseTemplateBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recycleviewTemplate) {
    this.rootView = rootView;
    this.recycleviewTemplate = recycleviewTemplate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the inflater returns the inflated root itself, which
    // bind needs; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_choose_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseTemplateBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recycleview_template;
      RecyclerView recycleviewTemplate = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewTemplate == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a FrameLayout.
      return new FragmentChooseTemplateBinding((FrameLayout) rootView, recycleviewTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
