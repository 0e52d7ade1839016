/*
 * Binds the layout_filter_new layout: its ConstraintLayout root and one RecyclerView under the
 * recycle_tran id, the same id LayoutEffectNewBinding looks up in its own layout. inflate builds
 * the tree and hands its root to bind, which fails with a NullPointerException naming that id when
 * the child is missing.
 */
package com.syneno.slideshow.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

@SuppressWarnings("unused")
public final class LayoutFilterNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recycleTran;

    private LayoutFilterNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recycleTran) {
        this.rootView = rootView;
        this.recycleTran = recycleTran;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFilterNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    @NonNull
    public static LayoutFilterNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's root; the parent, when
        // given, only provides layout params until addView runs.
        @NonNull View root = inflater.inflate(R.layout.layout_filter_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    public static LayoutFilterNewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is stored before searching so the error path can report it after the break.
            id = R.id.recycle_tran;
            RecyclerView recycleTran = ViewBindings.findChildViewById(rootView, id);
            if (recycleTran == null) {
                break missingId;
            }

            return new LayoutFilterNewBinding((ConstraintLayout) rootView, recycleTran);
        }
        // Reached only through the break, when recycle_tran was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
