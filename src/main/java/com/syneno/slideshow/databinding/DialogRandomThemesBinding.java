/*
 * Binds the dialog_random_themes layout: a ConstraintLayout root with six child views, including
 * two ImageViews and a LinearLayout. Callers inflate through either overload or hand an inflated
 * view to bind. bind looks the children up by id in a fixed order and throws on the first missing
 * one, so a returned binding always has all six fields set.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class DialogRandomThemesBinding implements ViewBinding {
    /**
     * Private and reached through getRoot; its type matches the cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnDialogGifClose;

    @NonNull
    public final TextView btnDialogGifLater;

    @NonNull
    public final TextView btnDialogGifWatch;

    @NonNull
    public final ImageView imgGif;

    @NonNull
    public final TextView tvGifRandom;

    /**
     * A LinearLayout child found by id like the others; the binding holds no reference to anything
     * inside it.
     */
    @NonNull
    public final LinearLayout viewDialogGif;

    /**
     * Private and called only from bind once all six lookups are non-null.
     */
    private DialogRandomThemesBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ImageView btnDialogGifClose,
                                      @NonNull TextView btnDialogGifLater, @NonNull TextView btnDialogGifWatch,
                                      @NonNull ImageView imgGif, @NonNull TextView tvGifRandom,
                                      @NonNull LinearLayout viewDialogGif) {
        this.rootView = rootView;
        this.btnDialogGifClose = btnDialogGifClose;
        this.btnDialogGifLater = btnDialogGifLater;
        this.btnDialogGifWatch = btnDialogGifWatch;
        this.imgGif = imgGif;
        this.tvGifRandom = tvGifRandom;
        this.viewDialogGif = viewDialogGif;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRandomThemesBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent, no attaching; the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRandomThemesBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; parent only sets layout params for the root.
        View root = inflater.inflate(R.layout.dialog_random_themes, parent, false);
        // Requires a non-null parent when true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // A layout missing any of the six ids makes bind throw here, after inflation.
        return bind(root);
    }

    @NonNull
    public static DialogRandomThemesBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Each break leaves id holding the view that was not found. With img_gif and tv_gif_random
        // both absent, the loop stops at img_gif, so only that name is reported.
        missingId: {
            id = R.id.btn_dialog_gif_close;
            ImageView btnDialogGifClose = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogGifClose == null) {
                break missingId;
            }

            id = R.id.btn_dialog_gif_later;
            TextView btnDialogGifLater = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogGifLater == null) {
                break missingId;
            }

            id = R.id.btn_dialog_gif_watch;
            TextView btnDialogGifWatch = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogGifWatch == null) {
                break missingId;
            }

            id = R.id.img_gif;
            // findChildViewById casts to the declared type, so a non-ImageView with this id throws
            // ClassCastException rather than the missing-view message.
            ImageView imgGif = ViewBindings.findChildViewById(rootView, id);
            if (imgGif == null) {
                break missingId;
            }

            id = R.id.tv_gif_random;
            TextView tvGifRandom = ViewBindings.findChildViewById(rootView, id);
            if (tvGifRandom == null) {
                break missingId;
            }

            id = R.id.view_dialog_gif;
            LinearLayout viewDialogGif = ViewBindings.findChildViewById(rootView, id);
            if (viewDialogGif == null) {
                break missingId;
            }

            // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
            return new DialogRandomThemesBinding((ConstraintLayout) rootView, btnDialogGifClose,
                    btnDialogGifLater, btnDialogGifWatch, imgGif, tvGifRandom, viewDialogGif);
        }
        // Converts the missing id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
