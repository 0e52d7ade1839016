/*
 * Sets the prefUtil field of a HomeFragment through Dagger's MembersInjector. The stored Provider
 * is asked for one PrefUtil per injectMembers call, and the static setter does the field write.
 */
package com.syneno.slideshow.fragment.home;

import com.syneno.slideshow.utils.PrefUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<PrefUtil> prefUtilProvider;

  public HomeFragment_MembersInjector(Provider<PrefUtil> prefUtilProvider) {
    this.prefUtilProvider = prefUtilProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<PrefUtil> prefUtilProvider) {
    return new HomeFragment_MembersInjector(prefUtilProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectPrefUtil(instance, prefUtilProvider.get());
  }

  // It assigns the field directly, so the field must stay reachable from this package.
  public static void injectPrefUtil(HomeFragment instance, PrefUtil prefUtil) {
    instance.prefUtil = prefUtil;
  }
}
