/*
 * Shows the splash screen and decides where the app goes next. After the view is created it waits
 * one second and applies Firebase Remote Config fetch settings. It also holds an app-open ad flow:
 * load an ad, show it unless timed out or paused, then navigate on dismissal, show failure or load
 * failure. The flags isShowAds, isTimeOut and isPause are shared by the load and full-screen
 * callbacks. Navigation goes through startHome, which picks the home or language screen from a
 * saved preference.
 */
package com.syneno.slideshow.fragment

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.syneno.slideshow.R
import com.syneno.slideshow.common.AppConst
import com.syneno.slideshow.fragment.home.HomeFragment
import com.syneno.slideshow.fragment.language.LanguageFrag
import com.syneno.slideshow.utils.PrefUtil

import dagger.hilt.android.AndroidEntryPoint

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

/**
 * Hilt generates Hilt_SplashNewFragment on top of BaseFragment and injects prefUtil, which
 * startHome reads.
 */
@AndroidEntryPoint(BaseFragment::class)
class SplashNewFragment : Hilt_SplashNewFragment() {
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    /**
     * Set only by a successful load and read with !! in showAds, so showAds must run only after
     * onAdLoaded has stored an ad.
     */
    private var appOpenAd: AppOpenAd? = null
    private var isAdsClose = false
    private var isShowAds = false
    /**
     * When true, late load results are dropped and showAds does not display the ad.
     */
    private var isTimeOut = false
    /**
     * Blocks only the show step in showAds; loading and the callbacks ignore it.
     */
    private var isPause = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_splash_new, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @Inject
    lateinit var prefUtil: PrefUtil

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("TAGHYUJJJJJ","vvv2")
        // Handler() with no looper binds to the calling thread's looper, here the main thread, so
        // setupRemoteConfig runs on it 1000 ms later.
        Handler().postDelayed({
            setupRemoteConfig()
        }, 1000)
    }

    private fun setupRemoteConfig() {
        Log.d("TAGVBNMM", "load")
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(1*60*60)
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
    }



    private fun initAds(activity: FragmentActivity) {
        // The completion listener is empty, and the request configuration below is set without
        // waiting for initialization.
        MobileAds.initialize(activity) {
        }

        val testDeviceIds: MutableList<String> = ArrayList<String>()
        testDeviceIds.add("6CDF736ED90A877D74DF4EF8616CA12E")
        testDeviceIds.add("DBDAC94781E05404EE4148F7AC4A8EE7")
        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(testDeviceIds)
            .build()
        MobileAds.setRequestConfiguration(configuration)
    }

    private fun requestAds() {
        // Guards against a second load. The flag is set before the activity check, so a call made
        // while detached still blocks later calls.
        if (isShowAds) {
            return
        }
        isShowAds = true

        val openSplash = this.getString(R.string.admob_open_splash_ids)
        val adRequest: AdRequest = AdRequest.Builder().build()
        val parrent = activity ?: return
        AppOpenAd.load(
            parrent,
            openSplash,
            adRequest,
            object : AppOpenAd.AppOpenAdLoadCallback() {

                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)
                    // A load that finishes after the timeout is discarded, so neither the ad nor
                    // the navigation happens from here.
                    if (!isTimeOut) {
                        appOpenAd = ad
                        Log.d("TAGVBNMM", "a")
                        showAds()
                    }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    println("onAdFailedToLoad" + adError.getMessage())
                    if (!isTimeOut) {
                        appOpenAd = null
                        startHome()
                    }
                }
            })
    }

    fun showAds() {
        val fullScreenContentCallback: FullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    appOpenAd = null
                    isAdsClose = true
                    startHome()
                }

                // The app still leaves the splash when the ad cannot be shown.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d("TAGVBNMM", "oppop")
                    startHome()
                }

                override fun onAdShowedFullScreenContent() {
                    isShowAds = true
                }
            }
        // The callback is attached before show() so that dismissal and show failure reach
        // startHome.
        appOpenAd!!.fullScreenContentCallback= fullScreenContentCallback
        if (!isTimeOut && !isPause) {
            activity?.let { appOpenAd!!.show(it) }
        }
    }




    fun doneAllSetupFinal() {
        // Premium users skip ads but still wait 1000 ms before navigating; everyone else navigates
        // at once.
        if (AppConst.isPREMIUM) {
            Handler().postDelayed({
                startHome()
            }, 1000)
        } else {
            startHome()
        }
    }

    /**
     * Every shown exit from the splash calls this method, so the choice between LanguageFrag and
     * HomeFragment is made only here.
     */
    private fun startHome() {
        if (prefUtil.isSkipLanguageSplash) {
            startWithPop(HomeFragment())
        } else {
            startWithPop(LanguageFrag())
        }
    }

    /**
     * Returning true consumes the back press, so the user stays on the splash and sees a toast
     * instead.
     */
    override fun onBackPressedSupport(): Boolean {
        Toast.makeText(requireActivity(), R.string.please_wait_a_second, Toast.LENGTH_SHORT).show()
        return true
    }

}
