/*
 * Holds typed, final references to the views of the fragment_gif layout, so callers can reach them
 * without doing their own id lookups. A caller either inflates the layout through one of the
 * inflate methods or hands an already inflated root to bind. Both paths end in bind, which looks
 * up every required id once, in a fixed order. Three of the ids are wrapped in their own binding
 * classes rather than stored as raw views. If any id is absent, construction stops at the first
 * such id and throws a NullPointerException naming it, so a binding instance exists only when
 * every field is non-null.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syneno.slideshow.R;
import com.syneno.slideshow.imagetovideo.CustomPreviewView;
import com.syneno.slideshow.sticker.StickerView;

/**
 * Implements ViewBinding, and every field is final and set only in the private constructor, which
 * only bind calls, so the references never change after a binding is built.
 */
public final class FragmentGifBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; it is the same object that was passed to bind,
     * after being cast to ConstraintLayout there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public field, this is assigned once and is non-null on any instance, because bind
     * throws before constructing if its lookup fails.
     */
    @NonNull
    public final Button babon;

    @NonNull
    public final Button bonba;

    @NonNull
    public final ImageView btnGifAdd;

    @NonNull
    public final ImageView btnGifChooseClose;

    @NonNull
    public final ImageView btnGifChooseImage;

    @NonNull
    public final ImageView btnGifChooseSelect;

    @NonNull
    public final ImageView btnGifMusic;

    @NonNull
    public final ImageView btnGifRatio;

    @NonNull
    public final Button chinmuoisau;

    @NonNull
    public final FrameLayout frameAds;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imgGifArrow;

    @NonNull
    public final ImageView imgGifGradient;

    /**
     * Holds the binding that LayoutAddMusicBinding.bind built from the view found under
     * layout_add_music, not that view itself, so the nested layout's views are reached through
     * this object.
     */
    @NonNull
    public final LayoutAddMusicBinding layoutAddMusic;

    @NonNull
    public final LinearLayout layoutAds;

    @NonNull
    public final LinearLayout layoutChangeTimer;

    @NonNull
    public final ConstraintLayout layoutEditVideo;

    @NonNull
    public final LinearLayout layoutGifMenu;

    @NonNull
    public final ConstraintLayout layoutGifMusic;

    @NonNull
    public final ConstraintLayout layoutGifMusicTimeLine;

    @NonNull
    public final LinearLayout layoutGifRation;

    @NonNull
    public final ConstraintLayout layoutGifSelect;

    @NonNull
    public final ConstraintLayout layoutGifSelectController;

    @NonNull
    public final FrameLayout layoutPreview;

    /**
     * A nested binding built the same way from the view with id layout_seekbar_timer, rather than
     * the raw view.
     */
    @NonNull
    public final LayoutSeekbarTimerBinding layoutSeekbarTimer;

    /**
     * A nested binding for the view with id layout_toolbar, separate from the toolbar field below,
     * which is found by a different id.
     */
    @NonNull
    public final LayoutToolbarNewBinding layoutToolbar;

    @NonNull
    public final LinearLayout linerGifUsing;

    @NonNull
    public final CustomPreviewView mCustomPreviewViewGif;

    @NonNull
    public final ImageView mImgControl;

    @NonNull
    public final ConstraintLayout motionGifSelect;

    @NonNull
    public final Button motmot;

    @NonNull
    public final Button muoisauchin;

    @NonNull
    public final RecyclerView recycleTimer;

    @NonNull
    public final StickerView stickerView;

    @NonNull
    public final TabLayout tlGifCategory;

    @NonNull
    public final LinearLayout toolbar;

    /**
     * Typed as plain View, so a view of any class under the id view4 satisfies the lookup, and
     * callers that need a subclass must cast it themselves.
     */
    @NonNull
    public final View view4;

    @NonNull
    public final ViewPager vpGifCategory;

    /**
     * Private so that instances come only from bind, which has already null-checked every
     * argument; the constructor itself does no checks and just stores each reference.
     */
    private FragmentGifBinding(@NonNull ConstraintLayout rootView, @NonNull Button babon,
            @NonNull Button bonba, @NonNull ImageView btnGifAdd, @NonNull ImageView btnGifChooseClose,
            @NonNull ImageView btnGifChooseImage, @NonNull ImageView btnGifChooseSelect,
            @NonNull ImageView btnGifMusic, @NonNull ImageView btnGifRatio, @NonNull Button chinmuoisau,
            @NonNull FrameLayout frameAds, @NonNull ImageView imageView4, @NonNull ImageView imgGifArrow,
            @NonNull ImageView imgGifGradient, @NonNull LayoutAddMusicBinding layoutAddMusic,
            @NonNull LinearLayout layoutAds, @NonNull LinearLayout layoutChangeTimer,
            @NonNull ConstraintLayout layoutEditVideo, @NonNull LinearLayout layoutGifMenu,
            @NonNull ConstraintLayout layoutGifMusic, @NonNull ConstraintLayout layoutGifMusicTimeLine,
            @NonNull LinearLayout layoutGifRation, @NonNull ConstraintLayout layoutGifSelect,
            @NonNull ConstraintLayout layoutGifSelectController, @NonNull FrameLayout layoutPreview,
            @NonNull LayoutSeekbarTimerBinding layoutSeekbarTimer,
            @NonNull LayoutToolbarNewBinding layoutToolbar, @NonNull LinearLayout linerGifUsing,
            @NonNull CustomPreviewView mCustomPreviewViewGif, @NonNull ImageView mImgControl,
            @NonNull ConstraintLayout motionGifSelect, @NonNull Button motmot, @NonNull Button muoisauchin,
            @NonNull RecyclerView recycleTimer, @NonNull StickerView stickerView,
            @NonNull TabLayout tlGifCategory, @NonNull LinearLayout toolbar, @NonNull View view4,
            @NonNull ViewPager vpGifCategory) {
        this.rootView = rootView;
        this.babon = babon;
        this.bonba = bonba;
        this.btnGifAdd = btnGifAdd;
        this.btnGifChooseClose = btnGifChooseClose;
        this.btnGifChooseImage = btnGifChooseImage;
        this.btnGifChooseSelect = btnGifChooseSelect;
        this.btnGifMusic = btnGifMusic;
        this.btnGifRatio = btnGifRatio;
        this.chinmuoisau = chinmuoisau;
        this.frameAds = frameAds;
        this.imageView4 = imageView4;
        this.imgGifArrow = imgGifArrow;
        this.imgGifGradient = imgGifGradient;
        this.layoutAddMusic = layoutAddMusic;
        this.layoutAds = layoutAds;
        this.layoutChangeTimer = layoutChangeTimer;
        this.layoutEditVideo = layoutEditVideo;
        this.layoutGifMenu = layoutGifMenu;
        this.layoutGifMusic = layoutGifMusic;
        this.layoutGifMusicTimeLine = layoutGifMusicTimeLine;
        this.layoutGifRation = layoutGifRation;
        this.layoutGifSelect = layoutGifSelect;
        this.layoutGifSelectController = layoutGifSelectController;
        this.layoutPreview = layoutPreview;
        this.layoutSeekbarTimer = layoutSeekbarTimer;
        this.layoutToolbar = layoutToolbar;
        this.linerGifUsing = linerGifUsing;
        this.mCustomPreviewViewGif = mCustomPreviewViewGif;
        this.mImgControl = mImgControl;
        this.motionGifSelect = motionGifSelect;
        this.motmot = motmot;
        this.muoisauchin = muoisauchin;
        this.recycleTimer = recycleTimer;
        this.stickerView = stickerView;
        this.tlGifCategory = tlGifCategory;
        this.toolbar = toolbar;
        this.view4 = view4;
        this.vpGifCategory = vpGifCategory;
    }

    /**
     * Narrows the View return type declared by the ViewBinding interface to the concrete
     * ConstraintLayout of the layout root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater has nothing to build layout params against, so the root's
     * layout_width and layout_height from the XML are not applied until the caller adds the view
     * to a container.
     */
    @NonNull
    public static FragmentGifBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGifBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching, because LayoutInflater
        // would otherwise return the parent instead of the new root, and bind needs the layout's
        // own root. Passing parent still lets the inflater create layout params for the root that
        // suit that parent's type.
        View root = inflater.inflate(R.layout.fragment_gif, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly; when it is false, parent may be null and is used only for layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any addView, so if a lookup fails here, the root has already been
        // added to parent by the time the exception leaves this method.
        return bind(root);
    }

    /**
     * Requires rootView to be a ConstraintLayout with every listed id beneath it. A root of
     * another type passes all lookups and then fails with ClassCastException at the final cast.
     */
    @NonNull
    public static FragmentGifBinding bind(@NonNull View rootView) {
        // Each lookup that finds no view leaves the block with its id for the error below.
        int id;
        // Every failed lookup shares one error path: break jumps past the return to the throw, and
        // id still holds the last value assigned. For example, if babon and bonba are found but
        // btn_gif_add is not, id equals R.id.btn_gif_add at the break and only that id is
        // reported, even if later ids are also absent.
        missingId: {
            id = R.id.babon;
            // findChildViewById searches the children of rootView and their descendants, returning
            // null when none has the id. Its generic result is cast to the declared variable type,
            // so a view of another class under this id fails with ClassCastException here instead
            // of taking the missing-id path.
            Button babon = ViewBindings.findChildViewById(rootView, id);
            if (babon == null) {
                break missingId;
            }

            id = R.id.bonba;
            Button bonba = ViewBindings.findChildViewById(rootView, id);
            if (bonba == null) {
                break missingId;
            }

            id = R.id.btn_gif_add;
            ImageView btnGifAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnGifAdd == null) {
                break missingId;
            }

            id = R.id.btn_gif_choose_close;
            ImageView btnGifChooseClose = ViewBindings.findChildViewById(rootView, id);
            if (btnGifChooseClose == null) {
                break missingId;
            }

            id = R.id.btn_gif_choose_image;
            ImageView btnGifChooseImage = ViewBindings.findChildViewById(rootView, id);
            if (btnGifChooseImage == null) {
                break missingId;
            }

            id = R.id.btn_gif_choose_select;
            ImageView btnGifChooseSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnGifChooseSelect == null) {
                break missingId;
            }

            id = R.id.btn_gif_music;
            ImageView btnGifMusic = ViewBindings.findChildViewById(rootView, id);
            if (btnGifMusic == null) {
                break missingId;
            }

            id = R.id.btn_gif_ratio;
            ImageView btnGifRatio = ViewBindings.findChildViewById(rootView, id);
            if (btnGifRatio == null) {
                break missingId;
            }

            id = R.id.chinmuoisau;
            Button chinmuoisau = ViewBindings.findChildViewById(rootView, id);
            if (chinmuoisau == null) {
                break missingId;
            }

            id = R.id.frame_ads;
            FrameLayout frameAds = ViewBindings.findChildViewById(rootView, id);
            if (frameAds == null) {
                break missingId;
            }

            id = R.id.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.img_gif_arrow;
            ImageView imgGifArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgGifArrow == null) {
                break missingId;
            }

            id = R.id.img_gif_gradient;
            ImageView imgGifGradient = ViewBindings.findChildViewById(rootView, id);
            if (imgGifGradient == null) {
                break missingId;
            }

            id = R.id.layout_add_music;
            View layoutAddMusic = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddMusic == null) {
                break missingId;
            }
            // The found view is wrapped only after its null check, so LayoutAddMusicBinding.bind
            // never receives null. Any exception that call throws propagates straight out of this
            // method and never reaches the missing-id message.
            LayoutAddMusicBinding binding_layoutAddMusic = LayoutAddMusicBinding.bind(layoutAddMusic);

            id = R.id.layout_ads;
            LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
            if (layoutAds == null) {
                break missingId;
            }

            id = R.id.layout_change_timer;
            LinearLayout layoutChangeTimer = ViewBindings.findChildViewById(rootView, id);
            if (layoutChangeTimer == null) {
                break missingId;
            }

            id = R.id.layout_edit_video;
            ConstraintLayout layoutEditVideo = ViewBindings.findChildViewById(rootView, id);
            if (layoutEditVideo == null) {
                break missingId;
            }

            id = R.id.layout_gif_menu;
            LinearLayout layoutGifMenu = ViewBindings.findChildViewById(rootView, id);
            if (layoutGifMenu == null) {
                break missingId;
            }

            id = R.id.layout_gif_music;
            ConstraintLayout layoutGifMusic = ViewBindings.findChildViewById(rootView, id);
            if (layoutGifMusic == null) {
                break missingId;
            }

            id = R.id.layout_gif_music_time_line;
            ConstraintLayout layoutGifMusicTimeLine = ViewBindings.findChildViewById(rootView, id);
            if (layoutGifMusicTimeLine == null) {
                break missingId;
            }

            id = R.id.layout_gif_ration;
            LinearLayout layoutGifRation = ViewBindings.findChildViewById(rootView, id);
            if (layoutGifRation == null) {
                break missingId;
            }

            id = R.id.layout_gif_select;
            ConstraintLayout layoutGifSelect = ViewBindings.findChildViewById(rootView, id);
            if (layoutGifSelect == null) {
                break missingId;
            }

            id = R.id.layout_gif_select_controller;
            ConstraintLayout layoutGifSelectController = ViewBindings.findChildViewById(rootView, id);
            if (layoutGifSelectController == null) {
                break missingId;
            }

            id = R.id.layout_preview;
            FrameLayout layoutPreview = ViewBindings.findChildViewById(rootView, id);
            if (layoutPreview == null) {
                break missingId;
            }

            id = R.id.layout_seekbar_timer;
            View layoutSeekbarTimer = ViewBindings.findChildViewById(rootView, id);
            if (layoutSeekbarTimer == null) {
                break missingId;
            }
            // Same pattern as layoutAddMusic: look up the view, check it for null, then build the
            // nested binding before moving on to the next id.
            LayoutSeekbarTimerBinding binding_layoutSeekbarTimer = LayoutSeekbarTimerBinding.bind(layoutSeekbarTimer);

            id = R.id.layout_toolbar;
            View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }
            // This nested binding comes from R.id.layout_toolbar, while the toolbar LinearLayout
            // further down is looked up separately under R.id.toolbar.
            LayoutToolbarNewBinding binding_layoutToolbar = LayoutToolbarNewBinding.bind(layoutToolbar);

            id = R.id.liner_gif_using;
            LinearLayout linerGifUsing = ViewBindings.findChildViewById(rootView, id);
            if (linerGifUsing == null) {
                break missingId;
            }

            id = R.id.mCustomPreviewViewGif;
            CustomPreviewView mCustomPreviewViewGif = ViewBindings.findChildViewById(rootView, id);
            if (mCustomPreviewViewGif == null) {
                break missingId;
            }

            id = R.id.mImgControl;
            ImageView mImgControl = ViewBindings.findChildViewById(rootView, id);
            if (mImgControl == null) {
                break missingId;
            }

            id = R.id.motion_gif_select;
            ConstraintLayout motionGifSelect = ViewBindings.findChildViewById(rootView, id);
            if (motionGifSelect == null) {
                break missingId;
            }

            id = R.id.motmot;
            Button motmot = ViewBindings.findChildViewById(rootView, id);
            if (motmot == null) {
                break missingId;
            }

            id = R.id.muoisauchin;
            Button muoisauchin = ViewBindings.findChildViewById(rootView, id);
            if (muoisauchin == null) {
                break missingId;
            }

            id = R.id.recycle_timer;
            RecyclerView recycleTimer = ViewBindings.findChildViewById(rootView, id);
            if (recycleTimer == null) {
                break missingId;
            }

            id = R.id.stickerView;
            StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
            if (stickerView == null) {
                break missingId;
            }

            id = R.id.tl_gif_category;
            TabLayout tlGifCategory = ViewBindings.findChildViewById(rootView, id);
            if (tlGifCategory == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.vp_gif_category;
            ViewPager vpGifCategory = ViewBindings.findChildViewById(rootView, id);
            if (vpGifCategory == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so all arguments are non-null. The
            // arguments must follow the constructor's parameter order exactly, since many
            // neighbouring parameters share a type and a swap would still compile while binding
            // the wrong views.
            return new FragmentGifBinding((ConstraintLayout) rootView, babon, bonba, btnGifAdd,
                    btnGifChooseClose, btnGifChooseImage, btnGifChooseSelect, btnGifMusic,
                    btnGifRatio, chinmuoisau, frameAds, imageView4, imgGifArrow, imgGifGradient,
                    binding_layoutAddMusic, layoutAds, layoutChangeTimer, layoutEditVideo,
                    layoutGifMenu, layoutGifMusic, layoutGifMusicTimeLine, layoutGifRation,
                    layoutGifSelect, layoutGifSelectController, layoutPreview,
                    binding_layoutSeekbarTimer, binding_layoutToolbar, linerGifUsing,
                    mCustomPreviewViewGif, mImgControl, motionGifSelect, motmot, muoisauchin,
                    recycleTimer, stickerView, tlGifCategory, toolbar, view4, vpGifCategory);
        }
        // Runs only after a break, with id naming the first lookup that failed; the numeric id is
        // turned into its resource name through the Resources of rootView so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The name comes from Resources.getResourceName in package:type/entry form. A missing
        // babon would read "Missing required view with ID: com.syneno.slideshow:id/babon".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
