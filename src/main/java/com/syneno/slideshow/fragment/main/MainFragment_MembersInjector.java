/*
 * Sets the admobInterstitialAds field of a MainFragment through Dagger's MembersInjector. The
 * Provider passed to the constructor or to create is kept, and each injectMembers call takes one
 * value from it for the static setter.
 */
package com.syneno.slideshow.fragment.main;

import com.syneno.slideshow.ads.AdmobInterstitialAds;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<AdmobInterstitialAds> admobInterstitialAdsProvider;

  public MainFragment_MembersInjector(
      Provider<AdmobInterstitialAds> admobInterstitialAdsProvider) {
    this.admobInterstitialAdsProvider = admobInterstitialAdsProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<AdmobInterstitialAds> admobInterstitialAdsProvider) {
    return new MainFragment_MembersInjector(admobInterstitialAdsProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // Calling this again replaces the field with whatever the provider returns next.
    injectAdmobInterstitialAds(instance, admobInterstitialAdsProvider.get());
  }

  public static void injectAdmobInterstitialAds(MainFragment instance,
      AdmobInterstitialAds admobInterstitialAds) {
    instance.admobInterstitialAds = admobInterstitialAds;
  }
}
