/*
 * Binds the eleven required views of the layout_gif_using layout to typed fields, among them two
 * nested ConstraintLayouts, a RecyclerView, an ObservableHorizontalScrollView and a
 * GifTimeLineView. inflate builds the tree from the layout and passes its root to bind, which
 * looks up each child id in declaration order. The binding is constructed only when every lookup
 * returns a view. Otherwise the first absent id is turned into its resource name and thrown in a
 * NullPointerException, so a caller never gets a partly filled binding.
 */
package com.syneno.slideshow.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;
import com.syneno.slideshow.customView.gifTimeLine.GifTimeLineView;
import com.syneno.slideshow.customView.timeLine.ObservableHorizontalScrollView;

/**
 * Fields are final and filled once by the private constructor, which bind alone calls.
 */
@SuppressWarnings("unused")
public final class LayoutGifUsingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as a TextView, so the view under btn_gif_add_mode must be a TextView or subclass,
     * unlike the ImageView fields that follow.
     */
    @NonNull
    public final TextView btnGifAddMode;

    @NonNull
    public final ImageView btnGifPlay;

    @NonNull
    public final ImageView btnGifUsingClose;

    @NonNull
    public final ImageView btnGifUsingSelect;

    /**
     * A ConstraintLayout looked up among rootView's descendants under the id layout_gif_using;
     * that id shares its name with the layout resource without clashing, since R.id and R.layout
     * are separate namespaces.
     */
    @NonNull
    public final ConstraintLayout layoutGifUsing;

    @NonNull
    public final ConstraintLayout layoutTimeLineController;

    @NonNull
    public final RecyclerView rvGifUsing;

    @NonNull
    public final ObservableHorizontalScrollView scrollTimeLine;

    @NonNull
    public final TextView tvGifUsing;

    /**
     * Typed as plain View, so any view class under view_line passes the lookup.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final GifTimeLineView viewTimeLine;

    private LayoutGifUsingBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnGifAddMode, @NonNull ImageView btnGifPlay,
            @NonNull ImageView btnGifUsingClose, @NonNull ImageView btnGifUsingSelect,
            @NonNull ConstraintLayout layoutGifUsing,
            @NonNull ConstraintLayout layoutTimeLineController, @NonNull RecyclerView rvGifUsing,
            @NonNull ObservableHorizontalScrollView scrollTimeLine, @NonNull TextView tvGifUsing,
            @NonNull View viewLine, @NonNull GifTimeLineView viewTimeLine) {
        this.rootView = rootView;
        this.btnGifAddMode = btnGifAddMode;
        this.btnGifPlay = btnGifPlay;
        this.btnGifUsingClose = btnGifUsingClose;
        this.btnGifUsingSelect = btnGifUsingSelect;
        this.layoutGifUsing = layoutGifUsing;
        this.layoutTimeLineController = layoutTimeLineController;
        this.rvGifUsing = rvGifUsing;
        this.scrollTimeLine = scrollTimeLine;
        this.tvGifUsing = tvGifUsing;
        this.viewLine = viewLine;
        this.viewTimeLine = viewTimeLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGifUsingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and adds the root itself so bind gets the layout's root rather than the
     * parent; with attachToParent true, parent must not be null.
     */
    @NonNull
    public static LayoutGifUsingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull View root = inflater.inflate(R.layout.layout_gif_using, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    public static LayoutGifUsingBinding bind(@NonNull View rootView) {
        // Updated before each of the eleven searches so that, after a break, it identifies the
        // view that came back null.
        int id;
        missingId: {
            id = R.id.btn_gif_add_mode;
            TextView btnGifAddMode = ViewBindings.findChildViewById(rootView, id);
            if (btnGifAddMode == null) {
                break missingId;
            }

            id = R.id.btn_gif_play;
            ImageView btnGifPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnGifPlay == null) {
                break missingId;
            }

            id = R.id.btn_gif_using_close;
            ImageView btnGifUsingClose = ViewBindings.findChildViewById(rootView, id);
            if (btnGifUsingClose == null) {
                break missingId;
            }

            id = R.id.btn_gif_using_select;
            ImageView btnGifUsingSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnGifUsingSelect == null) {
                break missingId;
            }

            id = R.id.layout_gif_using;
            ConstraintLayout layoutGifUsing = ViewBindings.findChildViewById(rootView, id);
            if (layoutGifUsing == null) {
                break missingId;
            }

            id = R.id.layout_time_line_controller;
            ConstraintLayout layoutTimeLineController = ViewBindings.findChildViewById(rootView, id);
            if (layoutTimeLineController == null) {
                break missingId;
            }

            id = R.id.rv_gif_using;
            RecyclerView rvGifUsing = ViewBindings.findChildViewById(rootView, id);
            if (rvGifUsing == null) {
                break missingId;
            }

            id = R.id.scroll_time_line;
            // The result is cast to ObservableHorizontalScrollView at this assignment, so a
            // different view class under scroll_time_line fails with ClassCastException rather
            // than the missing-view error.
            ObservableHorizontalScrollView scrollTimeLine = ViewBindings.findChildViewById(rootView, id);
            if (scrollTimeLine == null) {
                break missingId;
            }

            id = R.id.tv_gif_using;
            TextView tvGifUsing = ViewBindings.findChildViewById(rootView, id);
            if (tvGifUsing == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_time_line;
            GifTimeLineView viewTimeLine = ViewBindings.findChildViewById(rootView, id);
            if (viewTimeLine == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; the root itself must be a
            // ConstraintLayout for this cast.
            return new LayoutGifUsingBinding((ConstraintLayout) rootView, btnGifAddMode, btnGifPlay,
                    btnGifUsingClose, btnGifUsingSelect, layoutGifUsing, layoutTimeLineController,
                    rvGifUsing, scrollTimeLine, tvGifUsing, viewLine, viewTimeLine);
        }
        // For example, when only view_time_line is absent, the ten earlier lookups pass, id still
        // holds R.id.view_time_line, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
