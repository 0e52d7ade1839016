/*
 * Binds the views of the layout_edit_sticker layout to typed fields, so callers reach them without
 * repeated lookups. An instance comes either from inflate, which builds the tree from the layout
 * and passes its root to bind, or from bind on a tree built elsewhere. bind searches for all
 * eleven required child ids in a fixed order. It constructs the binding only when each one is
 * found; the first absent id stops the search and is reported by name in a NullPointerException.
 * Nothing is held beyond these final references.
 */
package com.syneno.slideshow.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;
import com.syneno.slideshow.customView.lineview.TuSdkMovieScrollPlayLineView;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so a
 * binding never changes after creation.
 */
@SuppressWarnings("unused")
public final class LayoutEditStickerBinding implements ViewBinding {
    /**
     * The layout's root, exposed through getRoot; bind casts the given view to ConstraintLayout to
     * fill it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgPlayAddSticker;

    @NonNull
    public final View lineSticker;

    @NonNull
    public final View lineStickerTwo;

    @NonNull
    public final LinearLayout llChosenSticker;

    @NonNull
    public final LinearLayout llNextAddSticker;

    @NonNull
    public final TuSdkMovieScrollPlayLineView mLineView;

    @NonNull
    public final RecyclerView recyclerChosenSticker;

    @NonNull
    public final RecyclerView recyclerEffectSticker;

    @NonNull
    public final RelativeLayout rlChooseSticker;

    @NonNull
    public final TextView txtCurrentTimeSticker;

    @NonNull
    public final TextView txtEndtimeSticker;

    private LayoutEditStickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPlayAddSticker,
            @NonNull View lineSticker, @NonNull View lineStickerTwo, @NonNull LinearLayout llChosenSticker,
            @NonNull LinearLayout llNextAddSticker, @NonNull TuSdkMovieScrollPlayLineView mLineView,
            @NonNull RecyclerView recyclerChosenSticker, @NonNull RecyclerView recyclerEffectSticker,
            @NonNull RelativeLayout rlChooseSticker, @NonNull TextView txtCurrentTimeSticker,
            @NonNull TextView txtEndtimeSticker) {
        this.rootView = rootView;
        this.imgPlayAddSticker = imgPlayAddSticker;
        this.lineSticker = lineSticker;
        this.lineStickerTwo = lineStickerTwo;
        this.llChosenSticker = llChosenSticker;
        this.llNextAddSticker = llNextAddSticker;
        this.mLineView = mLineView;
        this.recyclerChosenSticker = recyclerChosenSticker;
        this.recyclerEffectSticker = recyclerEffectSticker;
        this.rlChooseSticker = rlChooseSticker;
        this.txtCurrentTimeSticker = txtCurrentTimeSticker;
        this.txtEndtimeSticker = txtEndtimeSticker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes have no container to build layout
     * params from, and the view stays detached until the caller adds it.
     */
    @NonNull
    public static LayoutEditStickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes attachToRoot as false and adds the root by hand, so bind gets the layout's own root
     * rather than the parent that LayoutInflater.inflate returns when it attaches. A parent still
     * supplies layout params, and attachToParent set to true needs a non-null parent.
     */
    @SuppressLint({"InflateParams", "SetTextI18n"})
    @NonNull
    public static LayoutEditStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull View root = inflater.inflate(R.layout.layout_edit_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    public static LayoutEditStickerBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; because it is set before each search, it still
        // names the missing view when the block below is left by break.
        int id;
        missingId: {
            id = R.id.img_play_add_sticker;
            ImageView imgPlayAddSticker = ViewBindings.findChildViewById(rootView, id);
            if (imgPlayAddSticker == null) {
                break missingId;
            }

            id = R.id.line_sticker;
            View lineSticker = ViewBindings.findChildViewById(rootView, id);
            if (lineSticker == null) {
                break missingId;
            }

            id = R.id.line_sticker_two;
            View lineStickerTwo = ViewBindings.findChildViewById(rootView, id);
            if (lineStickerTwo == null) {
                break missingId;
            }

            id = R.id.ll_chosen_sticker;
            LinearLayout llChosenSticker = ViewBindings.findChildViewById(rootView, id);
            if (llChosenSticker == null) {
                break missingId;
            }

            id = R.id.ll_next_add_sticker;
            LinearLayout llNextAddSticker = ViewBindings.findChildViewById(rootView, id);
            if (llNextAddSticker == null) {
                break missingId;
            }

            id = R.id.mLineView;
            // Each lookup's result is cast to the local's declared type, so a view of another
            // class under this id raises ClassCastException here rather than the missing-view
            // error.
            TuSdkMovieScrollPlayLineView mLineView = ViewBindings.findChildViewById(rootView, id);
            if (mLineView == null) {
                break missingId;
            }

            id = R.id.recycler_chosen_sticker;
            RecyclerView recyclerChosenSticker = ViewBindings.findChildViewById(rootView, id);
            if (recyclerChosenSticker == null) {
                break missingId;
            }

            id = R.id.recycler_effect_sticker;
            RecyclerView recyclerEffectSticker = ViewBindings.findChildViewById(rootView, id);
            if (recyclerEffectSticker == null) {
                break missingId;
            }

            id = R.id.rl_choose_sticker;
            RelativeLayout rlChooseSticker = ViewBindings.findChildViewById(rootView, id);
            if (rlChooseSticker == null) {
                break missingId;
            }

            id = R.id.txt_current_time_sticker;
            TextView txtCurrentTimeSticker = ViewBindings.findChildViewById(rootView, id);
            if (txtCurrentTimeSticker == null) {
                break missingId;
            }

            id = R.id.txt_endtime_sticker;
            TextView txtEndtimeSticker = ViewBindings.findChildViewById(rootView, id);
            if (txtEndtimeSticker == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed; rootView must itself be a
            // ConstraintLayout or this cast fails.
            return new LayoutEditStickerBinding((ConstraintLayout) rootView, imgPlayAddSticker, lineSticker,
                    lineStickerTwo, llChosenSticker, llNextAddSticker, mLineView, recyclerChosenSticker,
                    recyclerEffectSticker, rlChooseSticker, txtCurrentTimeSticker, txtEndtimeSticker);
        }
        // Turns the failing id into its full resource name. For example, if the first three views
        // exist but ll_chosen_sticker does not, id still holds R.id.ll_chosen_sticker and the
        // message ends with its id/ll_chosen_sticker name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
