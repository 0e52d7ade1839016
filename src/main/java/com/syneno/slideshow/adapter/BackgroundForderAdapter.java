/*
 * Lists folder names as text rows and highlights one selected row with a fixed background color.
 * The adapter keeps its own copy of the names. A row click reports the position and name through
 * Callback, then moves the highlight index mSelect and redraws all rows. setListForder replaces
 * the names but leaves the highlight index as it was.
 */
package com.syneno.slideshow.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syneno.slideshow.R;

import java.util.ArrayList;

public class BackgroundForderAdapter extends RecyclerView.Adapter<BackgroundForderAdapter.ViewHolder> {
    private ArrayList<String> mListForder;
    private boolean isClick;
    private Callback callback;
    private int mColorBackgroundSelect, mColorTextSelect;
    /**
     * Index of the highlighted row; as an int field it starts at 0, so the first row is
     * highlighted before any click.
     */
    private int mSelect;

    public BackgroundForderAdapter(Context context, ArrayList<String> listForder, Callback callback) {
        // The given list is copied, so later changes to the caller's list do not reach the
        // adapter; a null or empty list leaves the adapter empty.
        mListForder = new ArrayList<>();
        isClick = true;
        if (listForder != null && listForder.size() > 0) {
            mListForder.addAll(listForder);
        }

        this.callback = callback;

        mColorBackgroundSelect = ContextCompat.getColor(context,R.color.colorItemBackgroundForder);
        mColorTextSelect = ContextCompat.getColor(context, R.color.colorBottomNavigationSelect);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_background_forder, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindView(position, mListForder.get(position));
    }

    @Override
    public int getItemCount() {
        return mListForder.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTextView;

        public void bindView(int positon, String forder) {
            mTextView.setText(forder);

            // Each bind sets the background in both branches because a recycled view may still
            // carry the highlight from another row.
            if (mSelect == positon) {
                mTextView.setBackgroundColor(Color.parseColor("#121212"));

            } else {
                mTextView.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tv_item_background_forder);
            itemView.setOnClickListener(view -> {
                int adapterPosition = getAdapterPosition();
                // The bounds check skips clicks on rows whose position is gone or out of range;
                // the highlight only moves when a callback is set.
                if (callback != null && adapterPosition >= 0 && adapterPosition < mListForder.size()) {
                    callback.onClickItem(adapterPosition, mListForder.get(adapterPosition));
                    mSelect = getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    // getter,setter

    public ArrayList<String> getListForder() {
        return mListForder;
    }

    public void setListForder(ArrayList<String> listForder) {
        // A null or empty list is ignored and the current names stay shown.
        if (listForder != null && listForder.size() > 0) {
            mListForder.clear();
            mListForder.addAll(listForder);
            notifyDataSetChanged();
        }
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback{
        void onClickItem(int position, String path);
    }
}
