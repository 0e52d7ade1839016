/*
 * Binds each ImageNewModel to a thumbnail that Glide loads from its path, plus a number taken from
 * the row's position. The library's drag support reorders the list given to the constructor. A tap
 * on a row reports the row's current position through the remove-item listener.
 */
package com.syneno.slideshow.java;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syneno.slideshow.R;
import com.syneno.slideshow.activity.pickimage.PhotoChooseAdapter;
import com.syneno.slideshow.fragment.template.ImageNewModel;

import java.io.File;
import java.util.List;

/**
 * The template screens' strip of photos, one per template image slot, numbered from 1 and
 * reordered by dragging. Tapping a photo calls the listener with its position (the template
 * screens replace that photo).
 */
public class ItemDragAdapterPhotoNew extends BaseItemDraggableAdapter<ImageNewModel, BaseViewHolder> {
    /**
     * The listener may stay unset, and then taps do nothing.
     */
    private PhotoChooseAdapter.OnClickRemoveItemListener onClickRemoveItemListener;

    public ItemDragAdapterPhotoNew(Context context, List<ImageNewModel> data) {
        super(R.layout.item_photo_selected, data);
    }

    public void setOnClickRemoveItemListener(PhotoChooseAdapter.OnClickRemoveItemListener listener) {
        this.onClickRemoveItemListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageNewModel item) {
        ImageView image = helper.getView(R.id.imgChoose);
        String path = item == null ? null : item.getPath();
        // A null model or a null path passes null to Glide instead of a File.
        Glide.with(helper.itemView).load(path == null ? null : new File(path)).into(image);
        TextView number = helper.getView(R.id.txt_position);
        // The number is read when the row is bound, so the third row shows 3.
        number.setText(String.valueOf(helper.getBindingAdapterPosition() + 1));
        helper.setGone(R.id.imgChoosed, true);
        helper.setGone(R.id.imgRemove, true);
        helper.itemView.setOnClickListener(v -> {
            // A row that is not bound reports -1 and is skipped by the check below.
            int position = helper.getBindingAdapterPosition();
            if (onClickRemoveItemListener != null && position >= 0) {
                onClickRemoveItemListener.onRemoveItem(position);
            }
        });
    }
}
