/*
 * Declares the single hook through which Dagger injects MainActivity's members.
 */
package com.syneno.slideshow.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
