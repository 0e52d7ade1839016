/*
 * Supplies the AdmobInterstitialAds object to Dagger by calling AppModule.INSTANCE and rejecting a
 * null result. The factory keeps no state, so one shared instance is created lazily through a
 * holder class and serves every request.
 */
package com.syneno.slideshow.di;

import com.syneno.slideshow.ads.AdmobInterstitialAds;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideAdmobInterstitialAdsFactory implements Factory<AdmobInterstitialAds> {
  @Override
  public AdmobInterstitialAds get() {
    return provideAdmobInterstitialAds();
  }

  public static AppModule_ProvideAdmobInterstitialAdsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdmobInterstitialAds provideAdmobInterstitialAds() {
    // A null return from the module method makes checkNotNullFromProvides throw instead of handing
    // null to the requester.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAdmobInterstitialAds());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideAdmobInterstitialAdsFactory INSTANCE = new AppModule_ProvideAdmobInterstitialAdsFactory();
  }
}
