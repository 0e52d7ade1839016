/*
 * Dagger members injector that sets MainActivity's prefUtil field to whatever its provider returns
 * each time injectMembers runs; create and the constructor only store the provider.
 */
package com.syneno.slideshow.activity;

import com.syneno.slideshow.utils.PrefUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PrefUtil> prefUtilProvider;

  public MainActivity_MembersInjector(Provider<PrefUtil> prefUtilProvider) {
    this.prefUtilProvider = prefUtilProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<PrefUtil> prefUtilProvider) {
    return new MainActivity_MembersInjector(prefUtilProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectPrefUtil(instance, prefUtilProvider.get());
  }

  /**
   * Static so the field can be set without an injector instance; it assigns the value as given,
   * null included.
   */
  public static void injectPrefUtil(MainActivity instance, PrefUtil prefUtil) {
    instance.prefUtil = prefUtil;
  }
}
