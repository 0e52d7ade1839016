package com.syneno.slideshow.java;

import android.content.Context;

import java.util.List;

/**
 * The strip of photos picked so far in BackgroundFragment: the same strip as the editor's
 * (ItemDragAdapterNew), over the fragment's picked list.
 */
public class ItemDragAdapterPhoto extends ItemDragAdapterNew {

    public ItemDragAdapterPhoto(Context context, List<String> data) {
        super(context, data);
    }
}
