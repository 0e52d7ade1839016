/*
 * Gives typed access to the views of the layout_select_music layout. Both inflate overloads build
 * the view tree and hand its root to bind. bind looks up twenty-two required views by id in a
 * fixed order and passes them to the private constructor only when every lookup succeeds. The
 * result holds no state beyond these final references, so a caller inflates or binds once and then
 * reads the public fields. When a view is absent, bind throws before any instance exists, so no
 * caller ever sees a partly filled binding.
 */
package com.syneno.slideshow.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneno.slideshow.R;
import com.syneno.slideshow.customView.CustomViewPager;

/**
 * Objects of this class are created only through bind, because the constructor is private. As a
 * result, every field of an instance refers to a view that bind actually found in the tree.
 */
public final class LayoutSelectMusicBinding implements ViewBinding {
    /**
     * This is the view that bind received, cast to ConstraintLayout. It is kept private and
     * exposed only through getRoot, which returns it as the concrete type, so callers can add it
     * to a parent or set it as content.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Each public field holds the view found under the id with the matching snake_case name, for
     * example btnChooseMusic for btn_choose_music. None of these fields is ever null, because the
     * constructor runs only after all twenty-two lookups returned a view.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView btnChooseMusic;

    @androidx.annotation.NonNull
    public final android.widget.TextView btnMusicLibrary;

    @androidx.annotation.NonNull
    public final android.widget.TextView btnMusicOnline;

    @androidx.annotation.NonNull
    public final android.widget.TextView btnMusicYourFavourite;

    @androidx.annotation.NonNull
    public final android.widget.ImageView btnPlayPause;

    @androidx.annotation.NonNull
    public final android.widget.EditText edMusicSearch;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView2;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imgMusicHide;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layoutButton;

    @androidx.annotation.NonNull
    public final ConstraintLayout layoutPlayMusic;

    @androidx.annotation.NonNull
    public final ConstraintLayout layoutSearch;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layoutSearchNoData;

    @androidx.annotation.NonNull
    public final ConstraintLayout layoutSelectMusic;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout linearLayout3;

    /**
     * This field has the project's CustomViewPager type rather than a platform pager. Its lookup
     * therefore yields a usable object only if the layout declares that exact class, or a subclass
     * of it, under the mViewPager id.
     */
    @androidx.annotation.NonNull
    public final CustomViewPager mViewPager;

    @androidx.annotation.NonNull
    public final RecyclerView rvMusicSearch;

    /**
     * This field holds a RangeSeekBar from the com.jaygoo.widget library, declared by its fully
     * qualified name in the same way as in LayoutTextColorPickerBinding.
     */
    @androidx.annotation.NonNull
    public final com.jaygoo.widget.RangeSeekBar sbRange;

    @androidx.annotation.NonNull
    public final android.widget.TextView txtEndTime;

    @androidx.annotation.NonNull
    public final android.widget.TextView txtStartTime;

    @androidx.annotation.NonNull
    public final View view4;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout viewLoadingMusic;

    @androidx.annotation.NonNull
    public final ConstraintLayout viewPlayMusic;

