/*
 * Shows the splash, gathers ad consent, then races one app open ad against a one-second ticker and
 * opens MainActivity through goHome when the ad closes or fails, or when the ticker runs out.
 * isMobileAdsInitializeCalled lets only the first requestAds call through. Once the ticker or
 * onDestroy sets isTimeOut, late ad callbacks do nothing. setRemoteConfig runs alongside and fills
 * Constants with the ad list and the open app id.
 */
package com.syneno.slideshow.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.ump.FormError
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syneno.slideshow.R
import com.syneno.slideshow.ads.Ads
import com.syneno.slideshow.ads.GoogleMobileAdsConsentManager
import com.syneno.slideshow.utils.Constants
import com.syneno.slideshow.utils.GDPRUtils
import com.syneno.slideshow.utils.setTextColorGradient
import java.util.concurrent.atomic.AtomicBoolean

class SplashScreen : AppCompatActivity() {
  var count = 0
  val handler = Handler(Looper.getMainLooper())
  private var isAdsClose: Boolean = false
  private var isTimeOut: Boolean = false
  private var isPause: Boolean = false
  private var isShowAds: Boolean = false


  private var appOpenAd: AppOpenAd? = null

  private val isMobileAdsInitializeCalled = AtomicBoolean(false)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.fragment_splash_new)
    Firebase.analytics.logEvent("Splash_show", bundleOf())
    val tvAppName = findViewById<TextView>(R.id.tvAppName)
    tvAppName.setTextColorGradient()
    initUMP()
    setRemoteConfig()
  }


  /**
   * Run k (from 0) starts at about k seconds and sees count k*1000, so the first count above 15000
   * is 16000 at about 16 seconds, which sets isTimeOut and opens MainActivity; otherwise it adds
   * 1000 and reposts itself.
   */
  private fun timeout() {
    handler.postDelayed(object : Runnable {
      override fun run() {
        if (count > 15000) {
          isTimeOut = true
          handler.removeCallbacksAndMessages(null)
          goHome()
        } else {
          Log.d("TGBNHHHHJJU", count.toString())
          count += 1000
          handler.postDelayed(this, 1000)
        }
      }
    }, 0)
  }


  private fun initUMP() {
    val manager = GoogleMobileAdsConsentManager(this@SplashScreen)
    // A nonzero result goes through the consent flow; zero skips it and allows ads at once.
    if (GDPRUtils.isGDPR2(this@SplashScreen) != 0) {
      manager.gatherConsent(this@SplashScreen) { error: FormError? ->
        runOnUiThread {
          Constants.canRequestAds = manager.canRequestAds
          if (manager.canRequestAds) {
            requestAds(getString(R.string.admob_open_splash_ids))
          } else {
            // Consent is still missing, so the form is shown; when it is dismissed, the ad is
            // requested or the app goes home without ads.
            manager.loadConsentForm(this@SplashScreen) { error: FormError? ->
              if (manager.canRequestAds) {
                requestAds(getString(R.string.admob_open_splash_ids))
              } else {
                goHome()
              }
            }
          }
        }
      }
      // Check if you can initialize the Google Mobile Ads SDK in parallel
      // while checking for new consent information. Consent obtained in
      // the previous session can be used to request ads.
      if (manager.canRequestAds) {
        Constants.canRequestAds = manager.canRequestAds
        requestAds(getString(R.string.admob_open_splash_ids))
      }
    } else {
      Constants.canRequestAds = true
      requestAds(getString(R.string.admob_open_splash_ids))
    }
  }

  private fun requestAds(id: String) {
    // getAndSet returns the old value, so only the first caller sees false and continues.
    if (isMobileAdsInitializeCalled.getAndSet(true)) {
      return
    }
    // The ticker starts only once an ad is requested; the no-consent path goes home directly.
    timeout()
    // The empty callback means loading below does not wait for initialization to finish.
    MobileAds.initialize(this@SplashScreen) { initializationStatus: InitializationStatus? -> }
    val request = AdRequest.Builder().build()
    AppOpenAd.load(this@SplashScreen,
      id, request,
      object : AppOpenAd.AppOpenAdLoadCallback() {
        override fun onAdLoaded(appOpenAd1: AppOpenAd) {
          super.onAdLoaded(appOpenAd1)
          // A result that arrives after the ticker expired or the screen was destroyed is dropped.
          if (!isTimeOut) {
            appOpenAd = appOpenAd1
            handler.removeCallbacksAndMessages(null)
            showAds()
          }
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
          super.onAdFailedToLoad(loadAdError)
          if (!isTimeOut) {
            handler.removeCallbacksAndMessages(null)
            appOpenAd = null
            goHome()
          }
        }
      })
  }

  fun showAds() {
    val callback: FullScreenContentCallback =
      object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
          Log.d("TAGBNKMJJJJ", "close")
          appOpenAd = null
          isAdsClose = true
          // MainActivity opens only after the user closes the ad; the close time is then saved in
          // Constants.timeStart.
          goHome()
          Constants.timeStart = System.currentTimeMillis()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
          goHome()
        }

        override fun onAdShowedFullScreenContent() {
          Constants.showAdsBefore = true
          isShowAds = true
          handler.removeCallbacksAndMessages(null)
        }

        override fun onAdImpression() {
          super.onAdImpression()

        }
      }
    appOpenAd!!.setFullScreenContentCallback(callback)
    // The ad is shown only if the ticker has not fired; after that, the callbacks above decide
    // when goHome runs.
    if (!isTimeOut && !isPause) {
      appOpenAd!!.show(this@SplashScreen)
    }
  }


  private fun setRemoteConfig() {
    val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    val configSettings = FirebaseRemoteConfigSettings.Builder()
      .setMinimumFetchIntervalInSeconds(3600)
      .build()
    firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
    firebaseRemoteConfig.fetchAndActivate()
      .addOnCompleteListener(this) { task ->
        if (task.isSuccessful) {
          try {
            val updated = task.result
            val json = firebaseRemoteConfig.getString("list_ads")
            Constants.timeout = firebaseRemoteConfig.getLong("timeout")
            // list_ads is read as JSON into a list of Ads; a parse error jumps to the empty catch
            // and leaves Constants.ads and idOpenApp as they were.
            Constants.ads = Gson().fromJson(json, object : TypeToken<List<Ads?>?>() {}.type)
            var ads =
              Constants.ads.find { it.spaceName == "ReturnApp_OpenApp" }
            // A missing or switched-off ReturnApp_OpenApp entry leaves Constants.idOpenApp
            // unchanged; otherwise its non-null id is copied.
            if (ads == null || !ads.isOn) {
              return@addOnCompleteListener
            }
            ads =
              Constants.ads.find { it.spaceName == "ReturnApp_OpenApp" }
            ads?.id?.let { Constants.idOpenApp = it }


          } catch (e: Exception) {
          }
        }
      }
      .addOnFailureListener { }

    firebaseRemoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
      override fun onUpdate(configUpdate: ConfigUpdate) {
        // Realtime updates refresh only Constants.ads; timeout and idOpenApp keep the values from
        // the first fetch.
        firebaseRemoteConfig.activate().addOnCompleteListener {
          try {
            val json = firebaseRemoteConfig.getString("list_ads")
            Constants.ads = Gson().fromJson(json, object : TypeToken<List<Ads?>?>() {}.type)
          } catch (e: Exception) {
          }
        }
      }

      override fun onError(error: FirebaseRemoteConfigException) {
        Log.e("SplashScreen", "Config update error", error)
      }

    })

  }

  override fun onDestroy() {
    // Stop the ticker and ignore late ad results once this screen is gone.
    isTimeOut = true
    handler.removeCallbacksAndMessages(null)
    super.onDestroy()
  }

  private fun goHome() {
    // finish removes the splash, so Back from MainActivity does not return here.
    startActivity(Intent(this, MainActivity::class.java))
    finish()
  }


}
