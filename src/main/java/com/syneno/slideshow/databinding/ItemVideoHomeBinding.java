/*
 * Binds the item_video_home layout: a ConstraintLayout root with a more button, a shapeable
 * thumbnail image and two text views. inflate builds the tree and delegates to bind. bind resolves
 * the four children in the order btn_more, iv_thumbnail, tv_info, tv_name, and throws
 * NullPointerException naming the first one missing. Fields are final and set once, so a binding
 * stays tied to one view tree.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.syneno.slideshow.R;

public final class ItemVideoHomeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView btnMore;

    public final ShapeableImageView ivThumbnail;

    public final TextView tvInfo;

    public final TextView tvName;

    private ItemVideoHomeBinding(ConstraintLayout rootView, ImageView btnMore,
            ShapeableImageView ivThumbnail, TextView tvInfo, TextView tvName) {
        this.rootView = rootView;
        this.btnMore = btnMore;
        this.ivThumbnail = ivThumbnail;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching gives the root the parent's layout params
        // and keeps the returned view the item root. addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.item_video_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoHomeBinding bind(@NonNull View rootView) {

        int id;
        // The labeled block lets any failed lookup skip the remaining ones and reach the shared
        // throw, with id still naming the failed view.
        missingId: {
            id = R.id.btn_more;
            ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.iv_thumbnail;
            // Assigning to ShapeableImageView casts the found view. A view with this ID of a
            // plainer image class throws ClassCastException here.
            ShapeableImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnail == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. The root cast requires a
            // ConstraintLayout.
            return new ItemVideoHomeBinding((ConstraintLayout) rootView, btnMore, ivThumbnail,
                    tvInfo, tvName);
        }
        // Example: if btn_more, iv_thumbnail and tv_info are found but tv_name is not, id is
        // R.id.tv_name and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
