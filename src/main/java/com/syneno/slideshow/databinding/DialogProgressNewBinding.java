/*
 * Binds the dialog_progress_new layout: a ConstraintLayout root holding a ProgressBar and a
 * TextView. Both inflate overloads end in bind, which finds the two children by id in order and
 * throws, naming the first one not found.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class DialogProgressNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound as a ProgressBar, although DialogProgressAdsBinding binds the same id circularSeekBar
     * as a LottieAnimationView; the type here depends on dialog_progress_new.
     */
    @NonNull
    public final ProgressBar circularSeekBar;

    @NonNull
    public final TextView tvProgress;

    private DialogProgressNewBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ProgressBar circularSeekBar, @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.circularSeekBar = circularSeekBar;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProgressNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, leaving the returned root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProgressNewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; parent only contributes layout params, and a true attachToParent
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_progress_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProgressNewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // If circularSeekBar is found but tvProgress is not, id is left at R.id.tvProgress and
        // that name goes into the exception; if both are missing, circularSeekBar is named.
        missingId: {
            id = R.id.circularSeekBar;
            ProgressBar circularSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (circularSeekBar == null) {
                break missingId;
            }

            id = R.id.tvProgress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            // A root of any type other than ConstraintLayout throws ClassCastException here.
            return new DialogProgressNewBinding((ConstraintLayout) rootView, circularSeekBar,
                    tvProgress);
        }
        // Resolves the int id to its package:type/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
