/*
 * Binds the layout_theme layout, which has a RelativeLayout root and one required view,
 * txt_empty_theme. inflate builds the tree and calls bind, which either returns a binding holding
 * that TextView or throws naming the id. No state is kept beyond the two final references.
 */
package com.syneno.slideshow.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class LayoutThemeBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final TextView txtEmptyTheme;

    private LayoutThemeBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull TextView txtEmptyTheme) {
        this.rootView = rootView;
        this.txtEmptyTheme = txtEmptyTheme;
    }

    @androidx.annotation.NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutThemeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutThemeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutThemeBinding bind(@androidx.annotation.NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.txt_empty_theme;
            TextView txtEmptyTheme = ViewBindings.findChildViewById(rootView, id);
            if (txtEmptyTheme == null) {
                break missingId;
            }

            // The single lookup is the only gate before the RelativeLayout cast. A root of another
            // type that contains txt_empty_theme fails here with ClassCastException.
            return new LayoutThemeBinding((RelativeLayout) rootView, txtEmptyTheme);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
