/*
 * Binds the toolbar_template_detail layout, a ConstraintLayout holding a back ImageView and a
 * second ImageView under imvPremiumm. Besides this class's own inflate methods,
 * TemplateDetailFragmentBinding also calls bind on the toolbar view it finds. In that case the
 * root passed in is a view nested inside that larger layout rather than one inflated here.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class ToolbarTemplateDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    /**
     * Same object as the private root; bind does not look it up by id.
     */
    @NonNull
    public final ConstraintLayout clToolbar;

    @NonNull
    public final ImageView imvPremiumm;

    private ToolbarTemplateDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnBack, @NonNull ConstraintLayout clToolbar,
            @NonNull ImageView imvPremiumm) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.clToolbar = clToolbar;
        this.imvPremiumm = imvPremiumm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarTemplateDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarTemplateDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView is called on it after
        // inflating with attach set to false.
        View root = inflater.inflate(R.layout.toolbar_template_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarTemplateDetailBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // A root of another type throws ClassCastException at this cast, before imvPremiumm is
            // looked up. Through TemplateDetailFragmentBinding, that happens when the view with id
            // toolbar is not a ConstraintLayout.
            ConstraintLayout clToolbar = (ConstraintLayout) rootView;

            id = R.id.imvPremiumm;
            ImageView imvPremiumm = ViewBindings.findChildViewById(rootView, id);
            if (imvPremiumm == null) {
                break missingId;
            }

            return new ToolbarTemplateDetailBinding((ConstraintLayout) rootView, btnBack,
                    clToolbar, imvPremiumm);
        }
        // Only btnBack or imvPremiumm can be named here, because the root itself is never looked
        // up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