    /**
     * The parameter order must match the argument order in bind's constructor call exactly.
     * Several parameters share a type: three are TextView and four are ConstraintLayout. Swapping
     * two of them would still compile but would wire the fields to the wrong views.
     */
    private LayoutSelectMusicBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.ImageView btnChooseMusic, @androidx.annotation.NonNull android.widget.TextView btnMusicLibrary, @androidx.annotation.NonNull android.widget.TextView btnMusicOnline, @androidx.annotation.NonNull android.widget.TextView btnMusicYourFavourite, @androidx.annotation.NonNull android.widget.ImageView btnPlayPause, @androidx.annotation.NonNull android.widget.EditText edMusicSearch, @androidx.annotation.NonNull android.widget.ImageView imageView2, @androidx.annotation.NonNull android.widget.ImageView imgMusicHide, @androidx.annotation.NonNull android.widget.LinearLayout layoutButton, @androidx.annotation.NonNull ConstraintLayout layoutPlayMusic, @androidx.annotation.NonNull ConstraintLayout layoutSearch, @androidx.annotation.NonNull android.widget.LinearLayout layoutSearchNoData, @androidx.annotation.NonNull ConstraintLayout layoutSelectMusic, @androidx.annotation.NonNull android.widget.LinearLayout linearLayout3, @androidx.annotation.NonNull CustomViewPager mViewPager, @androidx.annotation.NonNull RecyclerView rvMusicSearch, @androidx.annotation.NonNull com.jaygoo.widget.RangeSeekBar sbRange, @androidx.annotation.NonNull android.widget.TextView txtEndTime, @androidx.annotation.NonNull android.widget.TextView txtStartTime, @androidx.annotation.NonNull View view4, @androidx.annotation.NonNull android.widget.LinearLayout viewLoadingMusic, @androidx.annotation.NonNull ConstraintLayout viewPlayMusic) {
        this.rootView = rootView;
        this.btnChooseMusic = btnChooseMusic;
        this.btnMusicLibrary = btnMusicLibrary;
        this.btnMusicOnline = btnMusicOnline;
        this.btnMusicYourFavourite = btnMusicYourFavourite;
        this.btnPlayPause = btnPlayPause;
        this.edMusicSearch = edMusicSearch;
        this.imageView2 = imageView2;
        this.imgMusicHide = imgMusicHide;
        this.layoutButton = layoutButton;
        this.layoutPlayMusic = layoutPlayMusic;
        this.layoutSearch = layoutSearch;
        this.layoutSearchNoData = layoutSearchNoData;
        this.layoutSelectMusic = layoutSelectMusic;
        this.linearLayout3 = linearLayout3;
        this.mViewPager = mViewPager;
        this.rvMusicSearch = rvMusicSearch;
        this.sbRange = sbRange;
        this.txtEndTime = txtEndTime;
        this.txtStartTime = txtStartTime;
        this.view4 = view4;
        this.viewLoadingMusic = viewLoadingMusic;
        this.viewPlayMusic = viewPlayMusic;
    }

    @androidx.annotation.NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This overload delegates with a null parent and attachToParent set to false. With no parent,
     * LayoutInflater cannot turn the root's layout_ attributes into LayoutParams. The root
     * therefore has no layout params until a container assigns them.
     */
    @androidx.annotation.NonNull
    public static LayoutSelectMusicBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is used only to build the root's LayoutParams and, when attachToParent is
     * true, to receive the root.
     */
    @androidx.annotation.NonNull
    public static LayoutSelectMusicBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The false argument is always passed, whatever attachToParent says. This keeps the return
        // value the inflated root itself, because LayoutInflater returns the parent when asked to
        // attach, and bind needs the root.
        View root = inflater.inflate(R.layout.layout_select_music, parent, false);
        // If attachToParent is true, parent must not be null. Otherwise parent.addView throws
        // NullPointerException, and this happens only after the layout has already been inflated.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The rootView argument can be any view whose tree contains all the required ids, for example
     * a view inflated elsewhere from this layout. In that case bind only wraps the existing views
     * and creates nothing.
     */
    @androidx.annotation.NonNull
    public static LayoutSelectMusicBinding bind(@androidx.annotation.NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The lookups run in this fixed order, and the first failure ends the search. If both
            // btn_music_library and sb_range are absent, only btn_music_library is reported,
            // because its lookup comes earlier.
            id = R.id.btn_choose_music;
            // ViewBindings.findChildViewById searches the children of rootView and their subtrees,
            // not rootView itself. For each id it returns the first matching view in that search.
            android.widget.ImageView btnChooseMusic = ViewBindings.findChildViewById(rootView, id);
            if (btnChooseMusic == null) {
                break missingId;
            }

            id = R.id.btn_music_library;
            android.widget.TextView btnMusicLibrary = ViewBindings.findChildViewById(rootView, id);
            if (btnMusicLibrary == null) {
                break missingId;
            }

            id = R.id.btn_music_online;
            android.widget.TextView btnMusicOnline = ViewBindings.findChildViewById(rootView, id);
            if (btnMusicOnline == null) {
                break missingId;
            }

            id = R.id.btn_music_your_favourite;
            android.widget.TextView btnMusicYourFavourite = ViewBindings.findChildViewById(rootView, id);
            if (btnMusicYourFavourite == null) {
                break missingId;
            }

            id = R.id.btn_play_pause;
            android.widget.ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayPause == null) {
                break missingId;
            }

            id = R.id.ed_music_search;
            android.widget.EditText edMusicSearch = ViewBindings.findChildViewById(rootView, id);
            if (edMusicSearch == null) {
                break missingId;
            }

            id = R.id.imageView2;
            android.widget.ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.img_music_hide;
            android.widget.ImageView imgMusicHide = ViewBindings.findChildViewById(rootView, id);
            if (imgMusicHide == null) {
                break missingId;
            }

            id = R.id.layout_button;
            android.widget.LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutButton == null) {
                break missingId;
            }

            id = R.id.layout_play_music;
            ConstraintLayout layoutPlayMusic = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlayMusic == null) {
                break missingId;
            }

            id = R.id.layout_search;
            ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.layout_search_no_data;
            android.widget.LinearLayout layoutSearchNoData = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearchNoData == null) {
                break missingId;
            }

            // This id is searched for among the root's descendants, like every other id here. So
            // layout_select_music must sit on a nested view and not on the root; a root carrying
            // that id would be reported as missing.
            id = R.id.layout_select_music;
            ConstraintLayout layoutSelectMusic = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectMusic == null) {
                break missingId;
            }

            id = R.id.linearLayout3;
            android.widget.LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.mViewPager;
            // The generic result is cast to the declared local type when it is assigned. If the
            // view under the mViewPager id is of some other class, that cast throws
            // ClassCastException instead of taking the missing-view branch.
            CustomViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
            if (mViewPager == null) {
                break missingId;
            }

            id = R.id.rv_music_search;
            RecyclerView rvMusicSearch = ViewBindings.findChildViewById(rootView, id);
            if (rvMusicSearch == null) {
                break missingId;
            }

            id = R.id.sb_range;
            com.jaygoo.widget.RangeSeekBar sbRange = ViewBindings.findChildViewById(rootView, id);
            if (sbRange == null) {
                break missingId;
            }

            id = R.id.txt_end_time;
            android.widget.TextView txtEndTime = ViewBindings.findChildViewById(rootView, id);
            if (txtEndTime == null) {
                break missingId;
            }

            id = R.id.txt_start_time;
            android.widget.TextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
            if (txtStartTime == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.view_loading_music;
            android.widget.LinearLayout viewLoadingMusic = ViewBindings.findChildViewById(rootView, id);
            if (viewLoadingMusic == null) {
                break missingId;
            }

            id = R.id.view_play_music;
            ConstraintLayout viewPlayMusic = ViewBindings.findChildViewById(rootView, id);
            if (viewPlayMusic == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all lookups succeed. A root of any
            // other class passes every lookup and then throws ClassCastException at this point.
            return new LayoutSelectMusicBinding((ConstraintLayout) rootView, btnChooseMusic, btnMusicLibrary,
                    btnMusicOnline, btnMusicYourFavourite, btnPlayPause, edMusicSearch, imageView2, imgMusicHide,
                    layoutButton, layoutPlayMusic, layoutSearch, layoutSearchNoData, layoutSelectMusic, linearLayout3,
                    mViewPager, rvMusicSearch, sbRange, txtEndTime, txtStartTime, view4, viewLoadingMusic, viewPlayMusic
            );
        }
        // This line is reached only through a break, so id still holds the first id that could not
        // be found. getResourceName turns that number into its package:type/entry name, for
        // example a name ending in id/btn_music_library, which makes the error readable.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is used here to signal a missing view. Callers cannot tell it apart
        // from other null failures by its type alone, only by the message prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
