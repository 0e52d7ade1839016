/*
 * Binds the single RecyclerView found under recycle_tran in the layout_effect_new layout, which
 * has a ConstraintLayout root. inflate creates the tree and calls bind, which throws a
 * NullPointerException naming the id when that child is absent.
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
public final class LayoutEffectNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recycleTran;

    private LayoutEffectNewBinding(@NonNull ConstraintLayout rootView,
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
    public static LayoutEffectNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the root itself, so bind receives the layout's
     * root; parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static LayoutEffectNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull View root = inflater.inflate(R.layout.layout_effect_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    public static LayoutEffectNewBinding bind(@NonNull View rootView) {
        // Set before the lookup so the error path after the block can name it.
        int id;
        missingId: {
            id = R.id.recycle_tran;
            RecyclerView recycleTran = ViewBindings.findChildViewById(rootView, id);
            if (recycleTran == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; a root of another class fails this cast with
            // ClassCastException.
            return new LayoutEffectNewBinding((ConstraintLayout) rootView, recycleTran);
        }
        // With one required view, the only name this can report is that of recycle_tran.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
