/*
 * Sets the interstitial-ad dependency on an EditActivity. A Provider is held from construction,
 * and each injectMembers call takes a value from it and assigns it to the activity's field through
 * the static helper. The helper can also be called directly with an instance already in hand.
 */
package com.syneno.slideshow.activity.editor;

import com.syneno.slideshow.ads.AdmobInterstitialAds;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditActivity_MembersInjector implements MembersInjector<EditActivity> {
  private final Provider<AdmobInterstitialAds> admobInterstitialAdsProvider;

  public EditActivity_MembersInjector(Provider<AdmobInterstitialAds> admobInterstitialAdsProvider) {
    this.admobInterstitialAdsProvider = admobInterstitialAdsProvider;
  }

  public static MembersInjector<EditActivity> create(
      Provider<AdmobInterstitialAds> admobInterstitialAdsProvider) {
    return new EditActivity_MembersInjector(admobInterstitialAdsProvider);
  }

  @Override
  public void injectMembers(EditActivity instance) {
    // get() runs on every injection, so whether activities share one ad object depends on how the
    // provider is scoped.
    injectAdmobInterstitialAds(instance, admobInterstitialAdsProvider.get());
  }

  public static void injectAdmobInterstitialAds(EditActivity instance,
      AdmobInterstitialAds admobInterstitialAds) {
    instance.admobInterstitialAds = admobInterstitialAds;
  }
}
