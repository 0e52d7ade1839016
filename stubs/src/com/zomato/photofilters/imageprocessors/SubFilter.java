// Stand-in for AndroidPhotoFilters (com.zomato.photofilters, not served by the registry here): one
// step of a Filter, working on ARGB pixels in place.
package com.zomato.photofilters.imageprocessors;

public interface SubFilter {
  /** Changes argb (width * height pixels, row by row) in place. */
  void process(int[] argb, int width, int height);
}
