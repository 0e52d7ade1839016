/*
 * Fills the AdmobInterstitialAds field of a BackgroundFragment. injectMembers asks the stored
 * provider for an instance on every call and writes it straight into the fragment through the
 * static helper.
 */
package com.syneno.slideshow.fragment;

import com.syneno.slideshow.ads.AdmobInterstitialAds;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BackgroundFragment_MembersInjector implements MembersInjector<BackgroundFragment> {
  private final Provider<AdmobInterstitialAds> admobInterstitialAdsProvider;

  public BackgroundFragment_MembersInjector(
      Provider<AdmobInterstitialAds> admobInterstitialAdsProvider) {
    this.admobInterstitialAdsProvider = admobInterstitialAdsProvider;
  }

  public static MembersInjector<BackgroundFragment> create(
      Provider<AdmobInterstitialAds> admobInterstitialAdsProvider) {
    return new BackgroundFragment_MembersInjector(admobInterstitialAdsProvider);
  }

  @Override
  public void injectMembers(BackgroundFragment instance) {
    // The provider is consulted at injection time, not at construction, so each injected fragment
    // receives whatever the provider returns then.
    injectAdmobInterstitialAds(instance, admobInterstitialAdsProvider.get());
  }

  public static void injectAdmobInterstitialAds(BackgroundFragment instance,
      AdmobInterstitialAds admobInterstitialAds) {
    // A direct field write, so the fragment's field must stay visible to this package; running
    // injection again overwrites the earlier value.
    instance.admobInterstitialAds = admobInterstitialAds;
  }
}
