/*
 * Declares the hook a component uses to inject a SaveFragment.
 */
package com.syneno.slideshow.fragment;

public interface SaveFragment_GeneratedInjector {
  void injectSaveFragment(SaveFragment saveFragment);
}
