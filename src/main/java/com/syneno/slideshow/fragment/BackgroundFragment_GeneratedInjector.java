/*
 * Declares the hook a component uses to inject a BackgroundFragment.
 */
package com.syneno.slideshow.fragment;

public interface BackgroundFragment_GeneratedInjector {
  void injectBackgroundFragment(BackgroundFragment backgroundFragment);
}
