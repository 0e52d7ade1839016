/*
 * Gives typed access to the layout_text_color_picker layout, whose root is a ScrollView. It
 * requires three views: a RecyclerView, a RangeSeekBar and a TextView. inflate creates the tree
 * and bind checks the ids colors, slider and tv in that order, throwing on the first one that is
 * absent. Besides being inflated on its own, this binding is created by
 * LayoutTextEditDetailBinding.bind for that layout's tab_colors view.
 */
package com.syneno.slideshow.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class LayoutTextColorPickerBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ScrollView rootView;

    @androidx.annotation.NonNull
    public final RecyclerView colors;

    @androidx.annotation.NonNull
    public final com.jaygoo.widget.RangeSeekBar slider;

    @androidx.annotation.NonNull
    public final TextView tv;

    private LayoutTextColorPickerBinding(@androidx.annotation.NonNull ScrollView rootView, @androidx.annotation.NonNull RecyclerView colors, @androidx.annotation.NonNull com.jaygoo.widget.RangeSeekBar slider, @androidx.annotation.NonNull TextView tv) {
        this.rootView = rootView;
        this.colors = colors;
        this.slider = slider;
        this.tv = tv;
    }

    @androidx.annotation.NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutTextColorPickerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutTextColorPickerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root here. Attaching is done only by the addView call
        // below, so the value passed to bind is always the inflated root and never the parent.
        View root = inflater.inflate(R.layout.layout_text_color_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutTextColorPickerBinding bind(@androidx.annotation.NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The ids are checked in the order colors, slider, tv. If colors and tv are both
            // absent, the exception names only colors.
            id = R.id.colors;
            RecyclerView colors = ViewBindings.findChildViewById(rootView, id);
            if (colors == null) {
                break missingId;
            }

            id = R.id.slider;
            com.jaygoo.widget.RangeSeekBar slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            // The ScrollView cast runs only after all three lookups succeed. A non-ScrollView root
            // that contains every id therefore fails here with ClassCastException instead of the
            // missing-view error.
            return new LayoutTextColorPickerBinding((ScrollView) rootView, colors, slider, tv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
