/*
 * Shows a list of text animations as selectable name labels, keeping the selection in each
 * TextAnimation's select flag rather than in the adapter. A row click clears every flag, marks the
 * clicked item, reports its position to the listener and redraws all rows; updateAnim and the two
 * setUnSelectorEffect methods let outside code change the same flags.
 */
package com.syneno.slideshow.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syneno.slideshow.R;
import com.syneno.slideshow.models.TextAnimation;

import java.util.List;

public class AnimationStickerAdapter extends BaseAdapter<TextAnimation, AnimationStickerAdapter.AnimationStickerHolder> {
    private ListenerAnimSticker listenerAnimSticker;
    /**
     * Position of the last clicked row; it starts at 0 and is updated only by row clicks, not by
     * updateAnim.
     */
    private int mCurrentPosition = 0;

    public AnimationStickerAdapter(Context context, List<TextAnimation> data) {
        super(context, data);
    }

    public void setListenerAnimSticker(ListenerAnimSticker listenerAnimSticker) {
        this.listenerAnimSticker = listenerAnimSticker;
    }

    @Override
    public AnimationStickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_anim_sticker, parent, false);
        return new AnimationStickerHolder(view);
    }

    @Override
    public void onBindViewHolder(AnimationStickerHolder holder, int position) {
        // The super call attaches BaseAdapter's click and long-click listeners; bindData then sets
        // its own click listener, which replaces any click listener added for onItemSelected.
        super.onBindViewHolder(holder, position);
        TextAnimation textSticker = getData().get(position);
        holder.bindData(textSticker);

    }

    public class AnimationStickerHolder extends BaseViewHolder<TextAnimation> {
        TextView txtNameAnimSticker;

        public AnimationStickerHolder(View itemView) {
            super(itemView);
            txtNameAnimSticker = itemView.findViewById(R.id.txt_name_anim_sticker);
        }

        @Override
        public void bindData(TextAnimation object) {
            txtNameAnimSticker.setText(object.getName());
            txtNameAnimSticker.setSelected(object.isSelect());
            itemView.setOnClickListener(view -> {
                // getAdapterPosition is negative when the holder has no current position, such as
                // while it is being removed, so the click is ignored.
                if (getAdapterPosition() < 0) return;
                for (TextAnimation textAnimation : getData()) {
                    textAnimation.setSelect(false);
                }
                getData().get(mCurrentPosition).setSelect(false);
                getData().get(getAdapterPosition()).setSelect(true);
                if (listenerAnimSticker != null)
                    listenerAnimSticker.onClickAnimSticker(getAdapterPosition());
                mCurrentPosition = getAdapterPosition();
                // A full refresh is used because the previously selected row, wherever it is, must
                // also redraw as unselected.
                notifyDataSetChanged();
            });
        }
    }

    public void updateAnim(int position) {
        for (TextAnimation image : getData()) {
            image.setSelect(false);
        }
        if (position < getData().size()) {
            getData().get(position).setSelect(true);
            notifyDataSetChanged();
        }
    }

    public void setUnSelectorEffect() {
        for (TextAnimation data : getData()) {
            data.setSelect(false);
        }
        notifyDataSetChanged();
    }

    public void setUnSelectorEffect(int position) {
        getData().get(position).setSelect(false);
        notifyItemChanged(position);
    }

    public interface ListenerAnimSticker {
        void onClickAnimSticker(int position);
    }
}
