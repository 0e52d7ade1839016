// Stand-in for AndroidPhotoFilters (com.zomato.photofilters, not served by the registry here):
// scales each channel's distance from mid-grey (1 = unchanged, above 1 = more contrast).
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class ContrastSubFilter implements SubFilter {
  private final float contrast;

  public ContrastSubFilter(float contrast) {
    this.contrast = contrast;
  }

  @Override
  public void process(int[] argb, int width, int height) {
    for (int i = 0; i < argb.length; i++) {
      int c = argb[i];
      argb[i] = Pixels.argb(c >>> 24,
          Math.round((((c >> 16) & 0xff) - 128) * contrast + 128),
          Math.round((((c >> 8) & 0xff) - 128) * contrast + 128),
          Math.round(((c & 0xff) - 128) * contrast + 128));
    }
  }
}
