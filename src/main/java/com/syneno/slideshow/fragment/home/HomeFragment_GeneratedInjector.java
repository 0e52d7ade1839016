/*
 * Declares one method that takes a HomeFragment to have its members injected.
 */
package com.syneno.slideshow.fragment.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
