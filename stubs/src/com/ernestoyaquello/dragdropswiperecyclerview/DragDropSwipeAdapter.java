// Stand-in for DragDropSwipeRecyclerView (com.ernestoyaquello.dragdropswiperecyclerview, not served by
// the registry here): the adapter base that DragDropSwipeRecyclerView reorders by drag. It holds the
// list given to setDataSet (not a copy), so a drag reorders the caller's list too. Subclasses write
// onCreateViewHolder / onBindViewHolder as for any RecyclerView.Adapter.
package com.ernestoyaquello.dragdropswiperecyclerview;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class DragDropSwipeAdapter<T, VH extends RecyclerView.ViewHolder>
    extends RecyclerView.Adapter<VH> {

  private List<T> dataSet = new ArrayList<>();

  public List<T> getDataSet() {
    return dataSet;
  }

  /** Shows dataSet (kept by reference) and redraws the whole list. */
  public void setDataSet(List<T> dataSet) {
    this.dataSet = dataSet != null ? dataSet : new ArrayList<T>();
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return dataSet.size();
  }

  /** Whether the item at position may be picked up by a drag. All items can by default. */
  protected boolean canBeDragged(T item, int position) {
    return true;
  }

  /** Whether a dragged item may take the place of the item at position. True by default. */
  protected boolean canBeDroppedOver(T item, int position) {
    return true;
  }

  T itemAt(int position) {
    return position >= 0 && position < dataSet.size() ? dataSet.get(position) : null;
  }

  /** Moves one entry of the data set and tells the list. */
  void moveItem(int from, int to) {
    if (from == to || from < 0 || to < 0 || from >= dataSet.size() || to >= dataSet.size()) return;
    List<T> list = dataSet;
    try {
      list.add(to, list.remove(from));
    } catch (UnsupportedOperationException e) {
      // A read-only list: reorder a copy of it from now on.
      list = new ArrayList<>(dataSet);
      list.add(to, list.remove(from));
      dataSet = list;
    }
    notifyItemMoved(from, to);
  }
}
