/*
 * Lists the decorations already placed, showing each one's bitmap with a marker under the selected
 * one. Selection lives in each Decor's selector flag: setSelectorSticker clears all flags and sets
 * one, setUnSelectorSticker clears all of them, and both redraw the list. Row clicks only report a
 * position to the listener, at most once per second for each row view, and leave the flags to the
 * caller.
 */
package com.syneno.slideshow.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syneno.slideshow.R;
import com.syneno.slideshow.imagetovideo.Decor;

import java.util.List;

public class StickerChooseAdapter extends RecyclerView.Adapter<StickerChooseAdapter.IViewHolder> {
    private Context mContext;
    private List<Decor> mStickerChoosed;
    private OnClickStickerChoosedListener OnClickStickerChoosedListener;

    public interface OnClickStickerChoosedListener {
        void onclickStickerChoose(int position);
    }

    public StickerChooseAdapter(Context context, List<Decor> stickerChoosed, OnClickStickerChoosedListener OnClickStickerChoosedListener) {
        mContext = context;
        mStickerChoosed = stickerChoosed;
        this.OnClickStickerChoosedListener = OnClickStickerChoosedListener;
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sticker_choose, parent, false);
        return new IViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        holder.ivStickerChosen.setImageBitmap(mStickerChoosed.get(position).getBitmap());
        // INVISIBLE rather than GONE keeps the marker's space, so the row size does not change
        // with selection.
        int visibility = mStickerChoosed.get(position).isSelector() ? View.VISIBLE : View.INVISIBLE;
        holder.viewChoose.setVisibility(visibility);

    }

    @Override
    public int getItemCount() {
        return mStickerChoosed != null ? mStickerChoosed.size() : 0;
    }

    class IViewHolder extends RecyclerView.ViewHolder {
        /**
         * Time of the last accepted click on this holder, in elapsedRealtime milliseconds; each
         * holder keeps its own.
         */
        private long mLastClickTime = 0;
        private ImageView ivStickerChosen;
        private View viewChoose;


        IViewHolder(View itemView) {
            super(itemView);
            ivStickerChosen = itemView.findViewById(R.id.iv_choosed_sticker);
            viewChoose = itemView.findViewById(R.id.view_line_sticker_choosed);
            itemView.setOnClickListener(view -> {
                if (!canTouch()) return;
                if (OnClickStickerChoosedListener != null) {
                    // getLayoutPosition gives the position as currently laid out, which is the row
                    // the user tapped.
                    OnClickStickerChoosedListener.onclickStickerChoose(getLayoutPosition());
                }
            });
        }

        private boolean canTouch() {
            // Clicks within 1000 ms of the last accepted one are dropped. For taps 600 and 1200 ms
            // after an accepted click, the first is dropped and the second passes, because dropped
            // taps do not reset the timer.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return false;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            return true;
        }
    }

    public void setUnSelectorSticker() {
        for (Decor decor : mStickerChoosed) {
            decor.setSelector(false);
        }
        notifyDataSetChanged();
    }

    public void setSelectorSticker(int position) {
        for (Decor decor : mStickerChoosed
        ) {
            decor.setSelector(false);

        }
        // The position must be below the list size to be selected; with three items, position 3
        // leaves all flags cleared and sends no refresh.
        if (mStickerChoosed != null && mStickerChoosed.size() > 0 && mStickerChoosed.size() > position) {
            mStickerChoosed.get(position).setSelector(true);
            notifyDataSetChanged();
        }
    }


}
