/*
 * Binds the template_detail_fragment layout, whose ConstraintLayout root holds an image, a
 * ViewPager2, a RelativeLayout and an included toolbar. The toolbar is not kept as a plain view.
 * bind finds its root by id and wraps it with ToolbarTemplateDetailBinding.bind, so callers reach
 * the toolbar's back button and premium image through the nested toolbar field. Both inflate
 * methods end in bind, and every lookup must succeed, or an exception names the missing id.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.syneno.slideshow.R;

public final class TemplateDetailFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgSwipe;

    /**
     * Nested binding for the toolbar; its getRoot returns the view found under R.id.toolbar.
     */
    @NonNull
    public final ToolbarTemplateDetailBinding toolbar;

    @NonNull
    public final ViewPager2 viewPagerDetail;

    @NonNull
    public final RelativeLayout viewSwipe;

    private TemplateDetailFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgSwipe, @NonNull ToolbarTemplateDetailBinding toolbar,
            @NonNull ViewPager2 viewPagerDetail, @NonNull RelativeLayout viewSwipe) {
        this.rootView = rootView;
        this.imgSwipe = imgSwipe;
        this.toolbar = toolbar;
        this.viewPagerDetail = viewPagerDetail;
        this.viewSwipe = viewSwipe;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView after inflating, so parent must be non-null when it
        // is true.
        View root = inflater.inflate(R.layout.template_detail_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateDetailFragmentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.img_swipe;
            ImageView imgSwipe = ViewBindings.findChildViewById(rootView, id);
            if (imgSwipe == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The nested bind runs before viewPagerDetail and viewSwipe are checked. A toolbar
            // missing btnBack or imvPremiumm therefore fails inside ToolbarTemplateDetailBinding
            // with that inner id. A toolbar root that is not a ConstraintLayout throws
            // ClassCastException there.
            ToolbarTemplateDetailBinding binding_toolbar = ToolbarTemplateDetailBinding.bind(toolbar);

            id = R.id.viewPagerDetail;
            ViewPager2 viewPagerDetail = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerDetail == null) {
                break missingId;
            }

            id = R.id.viewSwipe;
            RelativeLayout viewSwipe = ViewBindings.findChildViewById(rootView, id);
            if (viewSwipe == null) {
                break missingId;
            }

            // The outer root is cast only after the toolbar and both later views are resolved.
            return new TemplateDetailFragmentBinding((ConstraintLayout) rootView, imgSwipe,
                    binding_toolbar, viewPagerDetail, viewSwipe);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
