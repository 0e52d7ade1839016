/*
 * Shows the stickers of one category as a grid of images with a badge view. When the category
 * folder is "stickeruser01", stickers are read from app assets. Only in that case are images
 * loaded and clicks forwarded to ChooseStickerInterface with the sticker link and true for an
 * asset. For other categories, rows get only the badge state.
 */
package com.syneno.slideshow.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syneno.slideshow.R;
import com.syneno.slideshow.models.CategoryModel;
import com.syneno.slideshow.models.Sticker;

import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerHolder> {
    private Context mContext;
    private List<Sticker> mSticker;
    private boolean isUnlock;
    private ChooseStickerInterface listener;
    private boolean isFromAsset = false;
    private CategoryModel model;

    public StickerAdapter(Context mContext, CategoryModel model, List<Sticker> sticker, ChooseStickerInterface listener, boolean isUnlock) {
        this.mContext = mContext;
        mSticker = sticker;
        this.listener = listener;
        this.isUnlock = isUnlock;
        this.model = model;
        if (model.getCateFolder().equals("stickeruser01")) {
            isFromAsset = true;
        }
    }

    @Override
    public StickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sticker, parent, false);
        return new StickerHolder(view);
    }

    @Override
    public void onBindViewHolder(StickerHolder holder, int position) {
        Sticker sticker = mSticker.get(position);
        if (isFromAsset) {
            Glide.with(mContext).load(Uri.parse("file:///android_asset/" + sticker.getStickerLink()))
                    .into(holder.img);
            // The listener is set on every bind so that a recycled row reports the sticker it now
            // shows.
            holder.itemView.setOnClickListener(view -> {
                listener.clickSticker(sticker.getStickerLink(), true);
            });
        }

        // The badge view img_pro is shown when isUnlock is true and hidden when it is false, the
        // same for every row.
        if (!isUnlock) holder.img_pro.setVisibility(View.GONE);
        else holder.img_pro.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mSticker.size();
    }

    class StickerHolder extends RecyclerView.ViewHolder {

        private ImageView img, img_pro;

        StickerHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            img_pro = itemView.findViewById(R.id.img_pro);
        }
    }

    public interface ChooseStickerInterface {
        void clickSticker(String link, boolean isAsset);
    }
}
