/*
 * Sets the admobInterstitialAds field of a GalleryFragment through Dagger's MembersInjector. The
 * Provider is stored by the constructor or by create. Each injectMembers call asks it for one
 * value and hands that value to the static setter, which callers may also use directly.
 */
package com.syneno.slideshow.fragment.gallery;

import com.syneno.slideshow.ads.AdmobInterstitialAds;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalleryFragment_MembersInjector implements MembersInjector<GalleryFragment> {
  private final Provider<AdmobInterstitialAds> admobInterstitialAdsProvider;

  public GalleryFragment_MembersInjector(
      Provider<AdmobInterstitialAds> admobInterstitialAdsProvider) {
    this.admobInterstitialAdsProvider = admobInterstitialAdsProvider;
  }

  public static MembersInjector<GalleryFragment> create(
      Provider<AdmobInterstitialAds> admobInterstitialAdsProvider) {
    return new GalleryFragment_MembersInjector(admobInterstitialAdsProvider);
  }

  @Override
  public void injectMembers(GalleryFragment instance) {
    injectAdmobInterstitialAds(instance, admobInterstitialAdsProvider.get());
  }

  // This is a plain field write, so the field must not be private and must stay in this package; a
  // null instance throws NullPointerException.
  public static void injectAdmobInterstitialAds(GalleryFragment instance, AdmobInterstitialAds admobInterstitialAds) {
    instance.admobInterstitialAds = admobInterstitialAds;
  }
}
