/*
 * Binds the three required views of the layout_edit_video layout, whose root is an
 * OneOneRelativeLayout, to typed fields. inflate builds the tree and passes its root to bind. bind
 * finds each child id in turn and either returns the binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.syneno.slideshow.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;
import com.syneno.slideshow.customView.CustomDrawView;
import com.syneno.slideshow.customView.OneOneRelativeLayout;
import com.syneno.slideshow.imagetovideo.CustomPreviewView;

@SuppressWarnings("unused")
public final class LayoutEditVideoBinding implements ViewBinding {
    /**
     * Typed as OneOneRelativeLayout, so getRoot returns that class and bind requires the passed
     * root to be one.
     */
    @NonNull
    private final OneOneRelativeLayout rootView;

    @NonNull
    public final CustomDrawView mCustomDrawView;

    @NonNull
    public final CustomPreviewView mCustomPreviewView;

    @NonNull
    public final ImageView mImgControl;

    private LayoutEditVideoBinding(@NonNull OneOneRelativeLayout rootView,
            @NonNull CustomDrawView mCustomDrawView, @NonNull CustomPreviewView mCustomPreviewView,
            @NonNull ImageView mImgControl) {
        this.rootView = rootView;
        this.mCustomDrawView = mCustomDrawView;
        this.mCustomPreviewView = mCustomPreviewView;
        this.mImgControl = mImgControl;
    }

    @Override
    @NonNull
    public OneOneRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    @NonNull
    public static LayoutEditVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then attached by hand, so the layout's root reaches bind instead
        // of the parent; a true attachToParent needs a non-null parent.
        @NonNull View root = inflater.inflate(R.layout.layout_edit_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    public static LayoutEditVideoBinding bind(@NonNull View rootView) {
        // id is assigned before every lookup, so after a break it names the view that was null;
        // the three views are searched in the order they are declared.
        int id;
        missingId: {
            id = R.id.mCustomDrawView;
            CustomDrawView mCustomDrawView = ViewBindings.findChildViewById(rootView, id);
            if (mCustomDrawView == null) {
                break missingId;
            }

            id = R.id.mCustomPreviewView;
            CustomPreviewView mCustomPreviewView = ViewBindings.findChildViewById(rootView, id);
            if (mCustomPreviewView == null) {
                break missingId;
            }

            id = R.id.mImgControl;
            ImageView mImgControl = ViewBindings.findChildViewById(rootView, id);
            if (mImgControl == null) {
                break missingId;
            }

            return new LayoutEditVideoBinding((OneOneRelativeLayout) rootView, mCustomDrawView,
                    mCustomPreviewView, mImgControl);
        }
        // If mCustomPreviewView is absent, the message carries the resource name of
        // R.id.mCustomPreviewView and no binding is produced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
