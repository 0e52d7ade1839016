/*
 * Fills the PrefUtil field of a SplashNewFragment. injectMembers fetches a PrefUtil from the
 * stored provider on every call and assigns it through the static helper.
 */
package com.syneno.slideshow.fragment;

import com.syneno.slideshow.utils.PrefUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashNewFragment_MembersInjector implements MembersInjector<SplashNewFragment> {
  private final Provider<PrefUtil> prefUtilProvider;

  public SplashNewFragment_MembersInjector(Provider<PrefUtil> prefUtilProvider) {
    this.prefUtilProvider = prefUtilProvider;
  }

  public static MembersInjector<SplashNewFragment> create(Provider<PrefUtil> prefUtilProvider) {
    return new SplashNewFragment_MembersInjector(prefUtilProvider);
  }

  @Override
  public void injectMembers(SplashNewFragment instance) {
    // The provider is consulted once per injection, so a fresh lookup happens for each fragment.
    injectPrefUtil(instance, prefUtilProvider.get());
  }

  public static void injectPrefUtil(SplashNewFragment instance, PrefUtil prefUtil) {
    // A direct assignment, so the fragment's field must stay visible to this package.
    instance.prefUtil = prefUtil;
  }
}
