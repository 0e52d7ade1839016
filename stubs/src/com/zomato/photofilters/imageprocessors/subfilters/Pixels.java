// Stand-in for AndroidPhotoFilters (com.zomato.photofilters, not served by the registry here):
// packing of clamped channels into an ARGB int, shared by the sub-filters.
package com.zomato.photofilters.imageprocessors.subfilters;

final class Pixels {
  private Pixels() {}

  static int argb(int a, int r, int g, int b) {
    return (a << 24) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
  }

  static int clamp(int v) {
    return v < 0 ? 0 : (v > 255 ? 255 : v);
  }
}
