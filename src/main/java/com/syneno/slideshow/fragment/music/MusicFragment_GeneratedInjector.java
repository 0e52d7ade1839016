/*
 * Declares one method that takes a MusicFragment to have its members injected.
 */
package com.syneno.slideshow.fragment.music;

public interface MusicFragment_GeneratedInjector {
  void injectMusicFragment(MusicFragment musicFragment);
}
