/*
 * Declares one method that takes an IntroduceFeatureFragment to have its members injected.
 */
package com.syneno.slideshow.fragment.introduce;

public interface IntroduceFeatureFragment_GeneratedInjector {
  void injectIntroduceFeatureFragment(IntroduceFeatureFragment introduceFeatureFragment);
}
