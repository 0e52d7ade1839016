// Stand-in for AndroidPhotoFilters (com.zomato.photofilters, not served by the registry here):
// scales each pixel's colour away from its grey (0 = greyscale, 1 = unchanged).
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class SaturationSubFilter implements SubFilter {
  private final float saturation;

  public SaturationSubFilter(float saturation) {
    this.saturation = saturation;
  }

  @Override
  public void process(int[] argb, int width, int height) {
    for (int i = 0; i < argb.length; i++) {
      int c = argb[i];
      int r = (c >> 16) & 0xff;
      int g = (c >> 8) & 0xff;
      int b = c & 0xff;
      float grey = 0.299f * r + 0.587f * g + 0.114f * b;
      argb[i] = Pixels.argb(c >>> 24,
          Math.round(grey + (r - grey) * saturation),
          Math.round(grey + (g - grey) * saturation),
          Math.round(grey + (b - grey) * saturation));
    }
  }
}
