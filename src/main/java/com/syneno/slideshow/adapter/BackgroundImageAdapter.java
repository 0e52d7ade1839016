/*
 * Shows image paths as rounded thumbnails loaded with Glide, with a border and a count label
 * marking chosen images. The marking mode is picked at bind time. With isChangeImage set, only the
 * last clicked path is marked. Otherwise, for non-GIF lists, every path found in the shared
 * mPhotoChoose list is marked with how many times it appears, and GIF lists get no marking.
 * setData swaps the list through a DiffUtil result so only changed rows update.
 */
package com.syneno.slideshow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syneno.slideshow.R;
import com.syneno.slideshow.utils.MyDiffUntil;

import java.util.ArrayList;

public class BackgroundImageAdapter extends RecyclerView.Adapter<BackgroundImageAdapter.ViewHolde> {
    private final ArrayList<String> mListPath;
    private Callback mCallback;
    private boolean isGif = false;
    private boolean isChangeImage = false;
    /**
     * Path of the last clicked row, compared with equals in bindView when isChangeImage is set.
     */
    private String choosePath;
    private long mLastClickTime = 0;
    /**
     * List of chosen paths set from outside; bindView reads it directly, so it must be set before
     * rows bind when neither isChangeImage nor isGif holds.
     */
    private ArrayList<String> mPhotoChoose;
    private Context context;

    public void setChangeImage(boolean changeImage) {
        isChangeImage = changeImage;
    }

    public void setmPhotoChoose(ArrayList<String> mPhotoChoose) {
        this.mPhotoChoose = mPhotoChoose;
    }

    public BackgroundImageAdapter(ArrayList<String> listPath, Callback callback, boolean isGif) {
        mListPath = new ArrayList<>();
        if (listPath != null && listPath.size() > 0) {
            mListPath.addAll(listPath);
        }
        mCallback = callback;
        this.isGif = isGif;
    }

    @Override
    public ViewHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is kept for bindView, which needs it for Glide and for resolving
        // border colors.
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_background_image, parent, false);
        return new ViewHolde(view);
    }

    public void setData(ArrayList<String> list) {
        if (list == null) {
            return;
        }
        final DiffUtil.DiffResult diffResult;

        // The diff must be computed before the old contents are cleared, since it compares the
        // current list with the new one.
        diffResult = DiffUtil.calculateDiff(new MyDiffUntil(mListPath, list));
        mListPath.clear();
        mListPath.addAll(list);
        // Dispatching after the list is replaced lets the adapter report item counts that match
        // the updates.
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public void onBindViewHolder(ViewHolde holder, int position) {
        holder.bindView(position, mListPath.get(position));
    }

    @Override
    public int getItemCount() {
        return mListPath.size();
    }

    class ViewHolde extends RecyclerView.ViewHolder {
        private RoundedImageView imageView;
        private TextView tvCount;

        ViewHolde(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_item_bacground_image);
            tvCount = itemView.findViewById(R.id.tv_count);
            itemView.setOnClickListener(view -> {
                if (mCallback != null && getAdapterPosition() >= 0 && mListPath !=null && getAdapterPosition() < mListPath.size()) {
                    mCallback.onClickItem(getAdapterPosition(), mListPath.get(getAdapterPosition()));
                }
                // The clicked path is stored after the callback runs, then all rows redraw so the
                // old and new marked rows both update.
                if (mListPath !=null && getAdapterPosition() >= 0 && getAdapterPosition() < mListPath.size()) {
                    choosePath = mListPath.get(getAdapterPosition());
                }
                notifyDataSetChanged();
            });
        }

        void bindView(int position, String path) {
            if (path != null) {
                Glide.with(context).load(path).into(imageView);
            }
            if (isChangeImage) {
                if (path != null && path.equals(choosePath)) {
                    imageView.setBorderColor(context.getResources().getColor(R.color.colorAccent));
                    tvCount.setVisibility(View.VISIBLE);
                } else {
                    imageView.setBorderColor(context.getResources().getColor(R.color.trans));
                    tvCount.setVisibility(View.GONE);
                }
            } else {
                if (!isGif) {
                    // Duplicates count: with mPhotoChoose holding a, b, a, the row for a shows 2
                    // and the row for b shows 1.
                    if (mPhotoChoose.contains(path)) {
                        imageView.setBorderColor(context.getResources().getColor(R.color.colorAccent));
                        tvCount.setVisibility(View.VISIBLE);
                        int countIndex = countPathInChoose(path);
                        tvCount.setText(String.valueOf(countIndex));
                    } else {
                        imageView.setBorderColor(context.getResources().getColor(R.color.trans));
                        tvCount.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Counts the exact matches of path in mPhotoChoose, using equals.
     */
    private int countPathInChoose(String path) {
        int count = 0;
        for (String text : mPhotoChoose
        ) {
            if (text.equals(path)) {
                count++;
            }
        }
        return count;
    }

    // getter,setter


    public ArrayList<String> getListPath() {
        return mListPath;
    }

    public Callback getCallback() {
        return mCallback;
    }

    public void setCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }

    public interface Callback {
        void onClickItem(int position, String path);
    }
}
