/*
 * Binds the toolbar_template_main layout, a ConstraintLayout root with a back ImageView under
 * btnBackTemplate and a TextView under tvAllTemplate. Both inflate methods end in bind, which
 * checks the two ids in order and exposes the root a second time as toolbarMain.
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

public final class ToolbarTemplateMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBackTemplate;

    /**
     * Refers to the root itself, the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout toolbarMain;

    @NonNull
    public final TextView tvAllTemplate;

    private ToolbarTemplateMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnBackTemplate, @NonNull ConstraintLayout toolbarMain,
            @NonNull TextView tvAllTemplate) {
        this.rootView = rootView;
        this.btnBackTemplate = btnBackTemplate;
        this.toolbarMain = toolbarMain;
        this.tvAllTemplate = tvAllTemplate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarTemplateMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarTemplateMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind receives the layout's root; a true attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.toolbar_template_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarTemplateMainBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btnBackTemplate;
            ImageView btnBackTemplate = ViewBindings.findChildViewById(rootView, id);
            if (btnBackTemplate == null) {
                break missingId;
            }

            // Taken from the root without a lookup, so it can never be the missing view. The cast
            // throws ClassCastException for a root of another type, before tvAllTemplate is
            // checked.
            ConstraintLayout toolbarMain = (ConstraintLayout) rootView;

            // ToolbarTemplateBinding uses the same id name, but each binding searches only under
            // its own root, so the two lookups do not interfere.
            id = R.id.tvAllTemplate;
            TextView tvAllTemplate = ViewBindings.findChildViewById(rootView, id);
            if (tvAllTemplate == null) {
                break missingId;
            }

            return new ToolbarTemplateMainBinding((ConstraintLayout) rootView, btnBackTemplate,
                    toolbarMain, tvAllTemplate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
