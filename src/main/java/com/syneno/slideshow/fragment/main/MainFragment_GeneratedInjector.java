/*
 * Declares one method that takes a MainFragment to have its members injected.
 */
package com.syneno.slideshow.fragment.main;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
