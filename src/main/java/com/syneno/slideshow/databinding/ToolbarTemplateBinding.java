/*
 * Binds the toolbar_template layout, a ConstraintLayout root with a back ImageView and a TextView.
 * bind looks up btnBack, then takes the root itself as clToolbar, then looks up tvAllTemplate.
 * Both inflate methods reach bind after inflating.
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

import com.syneno.slideshow.R;

public final class ToolbarTemplateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    /**
     * clToolbar and the private rootView refer to the same ConstraintLayout object.
     */
    @NonNull
    public final ConstraintLayout clToolbar;

    @NonNull
    public final TextView tvAllTemplate;

    private ToolbarTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
            @NonNull ConstraintLayout clToolbar, @NonNull TextView tvAllTemplate) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.clToolbar = clToolbar;
        this.tvAllTemplate = tvAllTemplate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView keeps bind working on the
        // layout's root; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.toolbar_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarTemplateBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // The root is used as clToolbar without an id lookup, so this step cannot trigger the
            // missing-view error. A root that is not a ConstraintLayout throws ClassCastException
            // here, before tvAllTemplate is checked.
            ConstraintLayout clToolbar = (ConstraintLayout) rootView;

            id = R.id.tvAllTemplate;
            TextView tvAllTemplate = ViewBindings.findChildViewById(rootView, id);
            if (tvAllTemplate == null) {
                break missingId;
            }

            return new ToolbarTemplateBinding((ConstraintLayout) rootView, btnBack, clToolbar,
                    tvAllTemplate);
        }
        // If tvAllTemplate was the lookup that failed, for example, id still holds
        // R.id.tvAllTemplate and the message ends in that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
