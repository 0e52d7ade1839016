package com.syneno.slideshow.customView.timeLine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that reports every scroll to a listener, telling whether the user moved
 * it (a drag and the fling it ends with) or code did (scrollTo / smoothScrollTo while the user is
 * not scrolling). User scrolling can be switched off with setScrollingEnabled(false).
 */
public class ObservableHorizontalScrollView extends HorizontalScrollView {
    public interface OnScrollListener {
        void onScrollChanged(ObservableHorizontalScrollView view, int l, int t, int oldl, int oldt, boolean fromUser);
    }

    private OnScrollListener onScrollListener;
    private boolean scrollingEnabled = true;
    private boolean touching = false;
    private boolean fromUser = false;
    private boolean userFling = false;
    private int lastComputedScrollX = -1;

    public ObservableHorizontalScrollView(Context context) {
        super(context);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    public boolean getScrollingEnabled() {
        return scrollingEnabled;
    }

    public void setScrollingEnabled(boolean enabled) {
        this.scrollingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Watched here rather than in onTouchEvent: a drag that starts on a child reaches
        // onTouchEvent without its ACTION_DOWN.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                fromUser = false;
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // super may start a fling (through fling()), which still counts as the user's.
                userFling = false;
                boolean handled = super.dispatchTouchEvent(ev);
                touching = false;
                fromUser = userFling;
                return handled;
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollingEnabled) return false;
        // Only scrolls made while super handles the user's touch count as the user's.
        fromUser = true;
        boolean handled = super.onTouchEvent(ev);
        fromUser = false;
        return handled;
    }

    @Override
    public void fling(int velocityX) {
        if (touching) userFling = true;
        super.fling(velocityX);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // A user fling has ended when a frame no longer moves the view.
        if (fromUser && !touching && getScrollX() == lastComputedScrollX) fromUser = false;
        lastComputedScrollX = getScrollX();
    }

    @Override
    public void scrollTo(int x, int y) {
        if (!touching) fromUser = false;
        super.scrollTo(x, y);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) onScrollListener.onScrollChanged(this, l, t, oldl, oldt, fromUser);
    }
}
