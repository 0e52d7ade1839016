// Stand-in for AndroidPhotoFilters (com.zomato.photofilters, not served by the registry here): adds
// a value (-255..255) to red, green and blue.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class BrightnessSubFilter implements SubFilter {
  private final int brightness;

  public BrightnessSubFilter(int brightness) {
    this.brightness = brightness;
  }

  @Override
  public void process(int[] argb, int width, int height) {
    for (int i = 0; i < argb.length; i++) {
      int c = argb[i];
      argb[i] = Pixels.argb(c >>> 24,
          ((c >> 16) & 0xff) + brightness,
          ((c >> 8) & 0xff) + brightness,
          (c & 0xff) + brightness);
    }
  }
}
