/*
 * Binds the dialog_song_detail layout: a ConstraintLayout root and thirteen child views, among
 * them a Guideline, a RoundedImageView, two DividerViews and a LinearLayout. Both inflate
 * overloads end in bind, which can also be called on a view inflated elsewhere. bind resolves all
 * thirteen by id in the order they are declared and throws, naming the first one missing. A
 * returned binding therefore has every field set, including the Guideline, which carries no
 * content but must still exist in the layout.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syneno.slideshow.R;
import com.syneno.slideshow.customView.DividerView;

public final class DialogSongDetailBinding implements ViewBinding {
    /**
     * Private, exposed through getRoot, and typed to match the ConstraintLayout cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnDialogSongClose;

    /**
     * A Guideline is a ConstraintLayout helper view, but bind still requires it; removing it from
     * the layout makes bind throw.
     */
    @NonNull
    public final Guideline guidelineDialogSong;

    @NonNull
    public final RoundedImageView imgDialogSong;

    @NonNull
    public final TextView tvDetailSongName;

    @NonNull
    public final TextView tvDetailSongNameBold;

    @NonNull
    public final TextView tvDetailSongSinger;

    @NonNull
    public final TextView tvDetailSongSingerBold;

    @NonNull
    public final TextView tvDetailSongTime;

    @NonNull
    public final TextView tvDetailSongTimeBold;

    @NonNull
    public final TextView tvDialogSongLicense;

    /**
     * This id is also bound by DialogProGifContentBinding and DialogProTemplateContentBinding, so
     * code that reaches it through any of the three gets a DividerView.
     */
    @NonNull
    public final DividerView viewDialogSong;

    /**
     * A second DividerView with its own id, view_dialog_song_2, distinct from viewDialogSong.
     */
    @NonNull
    public final DividerView viewDialogSong2;

    @NonNull
    public final LinearLayout viewReportSong;

    /**
     * Private; bind calls it only after all thirteen lookups have produced non-null views, so none
     * of the public fields can be null.
     */
    private DialogSongDetailBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ImageView btnDialogSongClose,
                                    @NonNull Guideline guidelineDialogSong,
                                    @NonNull RoundedImageView imgDialogSong, @NonNull TextView tvDetailSongName,
                                    @NonNull TextView tvDetailSongNameBold, @NonNull TextView tvDetailSongSinger,
                                    @NonNull TextView tvDetailSongSingerBold, @NonNull TextView tvDetailSongTime,
                                    @NonNull TextView tvDetailSongTimeBold,
                                    @NonNull TextView tvDialogSongLicense, @NonNull DividerView viewDialogSong,
                                    @NonNull DividerView viewDialogSong2, @NonNull LinearLayout viewReportSong) {
        this.rootView = rootView;
        this.btnDialogSongClose = btnDialogSongClose;
        this.guidelineDialogSong = guidelineDialogSong;
        this.imgDialogSong = imgDialogSong;
        this.tvDetailSongName = tvDetailSongName;
        this.tvDetailSongNameBold = tvDetailSongNameBold;
        this.tvDetailSongSinger = tvDetailSongSinger;
        this.tvDetailSongSingerBold = tvDetailSongSingerBold;
        this.tvDetailSongTime = tvDetailSongTime;
        this.tvDetailSongTimeBold = tvDetailSongTimeBold;
        this.tvDialogSongLicense = tvDialogSongLicense;
        this.viewDialogSong = viewDialogSong;
        this.viewDialogSong2 = viewDialogSong2;
        this.viewReportSong = viewReportSong;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSongDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root comes back without parent layout params and
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSongDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false on every call, so parent only shapes the root's layout params;
        // attaching happens in the addView below.
        View root = inflater.inflate(R.layout.dialog_song_detail, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind performs the thirteen lookups, so an incomplete layout fails here after inflation.
        return bind(root);
    }

    @NonNull
    public static DialogSongDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Each failed lookup breaks out with id still holding the view not found, and only a full
        // pass reaches the return. The order matters for the message: if tv_detail_song_time and
        // viewReportSong are both absent, the seventh lookup fails first and tv_detail_song_time
        // is reported.
        missingId: {
            id = R.id.btn_dialog_song_close;
            ImageView btnDialogSongClose = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogSongClose == null) {
                break missingId;
            }

            id = R.id.guideline_dialog_song;
            // findChildViewById searches beneath rootView and casts to the declared type, so a
            // view with this id that is not a Guideline throws ClassCastException instead of
            // reaching the missing-view path.
            Guideline guidelineDialogSong = ViewBindings.findChildViewById(rootView, id);
            if (guidelineDialogSong == null) {
                break missingId;
            }

            id = R.id.img_dialog_song;
            // Requires a RoundedImageView under this id; a plain ImageView would fail the cast
            // inside findChildViewById.
            RoundedImageView imgDialogSong = ViewBindings.findChildViewById(rootView, id);
            if (imgDialogSong == null) {
                break missingId;
            }

            id = R.id.tv_detail_song_name;
            TextView tvDetailSongName = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailSongName == null) {
                break missingId;
            }

            id = R.id.tv_detail_song_name_bold;
            TextView tvDetailSongNameBold = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailSongNameBold == null) {
                break missingId;
            }

            id = R.id.tv_detail_song_singer;
            TextView tvDetailSongSinger = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailSongSinger == null) {
                break missingId;
            }

            id = R.id.tv_detail_song_singer_bold;
            TextView tvDetailSongSingerBold = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailSongSingerBold == null) {
                break missingId;
            }

            id = R.id.tv_detail_song_time;
            TextView tvDetailSongTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailSongTime == null) {
                break missingId;
            }

            id = R.id.tv_detail_song_time_bold;
            TextView tvDetailSongTimeBold = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailSongTimeBold == null) {
                break missingId;
            }

            id = R.id.tv_dialog_song_license;
            TextView tvDialogSongLicense = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogSongLicense == null) {
                break missingId;
            }

            id = R.id.view_dialog_song;
            // Looked up separately from view_dialog_song_2; a layout having only one of the two
            // still fails.
            DividerView viewDialogSong = ViewBindings.findChildViewById(rootView, id);
            if (viewDialogSong == null) {
                break missingId;
            }

            id = R.id.view_dialog_song_2;
            DividerView viewDialogSong2 = ViewBindings.findChildViewById(rootView, id);
            if (viewDialogSong2 == null) {
                break missingId;
            }

            id = R.id.viewReportSong;
            // The last lookup; if it succeeds, every required view has been found.
            LinearLayout viewReportSong = ViewBindings.findChildViewById(rootView, id);
            if (viewReportSong == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; any other type throws
            // ClassCastException here.
            return new DialogSongDetailBinding((ConstraintLayout) rootView, btnDialogSongClose,
                    guidelineDialogSong, imgDialogSong, tvDetailSongName, tvDetailSongNameBold, tvDetailSongSinger,
                    tvDetailSongSingerBold, tvDetailSongTime, tvDetailSongTimeBold, tvDialogSongLicense,
                    viewDialogSong, viewDialogSong2, viewReportSong);
        }
        // Turns the int id into its package:type/entry resource name so the exception names the
        // view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
