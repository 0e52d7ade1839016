// Stand-in for AndroidPhotoFilters (com.zomato.photofilters, not served by the registry here): tints
// by adding depth * factor to each channel (factors 0..1 per red, green, blue).
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class ColorOverlaySubFilter implements SubFilter {
  private final int addRed;
  private final int addGreen;
  private final int addBlue;

  public ColorOverlaySubFilter(int depth, float red, float green, float blue) {
    this.addRed = Math.round(depth * red);
    this.addGreen = Math.round(depth * green);
    this.addBlue = Math.round(depth * blue);
  }

  @Override
  public void process(int[] argb, int width, int height) {
    for (int i = 0; i < argb.length; i++) {
      int c = argb[i];
      argb[i] = Pixels.argb(c >>> 24,
          ((c >> 16) & 0xff) + addRed,
          ((c >> 8) & 0xff) + addGreen,
          (c & 0xff) + addBlue);
    }
  }
}
