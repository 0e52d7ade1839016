/*
 * Binds the item_theme_none layout: a RelativeLayout root holding a text view and a rounded-corner
 * RelativeLayout. Callers either inflate through the static methods or bind a tree they already
 * have. bind requires both children, checks txt_trans before view_parent, and throws
 * NullPointerException naming the first one that is missing.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.syneno.slideshow.R;

public final class ItemThemeNoneBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView txtTrans;

    public final RoundKornerRelativeLayout viewParent;

    private ItemThemeNoneBinding(RelativeLayout rootView, TextView txtTrans,
            RoundKornerRelativeLayout viewParent) {
        this.rootView = rootView;
        this.txtTrans = txtTrans;
        this.viewParent = viewParent;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemThemeNoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemThemeNoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with parent to get its layout params but is not attached, so the
        // item root is returned. addView attaches it only on request, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.item_theme_none, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemThemeNoneBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            id = R.id.txt_trans;
            TextView txtTrans = ViewBindings.findChildViewById(rootView, id);
            if (txtTrans == null) {
                break missingId;
            }

            id = R.id.view_parent;
            // The declared type fixes the generic result of findChildViewById. If a view with this
            // ID is of another class, the assignment throws ClassCastException.
            RoundKornerRelativeLayout viewParent = ViewBindings.findChildViewById(rootView, id);
            if (viewParent == null) {
                break missingId;
            }

            return new ItemThemeNoneBinding((RelativeLayout) rootView, txtTrans, viewParent);
        }
        // id holds whichever of the two IDs failed. For example, if txt_trans was found and
        // view_parent was not, it holds view_parent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
