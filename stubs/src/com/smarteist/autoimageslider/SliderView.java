// Stand-in for AutoImageSlider (com.smarteist.autoimageslider, not served by the registry here): a
// FrameLayout that shows one page of its SliderViewAdapter at a time, moves to the next page every few
// seconds while attached, and follows a horizontal swipe. Only setSliderAdapter is called by the app.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {
  private static final long AUTO_CYCLE_MS = 3000;

  private SliderViewAdapter<?> adapter;
  private final SparseArray<SliderViewAdapter.ViewHolder> pages = new SparseArray<>();
  private int current = -1;
  private float downX;
  private final int swipeSlop;

  private final Runnable autoCycle = new Runnable() {
    @Override
    public void run() {
      int count = adapter != null ? adapter.getCount() : 0;
      if (count > 1) showPage((current + 1) % count);
      scheduleCycle();
    }
  };

  public SliderView(Context context) {
    this(context, null);
  }

  public SliderView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SliderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    swipeSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
  }

  public void setSliderAdapter(SliderViewAdapter<?> adapter) {
    this.adapter = adapter;
    pages.clear();
    removeAllViews();
    current = -1;
    if (adapter != null && adapter.getCount() > 0) showPage(0);
    scheduleCycle();
  }

  /**
   * Pages here are switched by hiding every other page and showing one, with no slide animation
   * and no page indicator. The library instead pages through a ViewPager with animated transitions
   * and draws indicator dots.
   */
  private void showPage(int position) {
    if (adapter == null || position < 0 || position >= adapter.getCount()) return;
    SliderViewAdapter.ViewHolder holder = pages.get(position);
    if (holder == null) {
      holder = adapter.createPage(this, position);
      pages.put(position, holder);
    }
    View page = holder.itemView;
    for (int i = 0; i < pages.size(); i++) {
      View other = pages.valueAt(i).itemView;
      if (other != page) other.setVisibility(GONE);
    }
    if (page.getParent() != this) {
      if (page.getParent() != null) ((android.view.ViewGroup) page.getParent()).removeView(page);
      addView(page);
    }
    page.setVisibility(VISIBLE);
    current = position;
  }

  private void scheduleCycle() {
    removeCallbacks(autoCycle);
    if (isAttachedToWindow() && adapter != null && adapter.getCount() > 1) {
      postDelayed(autoCycle, AUTO_CYCLE_MS);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downX = event.getX();
    if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
      return Math.abs(event.getX() - downX) > swipeSlop;
    }
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        return true;
      case MotionEvent.ACTION_UP: {
        int count = adapter != null ? adapter.getCount() : 0;
        float dx = event.getX() - downX;
        if (count > 1 && Math.abs(dx) > swipeSlop) {
          // Swiping left shows the next page, swiping right the previous one.
          showPage(dx < 0 ? (current + 1) % count : (current - 1 + count) % count);
          scheduleCycle();
        } else {
          performClick();
        }
        return true;
      }
      default:
        return true;
    }
  }

  @Override
  public boolean performClick() {
    return super.performClick();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    scheduleCycle();
  }

  @Override
  protected void onDetachedFromWindow() {
    removeCallbacks(autoCycle);
    super.onDetachedFromWindow();
  }
}
