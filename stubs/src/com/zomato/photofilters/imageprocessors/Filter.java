// Stand-in for AndroidPhotoFilters (com.zomato.photofilters, not served by the registry here): a
// named chain of sub-filters applied to a bitmap's pixels in Java (getPixels / setPixels).
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class Filter {
  private String name;
  private final List<SubFilter> subFilters = new ArrayList<>();

  public Filter() {}

  public Filter(String name) {
    this.name = name;
  }

  /** Null for a filter never given a name (the "no filter" entry). */
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Filter addSubFilter(SubFilter subFilter) {
    subFilters.add(subFilter);
    return this;
  }

  public List<SubFilter> getSubFilters() {
    return subFilters;
  }

  /**
   * Applies the sub-filters in order. A mutable ARGB_8888 bitmap is changed in place and returned;
   * any other bitmap is first copied to one. With no sub-filters the input comes back unchanged.
   */
  public Bitmap processFilter(Bitmap inputImage) {
    if (inputImage == null || subFilters.isEmpty()) return inputImage;
    Bitmap out = inputImage;
    if (!out.isMutable() || out.getConfig() != Bitmap.Config.ARGB_8888) {
      out = inputImage.copy(Bitmap.Config.ARGB_8888, true);
      if (out == null) return inputImage;
    }
    int width = out.getWidth();
    int height = out.getHeight();
    if (width <= 0 || height <= 0) return out;
    int[] pixels = new int[width * height];
    out.getPixels(pixels, 0, width, 0, 0, width, height);
    for (SubFilter subFilter : subFilters) {
      subFilter.process(pixels, width, height);
    }
    out.setPixels(pixels, 0, width, 0, 0, width, height);
    return out;
  }

  @Override
  public String toString() {
    return name == null ? "Filter" : name;
  }
}
