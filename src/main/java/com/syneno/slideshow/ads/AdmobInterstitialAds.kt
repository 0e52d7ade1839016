/*
 * Loads and shows one AdMob interstitial. The ad object and the in-progress flag live on
 * AdsConstants, so every instance of this class shares one cached ad. loadInterstitialAd fills
 * that cache and reports the result to an InterstitialOnLoadCallBack. showInterstitialAd and
 * showAndLoadInterstitialAd attach full-screen callbacks, show the cached ad, and clear it once it
 * has been shown or has failed. showAndLoadInterstitialAd also records show state and the
 * dismissal time in Constants and starts a silent reload; isCanShow uses that time to space out
 * later shows.
 */
package com.syneno.slideshow.ads

import android.app.Activity
import android.util.Log
import com.colorphone.callscreen.callback.InterstitialOnLoadCallBack
import com.colorphone.callscreen.callback.InterstitialOnShowCallBack
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.syneno.slideshow.R
import com.syneno.slideshow.utils.Constants

class AdmobInterstitialAds {
    /**
     * Ad unit id from the last loadInterstitialAd call; loadAgainInterstitialAd reuses it and
     * falls back to the string resource only while it is empty.
     */
    var id = ""
    private val AD_TAG = "AdsInformation"
    /**
     * Starts a load only when activity is non-null, no load is in flight and no ad is cached; with
     * a null activity nothing happens and the listener is never called.
     */
    fun loadInterstitialAd(
        id: String,
        activity: Activity?,
        isAppPurchased: Boolean,
        isInternetConnected: Boolean,
        mListener: InterstitialOnLoadCallBack
    ) {
        this.id = id
        if (activity != null) {
            if (!AdsConstants.isInterstitialLoading) {
                if (AdsConstants.mInterstitialAd == null) {
                    // Set before the asynchronous load so that a second call made before any
                    // callback arrives takes the in-flight branch; both load callbacks reset it.
                    AdsConstants.isInterstitialLoading = true
                    InterstitialAd.load(
                        activity,
                        id,
                        AdRequest.Builder().build(),
                        object : InterstitialAdLoadCallback() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                Log.e(AD_TAG, "admob Interstitial onAdFailedToLoad")
                                AdsConstants.isInterstitialLoading = false
                                AdsConstants.mInterstitialAd = null
                                mListener.onAdFailedToLoad(adError.toString())
                            }

                            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                Log.d(AD_TAG, "admob Interstitial onAdLoaded")
                                AdsConstants.isInterstitialLoading = false
                                AdsConstants.mInterstitialAd = interstitialAd
                                mListener.onAdLoaded()
                            }
                        })
                } else {
                    // An ad is already cached, so the listener hears onPreloaded instead of a
                    // fresh load result.
                    Log.d(AD_TAG, "admob Interstitial onPreloaded")
                    mListener.onPreloaded()
                }
            } else {
                // Reached while another load is in flight: this caller is told the load failed and
                // gets no later callback from the pending request.
                Log.e(
                    AD_TAG, " isAppPurchased = " + isAppPurchased + ", isInternetConnected = "
                            + isInternetConnected
                )
                mListener.onAdFailedToLoad(
                    ("isAppPurchased = " + isAppPurchased + ", isInternetConnected = "
                            + isInternetConnected)
                )
            }
        }
    }

    /**
     * Does nothing when activity is null or no ad is cached, and the listener receives no callback
     * in that case.
     */
    fun showInterstitialAd(activity: Activity?, mListener: InterstitialOnShowCallBack) {
        if (activity != null && AdsConstants.mInterstitialAd != null) {
            AdsConstants.mInterstitialAd?.setFullScreenContentCallback(object :
                FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(AD_TAG, "admob Interstitial onAdDismissedFullScreenContent")
                    mListener.onAdDismissedFullScreenContent()
                    AdsConstants.mInterstitialAd = null
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.e(AD_TAG, "admob Interstitial onAdFailedToShowFullScreenContent")
                    mListener.onAdFailedToShowFullScreenContent()
                    AdsConstants.mInterstitialAd = null
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(AD_TAG, "admob Interstitial onAdShowedFullScreenContent")
                    mListener.onAdShowedFullScreenContent()
                    // Clearing the cache as soon as the ad is on screen means a second show call
                    // during display finds nothing and returns; dismissal then clears it again
                    // harmlessly.
                    AdsConstants.mInterstitialAd = null
                }

                override fun onAdImpression() {
                    Log.d(AD_TAG, "admob Interstitial onAdImpression")
                    mListener.onAdImpression()
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    mListener.onAdClick()
                }
            })
            AdsConstants.mInterstitialAd?.show(activity)
        }
    }


    /**
     * Shows like showInterstitialAd but also updates Constants: showAdsInter tracks whether the ad
     * is on screen, clickAds is set on click, and the dismissal time is stored for isCanShow.
     */
    fun showAndLoadInterstitialAd(mActivity: Activity?, mListener: InterstitialOnShowCallBack) {
        if (mActivity != null && AdsConstants.mInterstitialAd != null) {
            AdsConstants.mInterstitialAd?.setFullScreenContentCallback(object :
                FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(AD_TAG, "admob Interstitial onAdDismissedFullScreenContent")
                    Constants.showAdsInter = false
                    // timeStart is the reference point from which isCanShow measures the
                    // cool-down.
                    Constants.timeStart = System.currentTimeMillis()
                    mListener.onAdDismissedFullScreenContent()
                    // The reload can start because onAdShowedFullScreenContent has already nulled
                    // the cached ad; loadAgainInterstitialAd refuses to load while an ad is
                    // cached.
                    loadAgainInterstitialAd(mActivity)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.e(AD_TAG, "admob Interstitial onAdFailedToShowFullScreenContent")
                    mListener.onAdFailedToShowFullScreenContent()
                    AdsConstants.mInterstitialAd = null
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(AD_TAG, "admob Interstitial onAdShowedFullScreenContent")
                    Constants.showAdsInter = true
                    mListener.onAdShowedFullScreenContent()
                    AdsConstants.mInterstitialAd = null
                }

                override fun onAdImpression() {
                    Log.d(AD_TAG, "admob Interstitial onAdImpression")
                    mListener.onAdImpression()
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    Constants.clickAds = true
                    mListener.onAdClick()
                }
            })
            AdsConstants.mInterstitialAd?.show(mActivity)
        }
    }

    /**
     * Background reload with no listener: success only refills AdsConstants.mInterstitialAd and
     * failure only logs and clears the flag, so callers learn the result through
     * isInterstitialLoaded.
     */
    private fun loadAgainInterstitialAd(activity: Activity?) {
        if (id.length == 0) {
            id = activity?.getString(R.string.admob_inter_ids).toString()
        }
        if (activity != null && AdsConstants.mInterstitialAd == null) {
            // Nếu ko đang load quảng cáo thì mới load
            if (!AdsConstants.isInterstitialLoading) {
                AdsConstants.isInterstitialLoading = true
                InterstitialAd.load(
                    activity,
                    id,
                    AdRequest.Builder().build(),
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            Log.e(AD_TAG, "admob Interstitial onAdFailedToLoad: $adError")
                            AdsConstants.isInterstitialLoading = false
                            AdsConstants.mInterstitialAd = null
                        }

                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            Log.d(AD_TAG, "admob Interstitial onAdLoaded")
                            AdsConstants.isInterstitialLoading = false
                            AdsConstants.mInterstitialAd = interstitialAd
                        }
                    })
            }
        }
    }

    /**
     * True whenever an ad is cached, whichever instance or load path put it there.
     */
    val isInterstitialLoaded: Boolean
        get() = AdsConstants.mInterstitialAd != null

    // Callers read both forms.
    @JvmName("interstitialLoaded")
    fun isInterstitialLoaded() = isInterstitialLoaded
    /**
     * The getter is renamed to canShow on the JVM because its default name would clash with the
     * isCanShow() function below.
     */
    val isCanShow: Boolean
        @JvmName("canShow") get() = isCanShow()

    /**
     * Allows a show when showAdsBefore is false or no dismissal time has been recorded; otherwise
     * the whole seconds since timeStart must reach Constants.timeout. Example: with a timeout of
     * 30, 29 999 ms elapsed gives 29 by integer division, so false; at 30 000 ms it becomes true.
     */
    fun isCanShow(): Boolean {
        Log.d("THDYFUDDJDJJD", Constants.timeout.toString())
        Log.d(
            "THDYFUDDJDJJD",
            ((System.currentTimeMillis() - Constants.timeStart) / 1000).toString()
        )
        return if (!Constants.showAdsBefore) {
            Log.d("TAGHYUMMMN", "a")
            true
        } else if (Constants.timeStart == 0L) {
            Log.d("TAGHYUMMMN", "b")
            true
        } else (System.currentTimeMillis() - Constants.timeStart) / 1000 >= Constants.timeout
    }

    /**
     * Drops the cached ad so that isInterstitialLoaded turns false and the next loadInterstitialAd
     * requests a new one.
     */
    fun dismissInterstitialLoaded() {
        AdsConstants.mInterstitialAd = null
    }

}
