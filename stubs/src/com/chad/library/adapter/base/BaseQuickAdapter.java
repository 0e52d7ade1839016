// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, JitPack-only, not served here):
// a RecyclerView adapter over a caller-owned list, inflating one layout per row and binding each row
// through convert(helper, item).
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
  protected final int mLayoutResId;
  /** The list passed in (not a copy): changes the caller makes to it show after a notify. */
  protected List<T> mData;
  /** Set from the parent of the first created row. */
  protected Context mContext;
  protected LayoutInflater mLayoutInflater;

  public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
    this.mLayoutResId = layoutResId;
    this.mData = data == null ? new ArrayList<T>() : data;
  }

  /** Binds one row. */
  protected abstract void convert(K helper, T item);

  public List<T> getData() {
    return mData;
  }

  /** Null when position is out of range. */
  public T getItem(int position) {
    return position >= 0 && position < mData.size() ? mData.get(position) : null;
  }

  /** Uses data itself (not a copy) from now on and redraws all rows. */
  public void setNewData(List<T> data) {
    this.mData = data == null ? new ArrayList<T>() : data;
    notifyDataSetChanged();
  }

  public void addData(T data) {
    mData.add(data);
    notifyItemInserted(mData.size() - 1);
  }

  public void addData(int position, T data) {
    mData.add(position, data);
    notifyItemInserted(position);
    notifyItemRangeChanged(position, mData.size() - position);
  }

  public void addData(Collection<? extends T> newData) {
    int start = mData.size();
    mData.addAll(newData);
    notifyItemRangeInserted(start, newData.size());
  }

  public void remove(int position) {
    if (position < 0 || position >= mData.size()) return;
    mData.remove(position);
    notifyItemRemoved(position);
    notifyItemRangeChanged(position, mData.size() - position);
  }

  @Override
  public int getItemCount() {
    return mData.size();
  }

  @Override
  public K onCreateViewHolder(ViewGroup parent, int viewType) {
    mContext = parent.getContext();
    mLayoutInflater = LayoutInflater.from(mContext);
    return createBaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
  }

  /**
   * Makes the holder for an inflated row. The default makes a plain BaseViewHolder; an adapter whose
   * K is a subclass overrides this.
   */
  @SuppressWarnings("unchecked")
  protected K createBaseViewHolder(View view) {
    return (K) new BaseViewHolder(view);
  }

  @Override
  public void onBindViewHolder(K holder, int position) {
    convert(holder, getItem(position));
  }
}
