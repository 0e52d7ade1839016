/*
 * Holds typed references to the views of the tab_text_style layout, whose root is a ScrollView.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or call bind directly on a root view that is already inflated. bind finds each required
 * child by id in a fixed order and builds the binding only when all twelve are found. Otherwise it
 * throws, naming the first id it could not find. All fields are final, so a binding stays tied to
 * the one view tree it was made from.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.syneno.slideshow.R;

public final class TabTextStyleBinding implements ViewBinding {
    /**
     * The root is private and reached only through getRoot, which returns it typed as a ScrollView
     * rather than a plain View.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each public field below is set once by the constructor and is never null once bind returns,
     * because bind throws instead of passing on a missing view.
     */
    @NonNull
    public final LinearLayoutCompat btnPaddingHeight;

    @NonNull
    public final LinearLayoutCompat btnPaddingWidth;

    @NonNull
    public final ImageView imageCapsNormal;

    @NonNull
    public final ImageView imageTextAllCaps;

    @NonNull
    public final ImageView imageTextAllLowCaps;

    @NonNull
    public final ImageView imgAlignCenter;

    @NonNull
    public final ImageView imgAlignLeft;

    @NonNull
    public final ImageView imgAlignRight;

    @NonNull
    public final LinearLayout layoutAlign;

    @NonNull
    public final LinearLayout layoutCapsStyle;

    /**
     * Both seek bars are RangeSeekBar views, so callers use that widget's API rather than the
     * platform SeekBar's.
     */
    @NonNull
    public final RangeSeekBar seekbarLetterSpacing;

    @NonNull
    public final RangeSeekBar seekbarLineSpacing;

    /**
     * Private, so bind is the only way to build an instance; it stores the arguments without
     * checking them.
     */
    private TabTextStyleBinding(@NonNull ScrollView rootView,
            @NonNull LinearLayoutCompat btnPaddingHeight, @NonNull LinearLayoutCompat btnPaddingWidth,
            @NonNull ImageView imageCapsNormal, @NonNull ImageView imageTextAllCaps,
            @NonNull ImageView imageTextAllLowCaps, @NonNull ImageView imgAlignCenter,
            @NonNull ImageView imgAlignLeft, @NonNull ImageView imgAlignRight,
            @NonNull LinearLayout layoutAlign, @NonNull LinearLayout layoutCapsStyle,
            @NonNull RangeSeekBar seekbarLetterSpacing, @NonNull RangeSeekBar seekbarLineSpacing) {
        this.rootView = rootView;
        this.btnPaddingHeight = btnPaddingHeight;
        this.btnPaddingWidth = btnPaddingWidth;
        this.imageCapsNormal = imageCapsNormal;
        this.imageTextAllCaps = imageTextAllCaps;
        this.imageTextAllLowCaps = imageTextAllLowCaps;
        this.imgAlignCenter = imgAlignCenter;
        this.imgAlignLeft = imgAlignLeft;
        this.imgAlignRight = imgAlignRight;
        this.layoutAlign = layoutAlign;
        this.layoutCapsStyle = layoutCapsStyle;
        this.seekbarLetterSpacing = seekbarLetterSpacing;
        this.seekbarLineSpacing = seekbarLineSpacing;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static TabTextStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls parent.addView
     * on it directly.
     */
    @NonNull
    public static TabTextStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. Passing parent still lets it build layout
        // params for the root, and attaching is done afterwards by addView, so bind receives the
        // layout's own root either way.
        View root = inflater.inflate(R.layout.tab_text_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ScrollView that contains every listed id. For example, if
     * seekbar_line_spacing is absent, the eleven earlier lookups succeed, id is left as
     * R.id.seekbar_line_spacing, and the exception names that id.
     */
    @NonNull
    public static TabTextStyleBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each step writes id before its lookup, so on break id holds the one that failed; the
        // lookups run in the same order as the fields.
        missingId: {
            id = R.id.btn_padding_height;
            LinearLayoutCompat btnPaddingHeight = ViewBindings.findChildViewById(rootView, id);
            if (btnPaddingHeight == null) {
                break missingId;
            }

            id = R.id.btn_padding_width;
            LinearLayoutCompat btnPaddingWidth = ViewBindings.findChildViewById(rootView, id);
            if (btnPaddingWidth == null) {
                break missingId;
            }

            id = R.id.image_caps_normal;
            ImageView imageCapsNormal = ViewBindings.findChildViewById(rootView, id);
            if (imageCapsNormal == null) {
                break missingId;
            }

            id = R.id.image_text_all_caps;
            ImageView imageTextAllCaps = ViewBindings.findChildViewById(rootView, id);
            if (imageTextAllCaps == null) {
                break missingId;
            }

            id = R.id.image_text_all_low_caps;
            ImageView imageTextAllLowCaps = ViewBindings.findChildViewById(rootView, id);
            if (imageTextAllLowCaps == null) {
                break missingId;
            }

            id = R.id.img_align_center;
            ImageView imgAlignCenter = ViewBindings.findChildViewById(rootView, id);
            if (imgAlignCenter == null) {
                break missingId;
            }

            id = R.id.img_align_left;
            ImageView imgAlignLeft = ViewBindings.findChildViewById(rootView, id);
            if (imgAlignLeft == null) {
                break missingId;
            }

            id = R.id.img_align_right;
            ImageView imgAlignRight = ViewBindings.findChildViewById(rootView, id);
            if (imgAlignRight == null) {
                break missingId;
            }

            id = R.id.layout_align;
            LinearLayout layoutAlign = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlign == null) {
                break missingId;
            }

            id = R.id.layout_caps_style;
            LinearLayout layoutCapsStyle = ViewBindings.findChildViewById(rootView, id);
            if (layoutCapsStyle == null) {
                break missingId;
            }

            id = R.id.seekbar_letter_spacing;
            RangeSeekBar seekbarLetterSpacing = ViewBindings.findChildViewById(rootView, id);
            if (seekbarLetterSpacing == null) {
                break missingId;
            }

            id = R.id.seekbar_line_spacing;
            RangeSeekBar seekbarLineSpacing = ViewBindings.findChildViewById(rootView, id);
            if (seekbarLineSpacing == null) {
                break missingId;
            }

            // The cast to ScrollView runs only after every lookup succeeds, so a root of another
            // type throws ClassCastException here instead of the missing-view error.
            return new TabTextStyleBinding((ScrollView) rootView, btnPaddingHeight, btnPaddingWidth,
                    imageCapsNormal, imageTextAllCaps, imageTextAllLowCaps, imgAlignCenter,
                    imgAlignLeft, imgAlignRight, layoutAlign, layoutCapsStyle, seekbarLetterSpacing,
                    seekbarLineSpacing);
        }
        // getResourceName turns the numeric id into a full name of the form package:type/entry,
        // for example com.syneno.slideshow:id/seekbar_line_spacing, which is what the message
        // reports.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, so a caller that wants to handle
        // it must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
