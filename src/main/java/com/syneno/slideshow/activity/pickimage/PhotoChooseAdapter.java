/*
 * Shows the chosen local images as square thumbnails in a RecyclerView, each a quarter of the
 * screen width after 10 dp is subtracted. Glide loads each item from its file path. A remove
 * button reports the tapped item's layout position to a listener set by the host. The adapter
 * never changes the list, so removing the item and notifying the adapter are left to the listener.
 */
package com.syneno.slideshow.activity.pickimage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.syneno.slideshow.R;
import com.syneno.slideshow.java.PhotorTool;

import java.io.File;
import java.util.List;

public class PhotoChooseAdapter extends RecyclerView.Adapter<PhotoChooseAdapter.ItemViewHolder> {

    private Context mContext;
    private List<LocalImage> mLocalImages;
    private OnClickRemoveItemListener mOnClickRemoveItemListener;
    private int mSizeImage;

    public PhotoChooseAdapter(Context mContext, List<LocalImage> mLocalImages) {
        this.mContext = mContext;
        this.mLocalImages = mLocalImages;
        // Example: on a 1080-pixel-wide screen where 10 dp is 30 px, each thumbnail is (1080 - 30)
        // / 4 = 262 px after integer division. The size is computed only once, at construction.
        this.mSizeImage = (PhotorTool.getDisplayInfo().widthPixels - ScreenUtil.convertDpToPixel(mContext, 10)) / 4;
    }

    public void setOnClickRemoveItemListener(OnClickRemoveItemListener mOnClickRemoveItemListener) {
        this.mOnClickRemoveItemListener = mOnClickRemoveItemListener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_photo_choose, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Only the image is bound. Holders are reused, so Glide replaces any earlier load into the
        // same view.
        Glide.with(mContext)
                .load(new File(mLocalImages.get(position).getPath()))
                .into(holder.imgChoose);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mLocalImages != null ? mLocalImages.size() : 0;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView imgChoose;
        private ImageView imgRemove;

        ItemViewHolder(View itemView) {
            super(itemView);
            imgRemove = (ImageView) itemView.findViewById(R.id.imgRemove);
            imgChoose = (RoundedImageView) itemView.findViewById(R.id.imgChoose);

            View item = itemView.findViewById(R.id.layout_image_chose);
            // The square size is set once, in the holder constructor, and every recycled holder
            // keeps it.
            item.getLayoutParams().width = mSizeImage;
            item.getLayoutParams().height = mSizeImage;

            imgRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before a listener is set are ignored.
                    if (mOnClickRemoveItemListener != null) {
                        // getLayoutPosition gives the position from the latest layout pass, which
                        // can differ from the adapter position while updates are pending.
                        mOnClickRemoveItemListener.onRemoveItem(getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * Implemented by the host to receive the index of the thumbnail whose remove button was
     * tapped.
     */
    public interface OnClickRemoveItemListener {
        void onRemoveItem(int position);
    }
}
