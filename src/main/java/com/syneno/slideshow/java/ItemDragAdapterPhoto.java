package com.syneno.slideshow.java;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syneno.slideshow.R;
import com.syneno.slideshow.activity.pickimage.PhotoChooseAdapter;

import java.io.File;
import java.util.List;

/**
 * The strip of photos picked so far in BackgroundFragment: one thumbnail per path with a remove
 * button, reordered by dragging. The list passed in (the fragment's picked list) is the one shown.
 */
public class ItemDragAdapterPhoto extends BaseItemDraggableAdapter<String, BaseViewHolder> {
    private PhotoChooseAdapter.OnClickRemoveItemListener onClickRemoveItemListener;

    public ItemDragAdapterPhoto(Context context, List<String> data) {
        super(R.layout.item_photo_choose_main, data);
    }

    public void setOnClickRemoveItemListener(PhotoChooseAdapter.OnClickRemoveItemListener listener) {
        this.onClickRemoveItemListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.imgChoose);
        Glide.with(helper.itemView).load(item == null ? null : new File(item)).into(image);
        View remove = helper.getView(R.id.imgRemove);
        remove.setOnClickListener(v -> {
            // Read at click time so the position is right after earlier rows moved or went away.
            int position = helper.getBindingAdapterPosition();
            if (onClickRemoveItemListener != null && position >= 0) {
                onClickRemoveItemListener.onRemoveItem(position);
            }
        });
    }
}
