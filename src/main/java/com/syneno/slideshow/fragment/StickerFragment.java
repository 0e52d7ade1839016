/*
 * Shows the stickers of one category in a four-column grid. When a sticker from assets is tapped,
 * it loads that sticker's bitmap on a background thread and hands it to the registered
 * StickerListener. newInstance stores the category as a parcelable argument, onCreate reads it
 * back, and onViewCreated needs it to be present. The listener must be set through
 * setStickerListener before the load completes, or the result is dropped.
 */
package com.syneno.slideshow.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syneno.slideshow.R;
import com.syneno.slideshow.adapter.StickerAdapter;
import com.syneno.slideshow.interfaces.StickerListener;
import com.syneno.slideshow.java.PhotorThread;
import com.syneno.slideshow.java.PhotorTool;
import com.syneno.slideshow.models.CategoryModel;
import com.syneno.slideshow.models.Sticker;

import java.io.IOException;
import java.util.ArrayList;

public class StickerFragment extends Fragment {

    /**
     * Null until onCreate reads the argument; onViewCreated dereferences it, so the fragment has
     * to be built with newInstance.
     */
    private CategoryModel thumbSticker;
    private StickerListener stickerListener;
    /**
     * Shared between the background load and onCompleted. It is set to null when loading throws
     * IOException, so the listener can receive a null bitmap.
     */
    private Bitmap bm = null;

    public void setStickerListener(StickerListener stickerListener) {
        this.stickerListener = stickerListener;
    }

    public static StickerFragment newInstance(CategoryModel thumbSticker) {
        Bundle args = new Bundle();
        StickerFragment fragment = new StickerFragment();
        // The key must match the one read back in onCreate.
        args.putParcelable("thumbSticker", thumbSticker);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            thumbSticker = getArguments().getParcelable("thumbSticker");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sticker, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recycleview = view.findViewById(R.id.recycleview);
        ArrayList<Sticker> listSticker = new ArrayList<>();
        // Each link string becomes one Sticker, in the category's list order.
        for (String link : thumbSticker.getListSticker()) listSticker.add(new Sticker(link));
        // The callback ignores null or blank sources. The unlock flag it passes on is the inverse
        // of the category's pro flag, so a pro category gives isUnlock false and a free one gives
        // true.
        StickerAdapter myAdapter = new StickerAdapter(getContext(), thumbSticker, listSticker, (source, fromAsset) -> {
            if (source != null && !PhotorTool.isBlank(source)) {
                clickSticker(source, !thumbSticker.isPro(), fromAsset);
            }
        },thumbSticker.isPro());
        // Four columns per row; for example, nine stickers fill two full rows and leave one
        // sticker on a third row.
        GridLayoutManager customGrid = new GridLayoutManager(getContext(), 4);
        recycleview.setAdapter(myAdapter);
        recycleview.setLayoutManager(customGrid);
    }

    private void clickSticker(String path, boolean isUnlock, boolean onAsset) {
        // Only stickers reported as coming from assets are loaded; for any other source the tap
        // has no effect.
        if (onAsset) {
            PhotorThread.getInstance().runBackground(new PhotorThread.IBackground() {
                @Override
                public void doingBackground() {
                    try {
                        // Runs off the main thread; the result stays in the bm field until
                        // onCompleted reads it.
                        bm = PhotorTool.getThumbnail(getContext(), path);
                    } catch (IOException e) {
                        e.printStackTrace();
                        bm = null;
                    }
                }

                @Override
                public void onCompleted() {
                    // With no listener set, the loaded bitmap is discarded.
                    if (stickerListener != null) {
                        stickerListener.onPickSticker(bm, isUnlock);
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }
}
