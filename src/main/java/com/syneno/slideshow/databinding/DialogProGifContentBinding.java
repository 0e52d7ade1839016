/*
 * Binds the dialog_pro_gif_content layout to typed fields: the root ConstraintLayout plus eight
 * child views that callers reach directly. Both inflate overloads end in bind, and callers may
 * also pass an already inflated view to bind themselves. bind resolves every child by id in a
 * fixed order and throws on the first one it cannot find. An instance therefore exists only when
 * all eight views are present under the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;
import com.syneno.slideshow.customView.DividerView;

public final class DialogProGifContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnDialogNoRewardedClose;

    @NonNull
    public final TextView btnDialogNoRewardedLater;

    @NonNull
    public final TextView btnDialogNoRewardedTry;

    @NonNull
    public final RecyclerView rvData;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final DividerView viewDialogSong;

    /**
     * Private, so bind is the only caller, and bind reaches this only after every lookup returned
     * non-null. That keeps all public fields non-null for the life of the object.
     */
    private DialogProGifContentBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ImageView btnDialogNoRewardedClose,
                                       @NonNull TextView btnDialogNoRewardedLater,
                                       @NonNull TextView btnDialogNoRewardedTry, @NonNull RecyclerView rvData,
                                       @NonNull TextView textView10, @NonNull TextView textView2,
                                       @NonNull TextView textView8, @NonNull DividerView viewDialogSong) {
        this.rootView = rootView;
        this.btnDialogNoRewardedClose = btnDialogNoRewardedClose;
        this.btnDialogNoRewardedLater = btnDialogNoRewardedLater;
        this.btnDialogNoRewardedTry = btnDialogNoRewardedTry;
        this.rvData = rvData;
        this.textView10 = textView10;
        this.textView2 = textView2;
        this.textView8 = textView8;
        this.viewDialogSong = viewDialogSong;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProGifContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no parent layout params and stays
        // detached; the caller must place it, for example as a dialog's content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProGifContentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout params during
        // inflation; any attaching happens in the addView below.
        View root = inflater.inflate(R.layout.dialog_pro_gif_content, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does the child lookups, so a layout missing any required id fails here, after
        // inflation has already happened.
        return bind(root);
    }

    @NonNull
    public static DialogProGifContentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id that
        // was missing, and reaching the return means all eight were found. Lookups run in this
        // order, so if both rv_data and textView8 are absent, the message names rv_data.
        missingId: {
            id = R.id.btn_dialog_no_rewarded_close;
            // ViewBindings.findChildViewById searches the views beneath rootView, not rootView
            // itself, and returns null when nothing matches.
            ImageView btnDialogNoRewardedClose = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogNoRewardedClose == null) {
                break missingId;
            }

            id = R.id.btn_dialog_no_rewarded_later;
            TextView btnDialogNoRewardedLater = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogNoRewardedLater == null) {
                break missingId;
            }

            id = R.id.btn_dialog_no_rewarded_try;
            TextView btnDialogNoRewardedTry = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogNoRewardedTry == null) {
                break missingId;
            }

            id = R.id.rv_data;
            RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
            if (rvData == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.view_dialog_song;
            DividerView viewDialogSong = ViewBindings.findChildViewById(rootView, id);
            if (viewDialogSong == null) {
                break missingId;
            }

            // The cast assumes the bound view is a ConstraintLayout; any other root type throws
            // ClassCastException here, even after every child lookup has succeeded.
            return new DialogProGifContentBinding((ConstraintLayout) rootView, btnDialogNoRewardedClose,
                    btnDialogNoRewardedLater, btnDialogNoRewardedTry, rvData, textView10, textView2,
                    textView8, viewDialogSong);
        }
        // Turns the int id into its full resource name, in package:type/entry form, so the message
        // names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
