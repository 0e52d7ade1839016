/*
 * Declares one method that takes a LanguageFrag to have its members injected.
 */
package com.syneno.slideshow.fragment.language;

public interface LanguageFrag_GeneratedInjector {
  void injectLanguageFrag(LanguageFrag languageFrag);
}
