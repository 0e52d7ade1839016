// Stand-in for AndroidPhotoFilters (com.zomato.photofilters, not served by the registry here): the
// ready-made list of named filters the app offers, each built from pixel sub-filters.
package com.zomato.photofilters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.VignetteSubFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a new list of ten filters on each call from brightness, contrast, saturation, tint and
 * vignette steps, and ignores the context; these names and settings belong to this stub and are
 * not the library's own filter pack.
 */
public final class FilterPack {
  private FilterPack() {}

  /** A new list of new filters on every call (context is not needed by these pixel filters). */
  public static List<Filter> getFilterPack(Context context) {
    List<Filter> filters = new ArrayList<>();
    filters.add(new Filter("Bright")
        .addSubFilter(new BrightnessSubFilter(30))
        .addSubFilter(new ContrastSubFilter(1.1f)));
    filters.add(new Filter("Punch")
        .addSubFilter(new ContrastSubFilter(1.3f))
        .addSubFilter(new SaturationSubFilter(1.3f)));
    filters.add(new Filter("Vivid")
        .addSubFilter(new SaturationSubFilter(1.7f)));
    filters.add(new Filter("Mono")
        .addSubFilter(new SaturationSubFilter(0f))
        .addSubFilter(new ContrastSubFilter(1.15f)));
    filters.add(new Filter("Warm")
        .addSubFilter(new ColorOverlaySubFilter(40, 0.9f, 0.5f, 0f))
        .addSubFilter(new SaturationSubFilter(1.1f)));
    filters.add(new Filter("Cool")
        .addSubFilter(new ColorOverlaySubFilter(40, 0f, 0.3f, 0.9f)));
    filters.add(new Filter("Vintage")
        .addSubFilter(new SaturationSubFilter(0.6f))
        .addSubFilter(new ContrastSubFilter(0.9f))
        .addSubFilter(new ColorOverlaySubFilter(35, 0.8f, 0.6f, 0.2f))
        .addSubFilter(new VignetteSubFilter(0.5f)));
    filters.add(new Filter("Noir")
        .addSubFilter(new SaturationSubFilter(0f))
        .addSubFilter(new ContrastSubFilter(1.4f))
        .addSubFilter(new VignetteSubFilter(0.6f)));
    filters.add(new Filter("Fade")
        .addSubFilter(new ContrastSubFilter(0.75f))
        .addSubFilter(new BrightnessSubFilter(15))
        .addSubFilter(new SaturationSubFilter(0.8f)));
    filters.add(new Filter("Dusk")
        .addSubFilter(new BrightnessSubFilter(-20))
        .addSubFilter(new ColorOverlaySubFilter(30, 0.6f, 0.1f, 0.7f))
        .addSubFilter(new VignetteSubFilter(0.4f)));
    return filters;
  }
}
