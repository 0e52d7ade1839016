/*
 * Holds typed references to five children of the item_template_new layout (a card, a thumbnail
 * image and three text views) plus its RelativeLayout root. inflate creates the tree and delegates
 * to bind. bind resolves each child by ID in a fixed order and either builds the binding or
 * throws, naming the first ID it could not find. The fields are final and set once in the private
 * constructor, so a binding keeps pointing at the tree it was built from.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class ItemTemplateNewBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final CardView cardView;

    public final ImageView ivThumb;

    public final TextView tvCountImage;

    public final TextView tvDuration;

    public final TextView tvName;

    private ItemTemplateNewBinding(RelativeLayout rootView, CardView cardView, ImageView ivThumb,
            TextView tvCountImage, TextView tvDuration, TextView tvName) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivThumb = ivThumb;
        this.tvCountImage = tvCountImage;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTemplateNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTemplateNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent so it gets that parent's layout params, but it is
        // not attached here. That way the returned view is the item root and not the parent.
        View root = inflater.inflate(R.layout.item_template_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTemplateNewBinding bind(@NonNull View rootView) {

        int id;
        // The labeled block sends every failed lookup to one shared error path. id is reassigned
        // before each lookup, so when control leaves the block early, id holds the ID that failed.
        missingId: {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.ivThumb;
            ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.tvCountImage;
            TextView tvCountImage = ViewBindings.findChildViewById(rootView, id);
            if (tvCountImage == null) {
                // Example: cardView and ivThumb are found but tvCountImage is not, so id equals
                // R.id.tvCountImage when the break runs. tvDuration and tvName are never searched.
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new ItemTemplateNewBinding((RelativeLayout) rootView, cardView, ivThumb,
                    tvCountImage, tvDuration, tvName);
        }
        // Only a break reaches this point, so id always holds the ID of a lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
