/*
 * Binds the dialog_progress_ads layout: a ConstraintLayout root, a LottieAnimationView, a nested
 * ConstraintLayout and two text views. Both inflate overloads finish in bind, which finds each
 * child by id in a fixed order and throws on the first one missing.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syneno.slideshow.R;

public final class DialogProgressAdsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView circularSeekBar;

    @NonNull
    public final ConstraintLayout ctContent;

    @NonNull
    public final TextView tvLoadingCenter;

    @NonNull
    public final TextView tvSubtitle;

    private DialogProgressAdsBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull LottieAnimationView circularSeekBar,
                                     @NonNull ConstraintLayout ctContent, @NonNull TextView tvLoadingCenter,
                                     @NonNull TextView tvSubtitle) {
        this.rootView = rootView;
        this.circularSeekBar = circularSeekBar;
        this.ctContent = ctContent;
        this.tvLoadingCenter = tvLoadingCenter;
        this.tvSubtitle = tvSubtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProgressAdsBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the caller must add the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProgressAdsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false on every call, so parent only shapes layout params; the addView
        // below handles attaching.
        View root = inflater.inflate(R.layout.dialog_progress_ads, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProgressAdsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Any missing child breaks out with id still naming it. For example, if only tvSubtitle is
        // absent, the first three lookups pass, id ends as R.id.tvSubtitle, and that name is
        // reported.
        missingId: {
            id = R.id.circularSeekBar;
            LottieAnimationView circularSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (circularSeekBar == null) {
                break missingId;
            }

            id = R.id.ctContent;
            ConstraintLayout ctContent = ViewBindings.findChildViewById(rootView, id);
            if (ctContent == null) {
                break missingId;
            }

            id = R.id.tvLoadingCenter;
            TextView tvLoadingCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingCenter == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new DialogProgressAdsBinding((ConstraintLayout) rootView, circularSeekBar, ctContent,
                    tvLoadingCenter, tvSubtitle);
        }
        // Converts the missing id into its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
