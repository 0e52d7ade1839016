// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, JitPack-only, not served here):
// the view holder of BaseQuickAdapter, with cached child lookup and a few setters by view id.
package com.chad.library.adapter.base;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
  private final SparseArray<View> views = new SparseArray<>();

  public BaseViewHolder(View view) {
    super(view);
  }

  /** The child with this id below itemView (itemView itself if it has the id), cached. */
  @SuppressWarnings("unchecked")
  public <T extends View> T getView(@IdRes int viewId) {
    View view = views.get(viewId);
    if (view == null) {
      view = itemView.findViewById(viewId);
      if (view != null) views.put(viewId, view);
    }
    return (T) view;
  }

  public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
    TextView view = getView(viewId);
    view.setText(value);
    return this;
  }

  public BaseViewHolder setImageResource(@IdRes int viewId, @DrawableRes int imageResId) {
    ImageView view = getView(viewId);
    view.setImageResource(imageResId);
    return this;
  }

  public BaseViewHolder setImageBitmap(@IdRes int viewId, Bitmap bitmap) {
    ImageView view = getView(viewId);
    view.setImageBitmap(bitmap);
    return this;
  }

  /** VISIBLE or INVISIBLE. */
  public BaseViewHolder setVisible(@IdRes int viewId, boolean visible) {
    getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    return this;
  }

  /** GONE when gone is true, else VISIBLE. */
  public BaseViewHolder setGone(@IdRes int viewId, boolean gone) {
    getView(viewId).setVisibility(gone ? View.GONE : View.VISIBLE);
    return this;
  }

  public BaseViewHolder setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
    getView(viewId).setOnClickListener(listener);
    return this;
  }
}
