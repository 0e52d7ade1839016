/*
 * Binds the fifteen required views of the layout_has_music layout to typed fields: six ImageViews,
 * a SeekBar, five TextViews, two LinearLayouts and a nested ConstraintLayout, all under a
 * ConstraintLayout root. inflate builds the tree and hands its root to bind. bind looks each id up
 * in declaration order and continues while every result is non-null, building the binding only
 * after the last lookup. The first missing id is reported by resource name through a
 * NullPointerException, and the ids after it are never searched.
 */
package com.syneno.slideshow.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;

/**
 * All sixteen references, root included, are final and assigned once in the private constructor;
 * bind is the only caller.
 */
@SuppressWarnings("unused")
public final class LayoutHasMusicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imageView9;

    @NonNull
    public final ImageView imgDoneMusic1;

    /**
     * imgLoopOff and imgLoopOn, like the txtLoop and viewLoop fields, are separate required views;
     * bind fails if any one of these six is absent, even when its counterpart exists.
     */
    @NonNull
    public final ImageView imgLoopOff;

    @NonNull
    public final ImageView imgLoopOn;

    @NonNull
    public final ImageView imgVolume;

    @NonNull
    public final SeekBar seekbarVolume;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView txtLoopOff;

    @NonNull
    public final TextView txtLoopOn;

    @NonNull
    public final TextView txtSongName;

    @NonNull
    public final LinearLayout viewLoopOff;

    @NonNull
    public final LinearLayout viewLoopOn;

    /**
     * A ConstraintLayout child, separate from the private root of the same class.
     */
    @NonNull
    public final ConstraintLayout viewNameSong;

    private LayoutHasMusicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView6,
            @NonNull ImageView imageView9, @NonNull ImageView imgDoneMusic1,
            @NonNull ImageView imgLoopOff, @NonNull ImageView imgLoopOn,
            @NonNull ImageView imgVolume, @NonNull SeekBar seekbarVolume,
            @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView txtLoopOff,
            @NonNull TextView txtLoopOn, @NonNull TextView txtSongName,
            @NonNull LinearLayout viewLoopOff, @NonNull LinearLayout viewLoopOn,
            @NonNull ConstraintLayout viewNameSong) {
        this.rootView = rootView;
        this.imageView6 = imageView6;
        this.imageView9 = imageView9;
        this.imgDoneMusic1 = imgDoneMusic1;
        this.imgLoopOff = imgLoopOff;
        this.imgLoopOn = imgLoopOn;
        this.imgVolume = imgVolume;
        this.seekbarVolume = seekbarVolume;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.txtLoopOff = txtLoopOff;
        this.txtLoopOn = txtLoopOn;
        this.txtSongName = txtSongName;
        this.viewLoopOff = viewLoopOff;
        this.viewLoopOn = viewLoopOn;
        this.viewNameSong = viewNameSong;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHasMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the layout's own root comes back, then adds it to parent when
     * asked; that branch needs a non-null parent.
     */
    @SuppressLint({"InflateParams", "SetTextI18n"})
    @NonNull
    public static LayoutHasMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull View root = inflater.inflate(R.layout.layout_has_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    public static LayoutHasMusicBinding bind(@NonNull View rootView) {
        // Set before each of the fifteen searches, so when the block is left by break it names the
        // view that was absent.
        int id;
        missingId: {
            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.imageView9;
            ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
            if (imageView9 == null) {
                break missingId;
            }

            id = R.id.img_done_music_1;
            ImageView imgDoneMusic1 = ViewBindings.findChildViewById(rootView, id);
            if (imgDoneMusic1 == null) {
                break missingId;
            }

            id = R.id.img_loop_off;
            ImageView imgLoopOff = ViewBindings.findChildViewById(rootView, id);
            if (imgLoopOff == null) {
                break missingId;
            }

            id = R.id.img_loop_on;
            ImageView imgLoopOn = ViewBindings.findChildViewById(rootView, id);
            if (imgLoopOn == null) {
                break missingId;
            }

            id = R.id.img_volume;
            ImageView imgVolume = ViewBindings.findChildViewById(rootView, id);
            if (imgVolume == null) {
                break missingId;
            }

            // A view of another class under seekbar_volume raises ClassCastException here, not the
            // missing-view error below.
            id = R.id.seekbar_volume;
            SeekBar seekbarVolume = ViewBindings.findChildViewById(rootView, id);
            if (seekbarVolume == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.txt_loop_off;
            TextView txtLoopOff = ViewBindings.findChildViewById(rootView, id);
            if (txtLoopOff == null) {
                break missingId;
            }

            id = R.id.txt_loop_on;
            TextView txtLoopOn = ViewBindings.findChildViewById(rootView, id);
            if (txtLoopOn == null) {
                break missingId;
            }

            id = R.id.txt_song_name;
            TextView txtSongName = ViewBindings.findChildViewById(rootView, id);
            if (txtSongName == null) {
                break missingId;
            }

            id = R.id.view_loop_off;
            LinearLayout viewLoopOff = ViewBindings.findChildViewById(rootView, id);
            if (viewLoopOff == null) {
                break missingId;
            }

            id = R.id.view_loop_on;
            LinearLayout viewLoopOn = ViewBindings.findChildViewById(rootView, id);
            if (viewLoopOn == null) {
                break missingId;
            }

            id = R.id.view_name_song;
            ConstraintLayout viewNameSong = ViewBindings.findChildViewById(rootView, id);
            if (viewNameSong == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed; the passed view must be a
            // ConstraintLayout or this cast fails.
            return new LayoutHasMusicBinding((ConstraintLayout) rootView, imageView6, imageView9,
                    imgDoneMusic1, imgLoopOff, imgLoopOn, imgVolume, seekbarVolume, textView6,
                    textView7, txtLoopOff, txtLoopOn, txtSongName, viewLoopOff, viewLoopOn,
                    viewNameSong);
        }
        // For example, with the first three views present but img_loop_off absent, the break
        // leaves id as R.id.img_loop_off and the message names that resource, while img_loop_on
        // and the rest are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        // The caller gets no binding for a layout missing any of the fifteen ids; the failure
        // surfaces as this exception instead of a null return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
