/*
 * Binds the item_trans layout, exposing nine child views: four image views, a progress bar, two
 * text views, a RelativeLayout and a rounded-corner RelativeLayout. inflate builds the tree and
 * passes it to bind. bind looks the children up in field order and throws NullPointerException at
 * the first one that is missing, so every field of a returned binding is non-null. The txt_trans
 * and view_parent IDs are the same ones ItemThemeNoneBinding requires, though each binding
 * searches only the tree it is handed.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.syneno.slideshow.R;

public final class ItemTransBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView imgDownload;

    public final ImageView imgNone;

    public final ImageView imgPro;

    public final ImageView imgTrans;

    public final ProgressBar progressDownload;

    public final TextView txtPercentDown;

    public final TextView txtTrans;

    public final RelativeLayout viewDownload;

    public final RoundKornerRelativeLayout viewParent;

    private ItemTransBinding(RelativeLayout rootView, ImageView imgDownload, ImageView imgNone,
            ImageView imgPro, ImageView imgTrans, ProgressBar progressDownload,
            TextView txtPercentDown, TextView txtTrans, RelativeLayout viewDownload,
            RoundKornerRelativeLayout viewParent) {
        this.rootView = rootView;
        this.imgDownload = imgDownload;
        this.imgNone = imgNone;
        this.imgPro = imgPro;
        this.imgTrans = imgTrans;
        this.progressDownload = progressDownload;
        this.txtPercentDown = txtPercentDown;
        this.txtTrans = txtTrans;
        this.viewDownload = viewDownload;
        this.viewParent = viewParent;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTransBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTransBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root that parent's layout params
        // and keeps the inflater returning the root itself.
        View root = inflater.inflate(R.layout.item_trans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTransBinding bind(@NonNull View rootView) {

        int id;
        // Each lookup sets id first, so a break leaves id naming the failed view. Lookups after
        // the failure are skipped.
        missingId: {
            id = R.id.img_download;
            ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
            if (imgDownload == null) {
                break missingId;
            }

            id = R.id.img_none;
            ImageView imgNone = ViewBindings.findChildViewById(rootView, id);
            if (imgNone == null) {
                break missingId;
            }

            id = R.id.img_pro;
            ImageView imgPro = ViewBindings.findChildViewById(rootView, id);
            if (imgPro == null) {
                break missingId;
            }

            id = R.id.img_trans;
            ImageView imgTrans = ViewBindings.findChildViewById(rootView, id);
            if (imgTrans == null) {
                break missingId;
            }

            id = R.id.progress_download;
            // The assignment to ProgressBar casts the found view, so a view with this ID of
            // another class throws ClassCastException instead of returning null.
            ProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
            if (progressDownload == null) {
                break missingId;
            }

            id = R.id.txt_percent_down;
            TextView txtPercentDown = ViewBindings.findChildViewById(rootView, id);
            if (txtPercentDown == null) {
                break missingId;
            }

            id = R.id.txt_trans;
            TextView txtTrans = ViewBindings.findChildViewById(rootView, id);
            if (txtTrans == null) {
                break missingId;
            }

            id = R.id.view_download;
            RelativeLayout viewDownload = ViewBindings.findChildViewById(rootView, id);
            if (viewDownload == null) {
                break missingId;
            }

            id = R.id.view_parent;
            RoundKornerRelativeLayout viewParent = ViewBindings.findChildViewById(rootView, id);
            if (viewParent == null) {
                // Example: if the first eight lookups succeed and view_parent is missing, id is
                // R.id.view_parent at this break, and the thrown message names view_parent.
                break missingId;
            }

            // Reached only when all nine lookups returned non-null views. The constructor stores
            // them in the same order as its parameters.
            return new ItemTransBinding((RelativeLayout) rootView, imgDownload, imgNone, imgPro,
                    imgTrans, progressDownload, txtPercentDown, txtTrans, viewDownload, viewParent);
        }
        // getResourceName turns the failing ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
