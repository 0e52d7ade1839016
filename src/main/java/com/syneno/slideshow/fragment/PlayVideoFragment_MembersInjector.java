/*
 * Fills the AdmobInterstitialAds field of a PlayVideoFragment. injectMembers takes an instance
 * from the stored provider on every call and assigns it through the static helper.
 */
package com.syneno.slideshow.fragment;

import com.syneno.slideshow.ads.AdmobInterstitialAds;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayVideoFragment_MembersInjector implements MembersInjector<PlayVideoFragment> {
  private final Provider<AdmobInterstitialAds> admobInterstitialAdsProvider;

  public PlayVideoFragment_MembersInjector(
      Provider<AdmobInterstitialAds> admobInterstitialAdsProvider) {
    this.admobInterstitialAdsProvider = admobInterstitialAdsProvider;
  }

  public static MembersInjector<PlayVideoFragment> create(
      Provider<AdmobInterstitialAds> admobInterstitialAdsProvider) {
    return new PlayVideoFragment_MembersInjector(admobInterstitialAdsProvider);
  }

  @Override
  public void injectMembers(PlayVideoFragment instance) {
    // The provider is read at injection time, so each fragment instance gets the value the
    // provider returns at that moment.
    injectAdmobInterstitialAds(instance, admobInterstitialAdsProvider.get());
  }

  public static void injectAdmobInterstitialAds(PlayVideoFragment instance,
      AdmobInterstitialAds admobInterstitialAds) {
    // A direct field write, so the fragment's field must stay visible to this package; injecting
    // again replaces the old value.
    instance.admobInterstitialAds = admobInterstitialAds;
  }
}
