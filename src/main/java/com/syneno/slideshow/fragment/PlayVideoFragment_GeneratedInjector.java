/*
 * Declares the hook a component uses to inject a PlayVideoFragment.
 */
package com.syneno.slideshow.fragment;

public interface PlayVideoFragment_GeneratedInjector {
  void injectPlayVideoFragment(PlayVideoFragment playVideoFragment);
}
