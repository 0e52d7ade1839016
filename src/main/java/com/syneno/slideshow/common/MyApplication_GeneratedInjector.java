package com.syneno.slideshow.common;

/**
 * Injects dependencies into the application.
 */
public interface MyApplication_GeneratedInjector {
  /**
   * SingletonC implements this interface, so the application's fields are filled from the root
   * singleton component.
   */
  void injectMyApplication(MyApplication myApplication);


}
