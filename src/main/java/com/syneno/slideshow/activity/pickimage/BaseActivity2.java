/*
 * Base for activities that set their layout from getLayoutId, bind views with ButterKnife, and
 * then run initView, initControl and initData in that order during onCreate. It also scales views
 * against a 720-pixel reference width, using the system display metrics.
 */
package com.syneno.slideshow.activity.pickimage;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity2 extends AppCompatActivity {
    /**
     * This is the same 720 reference width that resizeView writes out as a literal.
     */
    public static final int widthStand = 720;
    private ProgressDialog mProgressDialog;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bundle is emptied before super.onCreate, so nothing saved earlier is restored by the
        // base class.
        if (savedInstanceState != null) {
            savedInstanceState.clear();
        }
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding comes after setContentView so the bound views exist, and before initView so
        // subclasses can use them.
        ButterKnife.bind(this);
        initView();
        initControl();
        initData();
    }

    protected abstract void initView();
    protected abstract void initControl();
    protected void initData(){};
    public abstract int getLayoutId();

    protected DisplayMetrics getDisplayInfo() {
        // The metrics come from the system resources rather than this activity's resources.
        return Resources.getSystem().getDisplayMetrics();
    }

    // Scales the view relative to a 720px-wide reference screen, keeping its aspect ratio
    protected void resizeView(View view, int width, int height) {
        // Example: on a 1080-pixel-wide display with width 360 and height 240, newWidth is 1080 *
        // 360 / 720 = 540 and the height is 540 * 240 / 360 = 360. width must be nonzero.
        int newWidth = (getDisplayInfo().widthPixels * width) / 720;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only the params object is changed; no setLayoutParams or requestLayout call is made
        // here.
        params.width = newWidth;
        params.height = (newWidth * height) / width;
    }
}
