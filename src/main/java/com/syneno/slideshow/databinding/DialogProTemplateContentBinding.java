/*
 * Binds the dialog_pro_template_content layout: the root ConstraintLayout and eight child views,
 * one of them a LottieAnimationView. The inflate overloads feed into bind, which can also be
 * called on a view inflated elsewhere. bind looks each child up by id in a fixed order and throws
 * on the first missing one. Seven of the eight ids are the same ones DialogProGifContentBinding
 * binds; dialogLottie takes the slot rv_data has there. Code that works with either dialog can
 * therefore rely on the same close, later, try and text view ids.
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

import com.airbnb.lottie.LottieAnimationView;
import com.syneno.slideshow.R;
import com.syneno.slideshow.customView.DividerView;

public final class DialogProTemplateContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnDialogNoRewardedClose;

    @NonNull
    public final TextView btnDialogNoRewardedLater;

    @NonNull
    public final TextView btnDialogNoRewardedTry;

    @NonNull
    public final LottieAnimationView dialogLottie;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final DividerView viewDialogSong;

    /**
     * Only bind calls this, after all eight lookups have returned non-null views, so no public
     * field is ever null.
     */
    private DialogProTemplateContentBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ImageView btnDialogNoRewardedClose,
                                            @NonNull TextView btnDialogNoRewardedLater,
                                            @NonNull TextView btnDialogNoRewardedTry,
                                            @NonNull LottieAnimationView dialogLottie,
                                            @NonNull TextView textView10, @NonNull TextView textView2,
                                            @NonNull TextView textView8, @NonNull DividerView viewDialogSong) {
        this.rootView = rootView;
        this.btnDialogNoRewardedClose = btnDialogNoRewardedClose;
        this.btnDialogNoRewardedLater = btnDialogNoRewardedLater;
        this.btnDialogNoRewardedTry = btnDialogNoRewardedTry;
        this.dialogLottie = dialogLottie;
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
    public static DialogProTemplateContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the returned root has no layout params from a
        // parent and is not in any hierarchy yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProTemplateContentBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches (attachToRoot is false); parent, when given, only supplies
        // layout params for the root.
        View root = inflater.inflate(R.layout.dialog_pro_template_content, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // If the layout lacks any of the eight ids, bind throws here even though inflation
        // succeeded.
        return bind(root);
    }

    @NonNull
    public static DialogProTemplateContentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // A failed lookup leaves id set to the view that was not found and jumps past the return
        // to the throw. The lookups run in a fixed order, so with both dialogLottie and textView2
        // absent the reported name is dialogLottie.
        missingId: {
            id = R.id.btn_dialog_no_rewarded_close;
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

            id = R.id.dialogLottie;
            // findChildViewById casts its result to the declared type, so a view with this id that
            // is not a LottieAnimationView causes a ClassCastException rather than the
            // missing-view message.
            LottieAnimationView dialogLottie = ViewBindings.findChildViewById(rootView, id);
            if (dialogLottie == null) {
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

            // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
            return new DialogProTemplateContentBinding((ConstraintLayout) rootView,
                    btnDialogNoRewardedClose, btnDialogNoRewardedLater, btnDialogNoRewardedTry, dialogLottie,
                    textView10, textView2, textView8, viewDialogSong);
        }
        // Resolves the int id to its package:type/entry resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
