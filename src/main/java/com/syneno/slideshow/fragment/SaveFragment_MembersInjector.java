/*
 * Fills the AdmobInterstitialAds field of a SaveFragment. injectMembers pulls an instance from the
 * stored provider on each call and writes it into the fragment through the static helper.
 */
package com.syneno.slideshow.fragment;

import com.syneno.slideshow.ads.AdmobInterstitialAds;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveFragment_MembersInjector implements MembersInjector<SaveFragment> {
  private final Provider<AdmobInterstitialAds> admobInterstitialAdsProvider;

  public SaveFragment_MembersInjector(Provider<AdmobInterstitialAds> admobInterstitialAdsProvider) {
    this.admobInterstitialAdsProvider = admobInterstitialAdsProvider;
  }

  public static MembersInjector<SaveFragment> create(
      Provider<AdmobInterstitialAds> admobInterstitialAdsProvider) {
    return new SaveFragment_MembersInjector(admobInterstitialAdsProvider);
  }

  @Override
  public void injectMembers(SaveFragment instance) {
    // The provider is read at injection time, not when this injector is built.
    injectAdmobInterstitialAds(instance, admobInterstitialAdsProvider.get());
  }

  public static void injectAdmobInterstitialAds(SaveFragment instance,
      AdmobInterstitialAds admobInterstitialAds) {
    // The field must stay visible to this package for this assignment to compile; a later
    // injection overwrites it.
    instance.admobInterstitialAds = admobInterstitialAds;
  }
}
