/*
 * Sets the prefUtil field of an IntroduceFeatureFragment through Dagger's MembersInjector. Each
 * injectMembers call takes one PrefUtil from the stored Provider and passes it to the static
 * setter, which can also be called on its own.
 */
package com.syneno.slideshow.fragment.introduce;

import com.syneno.slideshow.utils.PrefUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IntroduceFeatureFragment_MembersInjector implements MembersInjector<IntroduceFeatureFragment> {
  private final Provider<PrefUtil> prefUtilProvider;

  public IntroduceFeatureFragment_MembersInjector(Provider<PrefUtil> prefUtilProvider) {
    this.prefUtilProvider = prefUtilProvider;
  }

  public static MembersInjector<IntroduceFeatureFragment> create(
      Provider<PrefUtil> prefUtilProvider) {
    return new IntroduceFeatureFragment_MembersInjector(prefUtilProvider);
  }

  @Override
  public void injectMembers(IntroduceFeatureFragment instance) {
    // The provider is queried before the write, so if the provider throws, the field is left
    // untouched.
    injectPrefUtil(instance, prefUtilProvider.get());
  }

  public static void injectPrefUtil(IntroduceFeatureFragment instance, PrefUtil prefUtil) {
    instance.prefUtil = prefUtil;
  }
}
