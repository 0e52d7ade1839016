/*
 * Binds the top_bar_close_submit layout, a LinearLayout root holding two ImageViews under btnBack
 * and btnSave. The inflate methods inflate the layout and pass its root to bind. bind requires
 * both ids and throws, naming the first one missing.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class TopBarCloseSubmitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The toolbar bindings use the same btnBack id, but this lookup searches only under this
     * binding's own root.
     */
    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnSave;

    private TopBarCloseSubmitBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
            @NonNull ImageView btnSave) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopBarCloseSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopBarCloseSubmitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView after inflating, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.top_bar_close_submit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopBarCloseSubmitBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // For example, a root without btnBack reports btnBack and never checks btnSave, even if
        // btnSave is also absent.
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnSave;
            ImageView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            // The LinearLayout cast comes after both lookups, so a root of another type throws
            // ClassCastException only when both views exist.
            return new TopBarCloseSubmitBinding((LinearLayout) rootView, btnBack, btnSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
