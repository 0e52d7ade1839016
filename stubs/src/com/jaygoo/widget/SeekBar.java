// Stand-in for RangeSeekBar (com.jaygoo.widget): the thumb object returned by
// RangeSeekBar.getLeftSeekBar(); the app reads only its progress.
package com.jaygoo.widget;

public class SeekBar {
  float progress;

  SeekBar(float progress) {
    this.progress = progress;
  }

  /** The thumb's value, between the bar's min (0) and max (100). */
  public float getProgress() {
    return progress;
  }
}
