// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, JitPack-only, not served here):
// the ItemTouchHelper.Callback that lets a BaseItemDraggableAdapter's rows be dragged by long press
// and moves them in the adapter. Swiping is off.
package com.chad.library.adapter.base.callback;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;

/**
 * Unlike the library callback, swiping stays off whatever the adapter sets, and drag directions
 * follow the layout manager instead of settable flags.
 */
public class ItemDragAndSwipeCallback extends ItemTouchHelper.Callback {
  private final BaseItemDraggableAdapter<?, ?> mAdapter;

  public ItemDragAndSwipeCallback(BaseItemDraggableAdapter<?, ?> adapter) {
    this.mAdapter = adapter;
  }

  @Override
  public boolean isLongPressDragEnabled() {
    return mAdapter != null && mAdapter.isItemDraggable();
  }

  @Override
  public boolean isItemViewSwipeEnabled() {
    return false;
  }

  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
    int dragFlags;
    if (lm instanceof GridLayoutManager) {
      dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    } else if (lm instanceof LinearLayoutManager
        && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL) {
      dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    } else {
      // The library defaults to all four directions for every layout; this stub limits a vertical
      // list to up and down.
      dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
    }
    return makeMovementFlags(dragFlags, 0);
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
    return source.getItemViewType() == target.getItemViewType();
  }

  @Override
  public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder source, int fromPos,
      RecyclerView.ViewHolder target, int toPos, int x, int y) {
    super.onMoved(recyclerView, source, fromPos, target, toPos, x, y);
    if (mAdapter != null) mAdapter.onItemDragMoving(source, target);
  }

  @Override
  public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null && mAdapter != null) {
      mAdapter.onItemDragStart(viewHolder);
    }
    super.onSelectedChanged(viewHolder, actionState);
  }

  @Override
  public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    super.clearView(recyclerView, viewHolder);
    if (mAdapter != null && mAdapter.isItemDraggable()) mAdapter.onItemDragEnd(viewHolder);
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
  }
}
