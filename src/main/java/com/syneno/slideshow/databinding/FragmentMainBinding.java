/*
 * Holds direct references to the views of the fragment_main layout, so callers need not look them
 * up by id again and again. Callers get an instance through inflate, which builds the layout and
 * hands its root to bind, or by calling bind on a view tree that already exists. The private
 * constructor is reached only from bind. bind resolves each required child by id, wraps each
 * included sub-layout in its own binding object, and fails with the name of the first absent view.
 * Every reference is stored in a final field, so the object reflects the tree as it was at bind
 * time and is never rebound.
 */
package com.syneno.slideshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * The constructor sets every field once. The plain view fields point at views inside the root
 * tree, so holding this object keeps that whole tree reachable.
 */
public final class FragmentMainBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind casts the view it receives to
     * ConstraintLayout, so the layout's top-level element must be of that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintEditVideo;

    @NonNull
    public final FrameLayout frameAds;

    @NonNull
    public final ImageView imgModuleCancel;

    @NonNull
    public final ImageView imgModuleDone;

    @NonNull
    public final ImageView imgPlayNew;

    /**
     * Fields typed as another binding class wrap an included sub-layout: bind finds that
     * sub-layout's root view by id and passes it to that class's bind, then stores the result
     * here.
     */
    @NonNull
    public final LayoutAddMusicBinding layoutAddMusic;

    @NonNull
    public final LayoutAddStickerBinding layoutAddSticker;

    @NonNull
    public final LayoutAddTextBinding layoutAddText;

    @NonNull
    public final LayoutAdjustTimeBinding layoutAdjustTime;

    /**
     * Despite the layout prefix, this is a plain LinearLayout found by id, not a nested binding
     * object.
     */
    @NonNull
    public final LinearLayout layoutChangeTimer;

    @NonNull
    public final LayoutCutMusicBinding layoutCutMusic;

    @NonNull
    public final LayoutCutMusicNewBinding layoutCutMusicNew;

    @NonNull
    public final LayoutEditStickerBinding layoutEditSticker;

    /**
     * The field name and the type differ: the view with id layout_edit_text is wrapped by
     * LayoutTextEditDetailBinding.
     */
    @NonNull
    public final LayoutTextEditDetailBinding layoutEditText;

    @NonNull
    public final LayoutEditVideoBinding layoutEditVideo;

    @NonNull
    public final LayoutEffectNewBinding layoutEffectNew;

    /**
     * The view with id layout_filter is wrapped by LayoutFilterNewBinding, not by a class named
     * after the field.
     */
    @NonNull
    public final LayoutFilterNewBinding layoutFilter;

    /**
     * The view with id layout_has_music_new is wrapped by LayoutHasMusicBinding.
     */
    @NonNull
    public final LayoutHasMusicBinding layoutHasMusicNew;

    @NonNull
    public final LayoutInputTextBinding layoutInputText;

    @NonNull
    public final LayoutMusicNewBinding layoutMusicNew;

    @NonNull
    public final LayoutPositionImageBinding layoutPositionImage;

    @NonNull
    public final LayoutRatio2Binding layoutRatio2;

    /**
     * Like layoutChangeTimer, this is a plain view (a RelativeLayout) rather than a nested
     * binding.
     */
    @NonNull
    public final RelativeLayout layoutSecondaryModule;

    @NonNull
    public final LayoutSeekbarTimerBinding layoutSeekbarTimer;

    @NonNull
    public final LayoutThemeBinding layoutTheme;

    @NonNull
    public final LayoutThemeNewBinding layoutThemeNew;

    @NonNull
    public final LayoutTimePositionBinding layoutTimePosition;

    @NonNull
    public final LayoutToolbarBinding layoutToolbar;

    @NonNull
    public final LayoutTransBinding layoutTrans;

    @NonNull
    public final LayoutTransitionNewBinding layoutTransitionNew;

    /**
     * Looked up with R.id.layoutTutorial, the only camel-case id in this class, and wrapped by
     * LayoutTutorialCutMusicBinding.
     */
    @NonNull
    public final LayoutTutorialCutMusicBinding layoutTutorial;

    @NonNull
    public final RelativeLayout mainEdit;

    /**
     * The three RecyclerView fields arrive from bind with no adapter or layout manager set by this
     * class, so callers must configure them before the lists show content.
     */
    @NonNull
    public final RecyclerView recycleEffectVideo;

    @NonNull
    public final RecyclerView recycleMainEdit;

    @NonNull
    public final RecyclerView recycleTimer;

    @NonNull
    public final RelativeLayout toolbarModule;

    @NonNull
    public final TextView tvModuleTitle;

    @NonNull
    public final RelativeLayout viewParent;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each argument is
     * non-null. The argument order must match the call in bind exactly: many parameters share a
     * type, so two swapped arguments would still compile and silently bind the wrong views.
     */
    private FragmentMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintEditVideo, @NonNull FrameLayout frameAds,
            @NonNull ImageView imgModuleCancel, @NonNull ImageView imgModuleDone,
            @NonNull ImageView imgPlayNew, @NonNull LayoutAddMusicBinding layoutAddMusic,
            @NonNull LayoutAddStickerBinding layoutAddSticker,
            @NonNull LayoutAddTextBinding layoutAddText,
            @NonNull LayoutAdjustTimeBinding layoutAdjustTime,
            @NonNull LinearLayout layoutChangeTimer,
            @NonNull LayoutCutMusicBinding layoutCutMusic,
            @NonNull LayoutCutMusicNewBinding layoutCutMusicNew,
            @NonNull LayoutEditStickerBinding layoutEditSticker,
            @NonNull LayoutTextEditDetailBinding layoutEditText,
            @NonNull LayoutEditVideoBinding layoutEditVideo,
            @NonNull LayoutEffectNewBinding layoutEffectNew,
            @NonNull LayoutFilterNewBinding layoutFilter,
            @NonNull LayoutHasMusicBinding layoutHasMusicNew,
            @NonNull LayoutInputTextBinding layoutInputText,
            @NonNull LayoutMusicNewBinding layoutMusicNew,
            @NonNull LayoutPositionImageBinding layoutPositionImage,
            @NonNull LayoutRatio2Binding layoutRatio2,
            @NonNull RelativeLayout layoutSecondaryModule,
            @NonNull LayoutSeekbarTimerBinding layoutSeekbarTimer,
            @NonNull LayoutThemeBinding layoutTheme, @NonNull LayoutThemeNewBinding layoutThemeNew,
            @NonNull LayoutTimePositionBinding layoutTimePosition,
            @NonNull LayoutToolbarBinding layoutToolbar, @NonNull LayoutTransBinding layoutTrans,
            @NonNull LayoutTransitionNewBinding layoutTransitionNew,
            @NonNull LayoutTutorialCutMusicBinding layoutTutorial,
            @NonNull RelativeLayout mainEdit, @NonNull RecyclerView recycleEffectVideo,
            @NonNull RecyclerView recycleMainEdit, @NonNull RecyclerView recycleTimer,
            @NonNull RelativeLayout toolbarModule, @NonNull TextView tvModuleTitle,
            @NonNull RelativeLayout viewParent) {
        // Each field is assigned straight from its parameter, with no copying or checking, because
        // bind has already verified every value.
        this.rootView = rootView;
        this.constraintEditVideo = constraintEditVideo;
        this.frameAds = frameAds;
        this.imgModuleCancel = imgModuleCancel;
        this.imgModuleDone = imgModuleDone;
        this.imgPlayNew = imgPlayNew;
        this.layoutAddMusic = layoutAddMusic;
        this.layoutAddSticker = layoutAddSticker;
        this.layoutAddText = layoutAddText;
        this.layoutAdjustTime = layoutAdjustTime;
        this.layoutChangeTimer = layoutChangeTimer;
        this.layoutCutMusic = layoutCutMusic;
        this.layoutCutMusicNew = layoutCutMusicNew;
        this.layoutEditSticker = layoutEditSticker;
        this.layoutEditText = layoutEditText;
        this.layoutEditVideo = layoutEditVideo;
        this.layoutEffectNew = layoutEffectNew;
        this.layoutFilter = layoutFilter;
        this.layoutHasMusicNew = layoutHasMusicNew;
        this.layoutInputText = layoutInputText;
        this.layoutMusicNew = layoutMusicNew;
        this.layoutPositionImage = layoutPositionImage;
        this.layoutRatio2 = layoutRatio2;
        this.layoutSecondaryModule = layoutSecondaryModule;
        this.layoutSeekbarTimer = layoutSeekbarTimer;
        this.layoutTheme = layoutTheme;
        this.layoutThemeNew = layoutThemeNew;
        this.layoutTimePosition = layoutTimePosition;
        this.layoutToolbar = layoutToolbar;
        this.layoutTrans = layoutTrans;
        this.layoutTransitionNew = layoutTransitionNew;
        this.layoutTutorial = layoutTutorial;
        this.mainEdit = mainEdit;
        this.recycleEffectVideo = recycleEffectVideo;
        this.recycleMainEdit = recycleMainEdit;
        this.recycleTimer = recycleTimer;
        this.toolbarModule = toolbarModule;
        this.tvModuleTitle = tvModuleTitle;
        this.viewParent = viewParent;
    }

    /**
     * Returns the same ConstraintLayout that bind received, which also satisfies the ViewBinding
     * contract.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent. The root is not attached to anything, and layout parameters
     * declared on the root element have no parent to resolve against, so the caller must add the
     * root to a container.
     */
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with attachToParent false means the addView branch in the full
        // overload is never taken.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates fragment_main and binds the result. A null parent together with attachToParent true
     * fails with NullPointerException at addView, after inflation has already run.
     */
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater with attach set to false, so the parent can supply
        // layout parameters for the root while attaching stays under this method's control.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            // Attaching before bind means the root is already in the parent even if bind then
            // throws for a missing view.
            parent.addView(root);
        }
        // Any failure in bind propagates out of inflate unchanged.
        return bind(root);
    }

    /**
     * Binds to an existing tree whose root must be a ConstraintLayout holding all the ids below.
     * Nothing is returned for a tree that matches only in part: one absent view makes the whole
     * call throw.
     */
    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by id.
        int id;
        // The labelled block works as an early exit. A break skips the return and falls through to
        // the error code after the block, where id still holds the identifier that failed. For
        // example, if img_module_done and view_parent are both absent, the break fires at
        // img_module_done, so the message names it and view_parent is never checked.
        missingId: {
            // id is set before each lookup rather than after, so at any break its value is the one
            // for the view that was not found.
            id = R.id.constraint_edit_video;
            ConstraintLayout constraintEditVideo = ViewBindings.findChildViewById(rootView, R.id.constraint_edit_video);
            if (constraintEditVideo == null) {
                break missingId;
            }

            id = R.id.frame_ads;
            FrameLayout frameAds = ViewBindings.findChildViewById(rootView, R.id.frame_ads);
            if (frameAds == null) {
                break missingId;
            }

            id = R.id.img_module_cancel;
            ImageView imgModuleCancel = ViewBindings.findChildViewById(rootView, R.id.img_module_cancel);
            if (imgModuleCancel == null) {
                break missingId;
            }

            id = R.id.img_module_done;
            ImageView imgModuleDone = ViewBindings.findChildViewById(rootView, R.id.img_module_done);
            if (imgModuleDone == null) {
                break missingId;
            }

            id = R.id.img_play_new;
            ImageView imgPlayNew = ViewBindings.findChildViewById(rootView, R.id.img_play_new);
            if (imgPlayNew == null) {
                break missingId;
            }

            // For an included sub-layout, only the presence of its root view is checked here; the
            // child binding is built straight after, before the next lookup.
            id = R.id.layout_add_music;
            View layoutAddMusic = ViewBindings.findChildViewById(rootView, R.id.layout_add_music);
            if (layoutAddMusic == null) {
                break missingId;
            }
            // Child bindings are built as the lookups go. If a later required view turns out to be
            // missing, the ones already built are simply dropped when the exception is thrown.
            LayoutAddMusicBinding binding_layoutAddMusic = LayoutAddMusicBinding.bind(layoutAddMusic);

            id = R.id.layout_add_sticker;
            View layoutAddSticker = ViewBindings.findChildViewById(rootView, R.id.layout_add_sticker);
            if (layoutAddSticker == null) {
                break missingId;
            }
            LayoutAddStickerBinding binding_layoutAddSticker = LayoutAddStickerBinding.bind(layoutAddSticker);

            id = R.id.layout_add_text;
            View layoutAddText = ViewBindings.findChildViewById(rootView, R.id.layout_add_text);
            if (layoutAddText == null) {
                break missingId;
            }
            LayoutAddTextBinding binding_layoutAddText = LayoutAddTextBinding.bind(layoutAddText);

            id = R.id.layout_adjust_time;
            View layoutAdjustTime = ViewBindings.findChildViewById(rootView, R.id.layout_adjust_time);
            if (layoutAdjustTime == null) {
                break missingId;
            }
            LayoutAdjustTimeBinding binding_layoutAdjustTime = LayoutAdjustTimeBinding.bind(layoutAdjustTime);

            // Plain view lookups like this one store the found view as it is, with no nested
            // binding step.
            id = R.id.layout_change_timer;
            LinearLayout layoutChangeTimer = ViewBindings.findChildViewById(rootView, R.id.layout_change_timer);
            if (layoutChangeTimer == null) {
                break missingId;
            }

            id = R.id.layout_cut_music;
            View layoutCutMusic = ViewBindings.findChildViewById(rootView, R.id.layout_cut_music);
            if (layoutCutMusic == null) {
                break missingId;
            }
            LayoutCutMusicBinding binding_layoutCutMusic = LayoutCutMusicBinding.bind(layoutCutMusic);

            id = R.id.layout_cut_music_new;
            View layoutCutMusicNew = ViewBindings.findChildViewById(rootView, R.id.layout_cut_music_new);
            if (layoutCutMusicNew == null) {
                break missingId;
            }
            LayoutCutMusicNewBinding binding_layoutCutMusicNew = LayoutCutMusicNewBinding.bind(layoutCutMusicNew);

            id = R.id.layout_edit_sticker;
            View layoutEditSticker = ViewBindings.findChildViewById(rootView, R.id.layout_edit_sticker);
            if (layoutEditSticker == null) {
                break missingId;
            }
            LayoutEditStickerBinding binding_layoutEditSticker = LayoutEditStickerBinding.bind(layoutEditSticker);

            id = R.id.layout_edit_text;
            View layoutEditText = ViewBindings.findChildViewById(rootView, R.id.layout_edit_text);
            if (layoutEditText == null) {
                break missingId;
            }
            LayoutTextEditDetailBinding binding_layoutEditText = LayoutTextEditDetailBinding.bind(layoutEditText);

            id = R.id.layout_edit_video;
            View layoutEditVideo = ViewBindings.findChildViewById(rootView, R.id.layout_edit_video);
            if (layoutEditVideo == null) {
                break missingId;
            }
            LayoutEditVideoBinding binding_layoutEditVideo = LayoutEditVideoBinding.bind(layoutEditVideo);

            id = R.id.layout_effect_new;
            View layoutEffectNew = ViewBindings.findChildViewById(rootView, R.id.layout_effect_new);
            if (layoutEffectNew == null) {
                break missingId;
            }
            LayoutEffectNewBinding binding_layoutEffectNew = LayoutEffectNewBinding.bind(layoutEffectNew);

            id = R.id.layout_filter;
            View layoutFilter = ViewBindings.findChildViewById(rootView, R.id.layout_filter);
            if (layoutFilter == null) {
                break missingId;
            }
            LayoutFilterNewBinding binding_layoutFilter = LayoutFilterNewBinding.bind(layoutFilter);

            id = R.id.layout_has_music_new;
            View layoutHasMusicNew = ViewBindings.findChildViewById(rootView, R.id.layout_has_music_new);
            if (layoutHasMusicNew == null) {
                break missingId;
            }
            LayoutHasMusicBinding binding_layoutHasMusicNew = LayoutHasMusicBinding.bind(layoutHasMusicNew);

            id = R.id.layout_input_text;
            View layoutInputText = ViewBindings.findChildViewById(rootView, R.id.layout_input_text);
            if (layoutInputText == null) {
                break missingId;
            }
            LayoutInputTextBinding binding_layoutInputText = LayoutInputTextBinding.bind(layoutInputText);

            id = R.id.layout_music_new;
            View layoutMusicNew = ViewBindings.findChildViewById(rootView, R.id.layout_music_new);
            if (layoutMusicNew == null) {
                break missingId;
            }
            LayoutMusicNewBinding binding_layoutMusicNew = LayoutMusicNewBinding.bind(layoutMusicNew);

            id = R.id.layout_position_image;
            View layoutPositionImage = ViewBindings.findChildViewById(rootView, R.id.layout_position_image);
            if (layoutPositionImage == null) {
                break missingId;
            }
            LayoutPositionImageBinding binding_layoutPositionImage = LayoutPositionImageBinding.bind(layoutPositionImage);

            id = R.id.layout_ratio_2;
            View layoutRatio2 = ViewBindings.findChildViewById(rootView, R.id.layout_ratio_2);
            if (layoutRatio2 == null) {
                break missingId;
            }
            LayoutRatio2Binding binding_layoutRatio2 = LayoutRatio2Binding.bind(layoutRatio2);

            // The type needed for the result comes from the declared local variable, so a view
            // with this id but of another class would fail with a ClassCastException rather than
            // return null.
            id = R.id.layout_secondary_module;
            RelativeLayout layoutSecondaryModule = ViewBindings.findChildViewById(rootView, R.id.layout_secondary_module);
            if (layoutSecondaryModule == null) {
                break missingId;
            }

            id = R.id.layout_seekbar_timer;
            View layoutSeekbarTimer = ViewBindings.findChildViewById(rootView, R.id.layout_seekbar_timer);
            if (layoutSeekbarTimer == null) {
                break missingId;
            }
            LayoutSeekbarTimerBinding binding_layoutSeekbarTimer = LayoutSeekbarTimerBinding.bind(layoutSeekbarTimer);

            id = R.id.layout_theme;
            View layoutTheme = ViewBindings.findChildViewById(rootView, R.id.layout_theme);
            if (layoutTheme == null) {
                break missingId;
            }
            LayoutThemeBinding binding_layoutTheme = LayoutThemeBinding.bind(layoutTheme);

            id = R.id.layout_theme_new;
            View layoutThemeNew = ViewBindings.findChildViewById(rootView, R.id.layout_theme_new);
            if (layoutThemeNew == null) {
                break missingId;
            }
            LayoutThemeNewBinding binding_layoutThemeNew = LayoutThemeNewBinding.bind(layoutThemeNew);

            id = R.id.layout_time_position;
            View layoutTimePosition = ViewBindings.findChildViewById(rootView, R.id.layout_time_position);
            if (layoutTimePosition == null) {
                break missingId;
            }
            LayoutTimePositionBinding binding_layoutTimePosition = LayoutTimePositionBinding.bind(layoutTimePosition);

            id = R.id.layout_toolbar;
            View layoutToolbar = ViewBindings.findChildViewById(rootView, R.id.layout_toolbar);
            if (layoutToolbar == null) {
                break missingId;
            }
            LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

            id = R.id.layout_trans;
            View layoutTrans = ViewBindings.findChildViewById(rootView, R.id.layout_trans);
            if (layoutTrans == null) {
                break missingId;
            }
            LayoutTransBinding binding_layoutTrans = LayoutTransBinding.bind(layoutTrans);

            id = R.id.layout_transition_new;
            View layoutTransitionNew = ViewBindings.findChildViewById(rootView, R.id.layout_transition_new);
            if (layoutTransitionNew == null) {
                break missingId;
            }
            LayoutTransitionNewBinding binding_layoutTransitionNew = LayoutTransitionNewBinding.bind(layoutTransitionNew);

            // The lookup uses the camel-case id R.id.layoutTutorial; renaming the id in the layout
            // requires changing both this line and the next.
            id = R.id.layoutTutorial;
            View layoutTutorial = ViewBindings.findChildViewById(rootView, R.id.layoutTutorial);
            if (layoutTutorial == null) {
                break missingId;
            }
            LayoutTutorialCutMusicBinding binding_layoutTutorial = LayoutTutorialCutMusicBinding.bind(layoutTutorial);

            id = R.id.main_edit;
            RelativeLayout mainEdit = ViewBindings.findChildViewById(rootView, R.id.main_edit);
            if (mainEdit == null) {
                break missingId;
            }

            id = R.id.recycle_effect_video;
            RecyclerView recycleEffectVideo = ViewBindings.findChildViewById(rootView, R.id.recycle_effect_video);
            if (recycleEffectVideo == null) {
                break missingId;
            }

            id = R.id.recycle_main_edit;
            RecyclerView recycleMainEdit = ViewBindings.findChildViewById(rootView, R.id.recycle_main_edit);
            if (recycleMainEdit == null) {
                break missingId;
            }

            id = R.id.recycle_timer;
            RecyclerView recycleTimer = ViewBindings.findChildViewById(rootView, R.id.recycle_timer);
            if (recycleTimer == null) {
                break missingId;
            }

            id = R.id.toolbar_module;
            RelativeLayout toolbarModule = ViewBindings.findChildViewById(rootView, R.id.toolbar_module);
            if (toolbarModule == null) {
                break missingId;
            }

            id = R.id.tv_module_title;
            TextView tvModuleTitle = ViewBindings.findChildViewById(rootView, R.id.tv_module_title);
            if (tvModuleTitle == null) {
                break missingId;
            }

            // Last lookup: reaching the return below means all required views were found.
            id = R.id.view_parent;
            RelativeLayout viewParent = ViewBindings.findChildViewById(rootView, R.id.view_parent);
            if (viewParent == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only here, after every child was found, so a
            // root of another type throws ClassCastException rather than the missing-view error.
            return new FragmentMainBinding((ConstraintLayout) rootView, constraintEditVideo, frameAds,
                    imgModuleCancel, imgModuleDone, imgPlayNew, binding_layoutAddMusic,
                    binding_layoutAddSticker, binding_layoutAddText, binding_layoutAdjustTime,
                    layoutChangeTimer, binding_layoutCutMusic, binding_layoutCutMusicNew,
                    binding_layoutEditSticker, binding_layoutEditText, binding_layoutEditVideo,
                    binding_layoutEffectNew, binding_layoutFilter, binding_layoutHasMusicNew,
                    binding_layoutInputText, binding_layoutMusicNew, binding_layoutPositionImage,
                    binding_layoutRatio2, layoutSecondaryModule, binding_layoutSeekbarTimer,
                    binding_layoutTheme, binding_layoutThemeNew, binding_layoutTimePosition,
                    binding_layoutToolbar, binding_layoutTrans, binding_layoutTransitionNew,
                    binding_layoutTutorial, mainEdit, recycleEffectVideo, recycleMainEdit,
                    recycleTimer, toolbarModule, tvModuleTitle, viewParent);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name for the message, and it throws Resources.NotFoundException if
        // these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, which keeps bind's non-null result. inflate passes
        // this exception on to its caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
