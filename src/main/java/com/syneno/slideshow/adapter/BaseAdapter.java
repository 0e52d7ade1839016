/*
 * Generic RecyclerView adapter base over a caller-supplied list, which it stores by reference and
 * edits in place. Its add, remove and set helpers change the list and send the matching item-level
 * notification. onBindViewHolder wires optional click and long-click listeners that report the
 * holder's position, so subclasses that call super.onBindViewHolder get them.
 */
package com.syneno.slideshow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

abstract public class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public OnItemLongClickListener onItemLongClickListener;
    public OnItemSelected onItemSelected;
    public Context mContext;
    public List<T> data;
    public final LayoutInflater layoutInflater;

    public BaseAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.data = data;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void remove(int position) {
        // -1, the value indexOf gives for a missing item, is treated as nothing to remove.
        if (position == -1) return;
        this.data.remove(position);
        this.notifyItemRemoved(position);
    }

    public void remove(T object) {
        // The index is looked up before removal because notifyItemRemoved needs the position the
        // item had.
        int position = this.data.indexOf(object);
        if (position == -1) return;
        this.data.remove(object);
        this.notifyItemRemoved(position);
    }

    public List<T > getData() {
        return data;
    }

    public void add(int position, T object) {
        // Items equal to one already present are skipped without notification, so addToFirst and
        // addToLast never insert the same item twice.
        if (this.data.contains(object)) return;
        this.data.add(position, object);
        this.notifyItemInserted(position);
    }

    public void addToFirst(T object) {
        add(0, object);
    }

    public void addToLast(T object) {
        add(this.data.size(), object);
    }

    public void clear() {
        this.data.clear();
        this.notifyDataSetChanged();
    }

    public void set(int position, T object) {
        if (position == -1) return;
        this.data.set(position, object);
        // The notified index is position itself, even if an equal item sits earlier.
        notifyItemChanged(position);
    }

    public T get(int position) {
        // A position at or past the item count returns null instead of throwing.
        return position < getItemCount() ? this.data.get(position) : null;
    }

    public T first() {
        return getItemCount() > 0 ? this.data.get(0) : null;
    }

    public T last() {
        return getItemCount() > 0 ? this.data.get(getItemCount() - 1) : null;
    }

    public void set(T object) {
        try {
            // An object not in the list gives index -1, so set throws and the catch prints the
            // trace, leaving the list unchanged.
            this.data.set(this.data.indexOf(object), object);
            notifyItemChanged(this.data.indexOf(object));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAndNotify(T object) {
        int position = this.data.indexOf(object);
        if (position == -1) {
            // A missing object is appended through addToLast, which sends an insertion notice for
            // the end of the list.
            addToLast(object);
        } else {
            this.data.set(this.data.indexOf(object), object);
            notifyItemChanged(position);
        }
    }

    public void setOnItemSelected(OnItemSelected onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        try {
            if (holder.itemView != null) {
                if (this.onItemSelected != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read when the click happens, not when the row is
                            // bound, so it follows later moves of the row.
                            onItemSelected.onSelected(holder.getAdapterPosition());
                        }
                    });
                }
                if (onItemLongClickListener != null) {
                    holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            onItemLongClickListener.onItemLongClick(holder.getAdapterPosition());
                            // Returning false marks the long press as not consumed.
                            return false;
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If wiring the listeners throws, the row is hidden rather than left half bound.
            holder.itemView.setVisibility(View.GONE);
        }
    }

    public interface OnItemSelected {
        void onSelected(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    @Override
    public void onViewRecycled(VH holder) {
        super.onViewRecycled(holder);
    }
}
