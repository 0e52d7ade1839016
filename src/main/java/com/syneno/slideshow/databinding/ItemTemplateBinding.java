/*
 * Wraps the item_template layout so callers get its ConstraintLayout root and its Lottie animation
 * view as typed fields, with no findViewById calls of their own. Instances come only from the
 * static methods: inflate builds the view tree and hands it to bind, which looks up the single
 * child and throws if it is absent.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syneno.slideshow.R;

public final class ItemTemplateBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LottieAnimationView lottieView;

    private ItemTemplateBinding(ConstraintLayout rootView, LottieAnimationView lottieView) {
        this.rootView = rootView;
        this.lottieView = lottieView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout attributes resolve against that parent's type.
        // Passing false keeps the inflater returning the item root rather than the parent, so
        // attaching happens separately below.
        View root = inflater.inflate(R.layout.item_template, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTemplateBinding bind(@NonNull View rootView) {

        // The search covers only descendants of rootView, so it returns null if rootView is not a
        // ViewGroup or if no descendant has this ID.
        LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, R.id.lottieView);
        if (lottieView == null) {
            // getResourceName gives the full resource name, so the message shows the readable ID
            // rather than a raw integer.
            String missingId = rootView.getResources().getResourceName(R.id.lottieView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // If rootView is not a ConstraintLayout, this cast throws ClassCastException.
        return new ItemTemplateBinding((ConstraintLayout) rootView, lottieView);
    }
}
