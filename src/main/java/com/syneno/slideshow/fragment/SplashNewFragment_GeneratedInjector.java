/*
 * Declares the hook a component uses to inject a SplashNewFragment.
 */
package com.syneno.slideshow.fragment;

public interface SplashNewFragment_GeneratedInjector {
  void injectSplashNewFragment(SplashNewFragment splashNewFragment);
}
