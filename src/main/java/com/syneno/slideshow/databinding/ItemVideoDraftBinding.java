/*
 * Binds the item_video_draft layout, whose root is a RoundRectView holding a main image, delete
 * and share buttons, and three text views. Instances come only through inflate or bind. bind looks
 * up the six children in field order and throws NullPointerException naming the first missing one.
 * The IDs and field types are the same as in ItemVideoSavedBinding; only the inflated layout
 * differs.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.syneno.slideshow.R;

public final class ItemVideoDraftBinding implements ViewBinding {
    /**
     * Typed as RoundRectView so getRoot returns that type without a cast by the caller. bind
     * enforces this with its cast.
     */
    private final RoundRectView rootView;

    public final ImageView btnDelete;

    public final ImageView btnShare;

    public final ImageView imgMain;

    public final TextView tvDate;

    public final TextView tvName;

    public final TextView tvTime;

    private ItemVideoDraftBinding(RoundRectView rootView, ImageView btnDelete, ImageView btnShare,
            ImageView imgMain, TextView tvDate, TextView tvName, TextView tvTime) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnShare = btnShare;
        this.imgMain = imgMain;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    public RoundRectView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoDraftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoDraftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent for its layout params but not attached, so the item
        // root is returned and passed to bind. Attachment happens only if attachToParent is true,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_video_draft, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoDraftBinding bind(@NonNull View rootView) {

        int id;
        // Every failed lookup breaks to one error path, and id is set before each lookup so that
        // path knows which ID failed.
        missingId: {
            id = R.id.btn_delete;
            ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_share;
            ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.img_main;
            ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
            if (imgMain == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                // Example: if btn_delete, btn_share and img_main are found but tv_date is not, id
                // is R.id.tv_date at this break, and tv_name and tv_time are never searched.
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The cast throws ClassCastException if the
            // root is not a RoundRectView.
            return new ItemVideoDraftBinding((RoundRectView) rootView, btnDelete, btnShare, imgMain,
                    tvDate, tvName, tvTime);
        }
        // Only a break reaches here, so id always names a lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
