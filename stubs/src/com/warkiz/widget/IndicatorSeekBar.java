// Stand-in for IndicatorSeekBar (com.warkiz.widget, not served by the registry here): the app only
// inflates it and holds it in LayoutAdjustTimeBinding, so a plain android.widget.SeekBar serves.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {
  public IndicatorSeekBar(Context context) {
    super(context);
  }

  public IndicatorSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
