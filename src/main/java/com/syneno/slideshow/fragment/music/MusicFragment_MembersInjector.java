/*
 * Sets the admobInterstitialAds field of a MusicFragment through Dagger's MembersInjector. The
 * constructor and create both just keep the Provider; injectMembers pulls one value per call and
 * hands it to the static setter.
 */
package com.syneno.slideshow.fragment.music;

import com.syneno.slideshow.ads.AdmobInterstitialAds;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MusicFragment_MembersInjector implements MembersInjector<MusicFragment> {
  private final Provider<AdmobInterstitialAds> admobInterstitialAdsProvider;

  public MusicFragment_MembersInjector(
      Provider<AdmobInterstitialAds> admobInterstitialAdsProvider) {
    this.admobInterstitialAdsProvider = admobInterstitialAdsProvider;
  }

  public static MembersInjector<MusicFragment> create(
      Provider<AdmobInterstitialAds> admobInterstitialAdsProvider) {
    return new MusicFragment_MembersInjector(admobInterstitialAdsProvider);
  }

  @Override
  public void injectMembers(MusicFragment instance) {
    injectAdmobInterstitialAds(instance, admobInterstitialAdsProvider.get());
  }

  // It assigns the field directly, so the field must not be private and must stay within this
  // package's reach.
  public static void injectAdmobInterstitialAds(MusicFragment instance,
      AdmobInterstitialAds admobInterstitialAds) {
    instance.admobInterstitialAds = admobInterstitialAds;
  }
}
