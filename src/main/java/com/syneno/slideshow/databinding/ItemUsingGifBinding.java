/*
 * Binds the item_using_gif layout: a ConstraintLayout root containing a delete image, a preview
 * image and an inner ConstraintLayout. inflate creates the tree and passes it to bind. bind
 * requires all three children, checks them in the order delete button, image, inner layout, and
 * throws NullPointerException naming the first one it cannot find.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class ItemUsingGifBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView btnItemGifUsingDelete;

    public final ImageView imgItemGifUsing;

    public final ConstraintLayout layoutItemGifUsing;

    private ItemUsingGifBinding(ConstraintLayout rootView, ImageView btnItemGifUsingDelete,
            ImageView imgItemGifUsing, ConstraintLayout layoutItemGifUsing) {
        this.rootView = rootView;
        this.btnItemGifUsingDelete = btnItemGifUsingDelete;
        this.imgItemGifUsing = imgItemGifUsing;
        this.layoutItemGifUsing = layoutItemGifUsing;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUsingGifBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUsingGifBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root the parent's layout params while
        // returning the root. Attaching happens below only when asked, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.item_using_gif, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUsingGifBinding bind(@NonNull View rootView) {

        int id;
        // id is updated before each lookup, so breaking out of this block leaves it naming the
        // view that was not found.
        missingId: {
            id = R.id.btn_item_gif_using_delete;
            ImageView btnItemGifUsingDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnItemGifUsingDelete == null) {
                break missingId;
            }

            id = R.id.img_item_gif_using;
            ImageView imgItemGifUsing = ViewBindings.findChildViewById(rootView, id);
            if (imgItemGifUsing == null) {
                break missingId;
            }

            id = R.id.layout_item_gif_using;
            // findChildViewById searches only descendants of rootView, so layoutItemGifUsing is
            // always a different view from the root even though both are ConstraintLayouts.
            ConstraintLayout layoutItemGifUsing = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemGifUsing == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the inflated root is not a
            // ConstraintLayout.
            return new ItemUsingGifBinding((ConstraintLayout) rootView, btnItemGifUsingDelete,
                    imgItemGifUsing, layoutItemGifUsing);
        }
        // Example: if both images are found but layout_item_gif_using is not, id here is
        // R.id.layout_item_gif_using, and the message carries that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
