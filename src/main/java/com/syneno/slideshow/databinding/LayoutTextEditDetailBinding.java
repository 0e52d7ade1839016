/*
 * Binds the layout_text_edit_detail layout, whose five required child views are each wrapped in
 * their own binding class instead of being exposed as plain views. bind finds each child by id,
 * passes it straight to the matching class's bind, and stores the returned binding object. So this
 * class composes other bindings: a failure anywhere in a nested layout surfaces from this bind
 * call. Callers reach nested views through the fields, for example tabColors.slider.
 */
package com.syneno.slideshow.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

public final class LayoutTextEditDetailBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    /**
     * Each field holds a nested binding, not a view. The underlying view is reached through that
     * binding; for tabColors this is getRoot, which returns the ScrollView.
     */
    @androidx.annotation.NonNull
    public final BarTextEditVideoBinding primarys;

    @androidx.annotation.NonNull
    public final LayoutTextColorPickerBinding tabColors;

    @androidx.annotation.NonNull
    public final TabTextFontBinding tabFonts;

    @androidx.annotation.NonNull
    public final TabTextStyleBinding tabStyles;

    @androidx.annotation.NonNull
    public final TabTimerTextBinding tabsTimer;

    private LayoutTextEditDetailBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull BarTextEditVideoBinding primarys, @androidx.annotation.NonNull LayoutTextColorPickerBinding tabColors, @androidx.annotation.NonNull TabTextFontBinding tabFonts, @androidx.annotation.NonNull TabTextStyleBinding tabStyles, @androidx.annotation.NonNull TabTimerTextBinding tabsTimer) {
        this.rootView = rootView;
        this.primarys = primarys;
        this.tabColors = tabColors;
        this.tabFonts = tabFonts;
        this.tabStyles = tabStyles;
        this.tabsTimer = tabsTimer;
    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutTextEditDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutTextEditDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_text_edit_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutTextEditDetailBinding bind(@androidx.annotation.NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.primarys;
            // The child is looked up as a plain View, because only its presence matters at this
            // point. Checking its type and its own children is left to the nested bind call that
            // follows.
            View primarys = ViewBindings.findChildViewById(rootView, id);
            if (primarys == null) {
                break missingId;
            }
            // The nested bind runs right away, before the next id is searched. Anything it throws
            // propagates out of this method, so a problem inside primarys is reported ahead of a
            // missing tab_colors.
            BarTextEditVideoBinding binding_primarys = BarTextEditVideoBinding.bind(primarys);

            id = R.id.tab_colors;
            View tabColors = ViewBindings.findChildViewById(rootView, id);
            if (tabColors == null) {
                break missingId;
            }
            // LayoutTextColorPickerBinding.bind requires tab_colors to be a ScrollView that
            // contains colors, slider and tv. If one of those is missing, its NullPointerException
            // names that inner id instead of tab_colors.
            LayoutTextColorPickerBinding binding_tabColors = LayoutTextColorPickerBinding.bind(tabColors);

            id = R.id.tab_fonts;
            View tabFonts = ViewBindings.findChildViewById(rootView, id);
            if (tabFonts == null) {
                break missingId;
            }
            TabTextFontBinding binding_tabFonts = TabTextFontBinding.bind(tabFonts);

            id = R.id.tab_styles;
            View tabStyles = ViewBindings.findChildViewById(rootView, id);
            if (tabStyles == null) {
                break missingId;
            }
            TabTextStyleBinding binding_tabStyles = TabTextStyleBinding.bind(tabStyles);

            id = R.id.tabs_timer;
            View tabsTimer = ViewBindings.findChildViewById(rootView, id);
            if (tabsTimer == null) {
                break missingId;
            }
            TabTimerTextBinding binding_tabsTimer = TabTimerTextBinding.bind(tabsTimer);

            // Only the root of this layout is cast here, to ConstraintLayout. Each nested root has
            // already been checked by its own bind, so the constructor receives five fully bound
            // objects.
            return new LayoutTextEditDetailBinding((ConstraintLayout) rootView, binding_primarys, binding_tabColors,
                    binding_tabFonts, binding_tabStyles, binding_tabsTimer);
        }
        // id holds the last outer id that was tried, so this message only ever names one of the
        // five outer ids. An error from a nested layout is thrown inside that layout's own bind
        // and never reaches this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
