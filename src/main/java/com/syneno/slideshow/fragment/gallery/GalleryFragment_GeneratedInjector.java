/*
 * Declares one method that takes a GalleryFragment to have its members injected.
 */
package com.syneno.slideshow.fragment.gallery;

public interface GalleryFragment_GeneratedInjector {
  void injectGalleryFragment(GalleryFragment galleryFragment);
}
