// Stand-in for RangeSeekBar (com.jaygoo.widget, a fork with onProgress; not served by the registry here):
// the listener the app's Kotlin objects implement. Java, because the overrides declare the view both as
// RangeSeekBar and RangeSeekBar?.
package com.jaygoo.widget;

public interface OnRangeChangedListener {
  /** The value changed; isFromUser is false when it came from setProgress. */
  void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

  void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

  void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);

  /** Called with the new value after every change, after onRangeChanged. */
  void onProgress(RangeSeekBar view, float progress);
}
