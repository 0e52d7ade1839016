// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, JitPack-only, not served here):
// a BaseQuickAdapter whose rows can be dragged to a new place (long press, through the
// ItemTouchHelper given to enableDragItem and an ItemDragAndSwipeCallback on this adapter).
package com.chad.library.adapter.base;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.Collections;
import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
  protected boolean itemDragEnabled = false;
  protected ItemTouchHelper mItemTouchHelper;
  protected OnItemDragListener mOnItemDragListener;

  public BaseItemDraggableAdapter(@LayoutRes int layoutResId, List<T> data) {
    super(layoutResId, data);
  }

  /** Rows become draggable by long press through this helper. */
  public void enableDragItem(ItemTouchHelper itemTouchHelper) {
    this.itemDragEnabled = true;
    this.mItemTouchHelper = itemTouchHelper;
  }

  public void disableDragItem() {
    this.itemDragEnabled = false;
    this.mItemTouchHelper = null;
  }

  public boolean isItemDraggable() {
    return itemDragEnabled;
  }

  public void setOnItemDragListener(OnItemDragListener onItemDragListener) {
    this.mOnItemDragListener = onItemDragListener;
  }

  /** Starts a drag of this row by hand (the long press does it already). */
  public void startDrag(RecyclerView.ViewHolder holder) {
    if (itemDragEnabled && mItemTouchHelper != null) mItemTouchHelper.startDrag(holder);
  }

  public int getViewHolderPosition(RecyclerView.ViewHolder viewHolder) {
    return viewHolder == null ? RecyclerView.NO_POSITION : viewHolder.getAdapterPosition();
  }

  /** Called by ItemDragAndSwipeCallback when a drag begins. */
  public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
    if (mOnItemDragListener != null) {
      mOnItemDragListener.onItemDragStart(viewHolder, getViewHolderPosition(viewHolder));
    }
  }

  /** Called by ItemDragAndSwipeCallback when the dragged row passes another: moves the item in the data. */
  public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
    int from = getViewHolderPosition(source);
    int to = getViewHolderPosition(target);
    if (inRange(from) && inRange(to)) {
      if (from < to) {
        for (int i = from; i < to; i++) Collections.swap(mData, i, i + 1);
      } else {
        for (int i = from; i > to; i--) Collections.swap(mData, i, i - 1);
      }
      notifyItemMoved(from, to);
    }
    if (mOnItemDragListener != null) {
      mOnItemDragListener.onItemDragMoving(source, from, target, to);
    }
  }

  /** Called by ItemDragAndSwipeCallback when the row is dropped. */
  public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
    if (mOnItemDragListener != null) {
      mOnItemDragListener.onItemDragEnd(viewHolder, getViewHolderPosition(viewHolder));
    }
  }

  private boolean inRange(int position) {
    return position >= 0 && position < mData.size();
  }
}
