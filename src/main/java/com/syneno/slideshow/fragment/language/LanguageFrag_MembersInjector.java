/*
 * Sets two fields of a LanguageFrag, prefUtil and admobInterstitialAds, through Dagger's
 * MembersInjector. Both Providers are stored at construction. injectMembers fetches one value from
 * each and passes it to the matching static setter; callers can also invoke either setter
 * separately.
 */
package com.syneno.slideshow.fragment.language;

import com.syneno.slideshow.ads.AdmobInterstitialAds;
import com.syneno.slideshow.utils.PrefUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LanguageFrag_MembersInjector implements MembersInjector<LanguageFrag> {
  private final Provider<PrefUtil> prefUtilProvider;

  private final Provider<AdmobInterstitialAds> admobInterstitialAdsProvider;

  public LanguageFrag_MembersInjector(Provider<PrefUtil> prefUtilProvider,
      Provider<AdmobInterstitialAds> admobInterstitialAdsProvider) {
    this.prefUtilProvider = prefUtilProvider;
    this.admobInterstitialAdsProvider = admobInterstitialAdsProvider;
  }

  public static MembersInjector<LanguageFrag> create(Provider<PrefUtil> prefUtilProvider,
      Provider<AdmobInterstitialAds> admobInterstitialAdsProvider) {
    return new LanguageFrag_MembersInjector(prefUtilProvider, admobInterstitialAdsProvider);
  }

  @Override
  public void injectMembers(LanguageFrag instance) {
    // The order is fixed: prefUtil is set before the ads field, so if the second provider throws,
    // prefUtil is already assigned.
    injectPrefUtil(instance, prefUtilProvider.get());
    injectAdmobInterstitialAds(instance, admobInterstitialAdsProvider.get());
  }

  public static void injectPrefUtil(LanguageFrag instance, PrefUtil prefUtil) {
    instance.prefUtil = prefUtil;
  }

  // This is a direct field write, so the field must stay visible from this package.
  public static void injectAdmobInterstitialAds(LanguageFrag instance,
      AdmobInterstitialAds admobInterstitialAds) {
    instance.admobInterstitialAds = admobInterstitialAds;
  }
}
