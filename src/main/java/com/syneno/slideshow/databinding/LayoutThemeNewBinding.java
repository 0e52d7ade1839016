/*
 * Binds the layout_theme_new layout: a ConstraintLayout root with six required views, including a
 * RecyclerView and the project's TabIndicator. inflate produces the tree, and bind checks the ids
 * in declaration order, stopping at the first one that is absent. Only when all six are found does
 * bind call the private constructor, so every public field of the result is non-null and typed to
 * the class declared in the layout.
 */
package com.syneno.slideshow.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;
import com.syneno.slideshow.customView.TabIndicator;

public final class LayoutThemeNewBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView imgBackTheme;

    @androidx.annotation.NonNull
    public final ImageView imgDoneTheme;

    @androidx.annotation.NonNull
    public final RecyclerView mRecyclerTheme;

    /**
     * The declared type is the project class TabIndicator, so the layout must put that class, or a
     * subclass of it, under tab_layout_theme. Otherwise the cast on assignment in bind throws
     * ClassCastException.
     */
    @androidx.annotation.NonNull
    public final TabIndicator tabLayoutTheme;

    @androidx.annotation.NonNull
    public final TextView txt;

    @androidx.annotation.NonNull
    public final LinearLayout viewEmpty;

    private LayoutThemeNewBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull ImageView imgBackTheme, @androidx.annotation.NonNull ImageView imgDoneTheme, @androidx.annotation.NonNull RecyclerView mRecyclerTheme, @androidx.annotation.NonNull TabIndicator tabLayoutTheme, @androidx.annotation.NonNull TextView txt, @androidx.annotation.NonNull LinearLayout viewEmpty) {
        this.rootView = rootView;
        this.imgBackTheme = imgBackTheme;
        this.imgDoneTheme = imgDoneTheme;
        this.mRecyclerTheme = mRecyclerTheme;
        this.tabLayoutTheme = tabLayoutTheme;
        this.txt = txt;
        this.viewEmpty = viewEmpty;
    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutThemeNewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutThemeNewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, and attaching is done only by the addView call below.
        // This means the root passed to bind is always the inflated root and never the parent.
        View root = inflater.inflate(R.layout.layout_theme_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutThemeNewBinding bind(@androidx.annotation.NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.img_back_theme;
            ImageView imgBackTheme = ViewBindings.findChildViewById(rootView, id);
            if (imgBackTheme == null) {
                break missingId;
            }

            id = R.id.img_done_theme;
            ImageView imgDoneTheme = ViewBindings.findChildViewById(rootView, id);
            if (imgDoneTheme == null) {
                break missingId;
            }

            // The id mRecyclerTheme keeps its camelCase form, unlike its snake_case neighbours, so
            // the field name mirrors it unchanged. Renaming the id in the layout requires changing
            // this R.id reference to match.
            id = R.id.mRecyclerTheme;
            RecyclerView mRecyclerTheme = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerTheme == null) {
                break missingId;
            }

            // A missing tab_layout_theme is reported only if img_back_theme, img_done_theme and
            // mRecyclerTheme were all found first. Likewise, the three ids after it are never
            // checked in that case.
            id = R.id.tab_layout_theme;
            TabIndicator tabLayoutTheme = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutTheme == null) {
                break missingId;
            }

            id = R.id.txt;
            TextView txt = ViewBindings.findChildViewById(rootView, id);
            if (txt == null) {
                break missingId;
            }

            id = R.id.view_empty;
            LinearLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameters. Two of them are
            // ImageView, so swapping imgBackTheme and imgDoneTheme would compile but would bind
            // the two views the wrong way round.
            return new LayoutThemeNewBinding((ConstraintLayout) rootView, imgBackTheme, imgDoneTheme, mRecyclerTheme,
                    tabLayoutTheme, txt, viewEmpty);
        }
        // id still holds the value from the failed lookup, for example tab_layout_theme in the
        // case above. The thrown message therefore names exactly that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
