/*
 * Binds the layout_time_position layout: a ConstraintLayout root with four required views, three
 * of them LinearLayout and one ImageView. inflate creates the tree and bind looks up group2,
 * img_back_new, view_change_image and view_timer_new in that order. Only a complete set reaches
 * the private constructor. The result only holds references, so calling bind twice on the same
 * root yields two bindings that point at the same views.
 */
package com.syneno.slideshow.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class LayoutTimePositionBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    /**
     * Three of the five fields share the LinearLayout type. Their meaning comes only from the id
     * each one was found under, so a wrong id in bind would go unnoticed at compile time.
     */
    @androidx.annotation.NonNull
    public final LinearLayout group2;

    @androidx.annotation.NonNull
    public final ImageView imgBackNew;

    @androidx.annotation.NonNull
    public final LinearLayout viewChangeImage;

    @androidx.annotation.NonNull
    public final LinearLayout viewTimerNew;

    private LayoutTimePositionBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull LinearLayout group2, @androidx.annotation.NonNull ImageView imgBackNew, @androidx.annotation.NonNull LinearLayout viewChangeImage, @androidx.annotation.NonNull LinearLayout viewTimerNew) {
        this.rootView = rootView;
        this.group2 = group2;
        this.imgBackNew = imgBackNew;
        this.viewChangeImage = viewChangeImage;
        this.viewTimerNew = viewTimerNew;
    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutTimePositionBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutTimePositionBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_time_position, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutTimePositionBinding bind(@androidx.annotation.NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // This is the first of four checks. If rootView is not a ViewGroup, findChildViewById
            // has no children to search and returns null, so the error names group2 regardless of
            // what the view is.
            id = R.id.group2;
            LinearLayout group2 = ViewBindings.findChildViewById(rootView, id);
            if (group2 == null) {
                break missingId;
            }

            id = R.id.img_back_new;
            ImageView imgBackNew = ViewBindings.findChildViewById(rootView, id);
            if (imgBackNew == null) {
                break missingId;
            }

            id = R.id.view_change_image;
            LinearLayout viewChangeImage = ViewBindings.findChildViewById(rootView, id);
            if (viewChangeImage == null) {
                break missingId;
            }

            id = R.id.view_timer_new;
            LinearLayout viewTimerNew = ViewBindings.findChildViewById(rootView, id);
            if (viewTimerNew == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order. group2, viewChangeImage and
            // viewTimerNew are all LinearLayout, so reordering them would still compile but would
            // mix up the fields.
            return new LayoutTimePositionBinding((ConstraintLayout) rootView, group2, imgBackNew, viewChangeImage,
                    viewTimerNew);
        }
        // This line is reached only after a break, and by then id names the first absent view in
        // the order group2, img_back_new, view_change_image, view_timer_new.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
