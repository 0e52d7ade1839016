// Stand-in for AndroidPhotoFilters (com.zomato.photofilters, not served by the registry here):
// darkens towards the corners (strength 0..1 = how dark the corners get).
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

/**
 * Darkens each pixel by its squared distance from the centre; the library's version takes a
 * context and an alpha and lays a drawable over the image.
 */
public class VignetteSubFilter implements SubFilter {
  private final float strength;

  public VignetteSubFilter(float strength) {
    this.strength = Math.max(0f, Math.min(1f, strength));
  }

  @Override
  public void process(int[] argb, int width, int height) {
    float cx = (width - 1) / 2f;
    float cy = (height - 1) / 2f;
    float maxDistSq = cx * cx + cy * cy;
    if (maxDistSq <= 0f) return;
    for (int y = 0; y < height; y++) {
      float dy = y - cy;
      for (int x = 0; x < width; x++) {
        float dx = x - cx;
        float factor = 1f - strength * ((dx * dx + dy * dy) / maxDistSq);
        int i = y * width + x;
        int c = argb[i];
        argb[i] = Pixels.argb(c >>> 24,
            Math.round(((c >> 16) & 0xff) * factor),
            Math.round(((c >> 8) & 0xff) * factor),
            Math.round((c & 0xff) * factor));
      }
    }
  }
}
