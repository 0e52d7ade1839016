// Stand-in for DragDropSwipeRecyclerView (com.ernestoyaquello.dragdropswiperecyclerview, not served by
// the registry here): a RecyclerView whose DragDropSwipeAdapter items are reordered by dragging them
// (an ItemTouchHelper), started by a long press when setLongPressToStartDragging(true). Setting a grid
// orientation gives it a GridLayoutManager when it has none. Swipe-to-dismiss is not provided (the app
// sets no swipe listener and removes items with its own button).
package com.ernestoyaquello.dragdropswiperecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class DragDropSwipeRecyclerView extends RecyclerView {

  public enum ListOrientation {
    /** A grid whose items are dragged in every direction. */
    GRID_LIST_WITH_VERTICAL_SWIPING
  }

  private static final int GRID_SPAN_COUNT = 3;

  private ListOrientation orientation;
  private boolean longPressToStartDragging;

  public DragDropSwipeRecyclerView(Context context) {
    this(context, null);
  }

  public DragDropSwipeRecyclerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DragDropSwipeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    new ItemTouchHelper(new DragCallback()).attachToRecyclerView(this);
  }

  public void setLongPressToStartDragging(boolean enabled) {
    longPressToStartDragging = enabled;
  }

  public ListOrientation getOrientation() {
    return orientation;
  }

  public void setOrientation(ListOrientation orientation) {
    this.orientation = orientation;
    if (orientation == ListOrientation.GRID_LIST_WITH_VERTICAL_SWIPING
        && !(getLayoutManager() instanceof GridLayoutManager)) {
      setLayoutManager(new GridLayoutManager(getContext(), GRID_SPAN_COUNT));
    }
  }

  /**
   * Animates the row at position out of the list and rebinds the rows after it. The owner of the
   * data set removes the entry itself (right after this call, before the next layout).
   */
  public void removeItem(int position) {
    Adapter<?> adapter = getAdapter();
    if (adapter == null || position < 0 || position >= adapter.getItemCount()) return;
    adapter.notifyItemRemoved(position);
    int after = adapter.getItemCount() - 1 - position;
    if (after > 0) adapter.notifyItemRangeChanged(position, after);
  }

  private final class DragCallback extends ItemTouchHelper.Callback {
    private int movedFrom = -1;
    private int movedTo = -1;

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
      Adapter<?> adapter = getAdapter();
      int position = viewHolder.getBindingAdapterPosition();
      if (adapter instanceof DragDropSwipeAdapter) {
        DragDropSwipeAdapter a = (DragDropSwipeAdapter) adapter;
        if (position == NO_POSITION || !a.canBeDragged(a.itemAt(position), position)) return 0;
      }
      int dragFlags = getLayoutManager() instanceof GridLayoutManager
          ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
          : ItemTouchHelper.UP | ItemTouchHelper.DOWN;
      return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
      return longPressToStartDragging;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
      return false;
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
      Adapter<?> adapter = getAdapter();
      if (!(adapter instanceof DragDropSwipeAdapter)) return false;
      DragDropSwipeAdapter a = (DragDropSwipeAdapter) adapter;
      int from = viewHolder.getBindingAdapterPosition();
      int to = target.getBindingAdapterPosition();
      if (from == NO_POSITION || to == NO_POSITION) return false;
      if (!a.canBeDroppedOver(a.itemAt(to), to)) return false;
      a.moveItem(from, to);
      movedFrom = movedFrom == -1 ? Math.min(from, to) : Math.min(movedFrom, Math.min(from, to));
      movedTo = Math.max(movedTo, Math.max(from, to));
      return true;
    }

    @Override
    public void onSwiped(ViewHolder viewHolder, int direction) {}

    @Override
    public void clearView(RecyclerView recyclerView, ViewHolder viewHolder) {
      super.clearView(recyclerView, viewHolder);
      if (movedFrom == -1) return;
      final int start = movedFrom;
      final int count = movedTo - movedFrom + 1;
      movedFrom = -1;
      movedTo = -1;
      // Rebinds the moved rows once the drop settles, so positions captured at bind time are right.
      post(() -> {
        Adapter<?> adapter = getAdapter();
        if (adapter != null && start + count <= adapter.getItemCount()) {
          adapter.notifyItemRangeChanged(start, count);
        }
      });
    }
  }
}
