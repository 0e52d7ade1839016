/*
 * Shows a horizontally scrolling row of text tabs, one per CategoryModel name, and keeps the
 * underlined tab in step with a ViewPager. Callers hand over the list with addTabsFromUrl and
 * build the tabs with display, which clears and refills the inner row. setViewPager registers a
 * page listener, so each selected page underlines its tab, scrolls it to the centre and reports
 * onTabChanged. A tap on a tab underlines it, moves the pager and reports onTabClicked. The pager
 * and listener fields are read only when events fire, so they can be set before or after display.
 */
package com.syneno.slideshow.customView;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.syneno.slideshow.R;
import com.syneno.slideshow.java.PhotorThread;
import com.syneno.slideshow.models.CategoryModel;

import java.util.List;

public class NewVideoTabIconIndicator extends HorizontalScrollView {
    private final static String TAG = "BabyTabIconIndicator";

    /**
     * Set through setViewPager; while it is null, a tap only underlines the tab and notifies the
     * listener.
     */
    private ViewPager mViewPager;
    private LinearLayout rootLayout;
    /**
     * Read only by display, so changing it has no effect on the shown tabs until display runs
     * again.
     */
    private List<CategoryModel> mListUrls;
    private NewVideoTabIconIndicator.OnTabListener mListener;

    public interface OnTabListener {

        public void onTabChanged(int position);

        public void onTabClicked(int position);
    }

    public NewVideoTabIconIndicator(Context context) {
        super(context);
        init();
    }

    public NewVideoTabIconIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NewVideoTabIconIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setScrollbarFadingEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);

        // The single horizontal row inside the scroll view; every child added to it is a TabIcon,
        // which setCurrentTab relies on when it casts.
        rootLayout = new LinearLayout(getContext());
        setRootLayoutHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        rootLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(rootLayout);
    }

    private void setRootLayoutHeight(int height) {
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                height);

        rootLayout.setLayoutParams(layoutParams);
    }

    /**
     * Each call adds another page listener and none is removed here, so calling setViewPager twice
     * makes every page change run setCurrentTab and onTabChanged twice.
     */
    private void setEventSwitchTab() {
        if (mViewPager != null) {
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    setCurrentTab(position);
                    if (mListener != null) {
                        mListener.onTabChanged(position);
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    private void animateToTab(final TabIcon tabView) {

        // The offset is computed inside the task passed to runOnUI, from the tab's position and
        // the strip's width as they are when the task runs.
        PhotorThread.getInstance().runOnUI(() -> {
            int scrollPos = tabView.getLeft();
            // Puts the tab's middle at the strip's middle: a tab at left 300 and 100 wide, in a
            // 400-wide strip, gives 300 - (400 - 100) / 2 = 150.
            int centerPos = scrollPos - (getWidth() - tabView.getWidth()) / 2;
            smoothScrollTo(centerPos, 0);
        });
    }

    public void setViewPager(ViewPager viewPager) {
        this.mViewPager = viewPager;
        setEventSwitchTab();
    }

    public void setListener(NewVideoTabIconIndicator.OnTabListener listener) {
        this.mListener = listener;

    }

    public void addTabsFromUrl(List<CategoryModel> listUrls) {
        this.mListUrls = listUrls;
    }

    /**
     * Rebuilds from scratch, so calling it twice does not duplicate tabs, and a null or empty list
     * leaves the row empty. Tab 0 starts underlined whatever page the pager is on.
     */
    public void display() {
        rootLayout.removeAllViews();
        if (mListUrls != null && !mListUrls.isEmpty()) {
            int tabCount = mListUrls.size();
            for (int i = 0; i < tabCount; i++) {
                addTab(i, mListUrls.get(i));
            }
        }
    }

    private int width = 0;
    private int height = 0;

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        width = params.width;
        height = params.height;
        super.setLayoutParams(params);

        // Makes the inner row as tall as the strip itself, replacing the WRAP_CONTENT height set
        // in init.
        setRootLayoutHeight(height);
    }


    /**
     * Underlines only the child at index and scrolls it to the centre; an index outside 0 to
     * childCount - 1 clears every underline and scrolls nowhere.
     */
    public void setCurrentTab(int index) {
        int tabCount = rootLayout.getChildCount();
        TabIcon tabView;
        for (int i = 0; i < tabCount; i++) {
            tabView = (TabIcon) rootLayout.getChildAt(i);
            if (i == index) {
                tabView.setTabSelected(true);
                animateToTab(tabView);
            } else {
                tabView.setTabSelected(false);
            }
        }


    }

    private void addTab(final int index, final CategoryModel value) {
        // The category name becomes the tab's label text.
        String url = value.getCateName();
        TabIcon tabView = new TabIcon(getContext()).setTabIndex(index).setUrl(url);
        if (index == 0) {
            tabView.setTabSelected(true);
        }

        rootLayout.addView(tabView);
    }

    private class TabIcon extends LinearLayout {
        private LinearLayout root;
        private View line;
        private int mTabIndex = 0;

        public TabIcon(Context context) {
            super(context);
            // Inflates the item layout into this view, so the views found below are its children.
            inflate(context, R.layout.item_tab_icon_sticker, this);

            root = (LinearLayout) findViewById(R.id.linear_root_item_tab_icon);
            line = findViewById(R.id.view_tab_underline);
            // Every tab starts unselected; addTab underlines tab 0 afterwards.
            setTabSelected(false);
            setListener();
        }

        public TabIcon setRootSize(int width, int height) {
            root.getLayoutParams().width = width;
            root.getLayoutParams().height = height;
            return this;
        }


        public TabIcon setUrl(String urlIcon) {
            Activity activity = null;
            if (getContext() != null) {
                if (getContext() instanceof Activity) {
                    activity = (Activity) getContext();
                }
            }
            // When the context is an Activity that is finishing, the label is left unset and the
            // tab is still returned for chaining.
            if (activity != null && activity.isFinishing()) {
                return this;
            }
            ((TextView) findViewById(R.id.txt_name_tab)).setText(urlIcon);
            return this;
        }

        public void setListener() {
            this.setOnClickListener(v -> {
                // Only this tab is underlined here; the others are cleared when the pager's page
                // change reaches setCurrentTab.
                setTabSelected(true);
                if (mViewPager != null) {
                    // mTabIndex is the position display gave this tab, so tab i maps to pager item
                    // i.
                    mViewPager.setCurrentItem(mTabIndex, true);
                }
                if (mListener != null) {
                    mListener.onTabClicked(mTabIndex);
                }
            });
        }

        public int getTabIndex() {
            return mTabIndex;
        }

        public TabIcon setTabIndex(int gloabIndex) {
            this.mTabIndex = gloabIndex;
            return this;
        }


        private void setTabSelected(boolean isSelected) {
            if (isSelected) {
                line.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the underline's space, so a tab's size does not
                // change when it is selected.
                line.setVisibility(View.INVISIBLE);
            }
        }
    }
}
