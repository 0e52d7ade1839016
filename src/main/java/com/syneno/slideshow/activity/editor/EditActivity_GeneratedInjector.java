/*
 * Declares a hook that fills the injectable members of an EditActivity.
 */
package com.syneno.slideshow.activity.editor;

public interface EditActivity_GeneratedInjector {
  void injectEditActivity(EditActivity editActivity);
}
