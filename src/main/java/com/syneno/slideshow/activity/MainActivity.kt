/*
 * Hosts the app's fragments: onCreate readies Hawk, campaign and download setup, then loads the
 * home or language fragment as root based on a saved preference. Hilt injects prefUtil and places
 * MainActivityEx beneath Hilt_MainActivity, and the companion loads the native image library when
 * the class is first loaded.
 */
package com.syneno.slideshow.activity

import android.content.Context
import android.os.Bundle
import com.orhanobut.hawk.Hawk
import com.syneno.slideshow.R
import com.syneno.slideshow.fragment.MySupportFragment
import com.syneno.slideshow.fragment.home.HomeFragment
import com.syneno.slideshow.fragment.language.LanguageFrag
import com.syneno.slideshow.imagetovideo.VideoMaker
import com.syneno.slideshow.utils.PrefUtil
import com.syneno.slideshow.utils.initCampaign
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Inject

@AndroidEntryPoint(MainActivityEx::class)
class MainActivity() : Hilt_MainActivity() {


  /**
   * Injected during super.onCreate, so it must only be read after that call.
   */
  @Inject
  lateinit var prefUtil: PrefUtil
  private var fragment: MySupportFragment? = null
  val backgroundExecutor: Executor = Executors.newSingleThreadExecutor()
  private var isDone = false
  var isUnlockMate1 = false

  override fun doneAllSetupIAP() {
    super.doneAllSetupIAP()
    if (!isDone) {
      isDone = true
    }
  }


  var isForeground = true

  override fun onStop() {
    super.onStop()
    isForeground = false
  }

  override fun onStart() {
    super.onStart()
    isForeground = true
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Guarded so a recreated activity does not build Hawk a second time.
    if (Hawk.isBuilt().not()) {
      Hawk.init(applicationContext)
        .build()
    }

    setContentView(R.layout.activity_main)
    context = applicationContext
    initCampaign()
    init()
    // True goes straight to HomeFragment and false shows LanguageFrag first; both branches assign
    // fragment, so the !! below cannot fail.
    if (prefUtil.isSkipLanguageSplash) {
      fragment = HomeFragment()
    } else {
      fragment = LanguageFrag()
    }
    loadRootFragment(R.id.mainContainer, fragment!!)
    fixErrorCancelCreateVideo()

  }

  // Stops the system FinalizerWatchdogDaemon via reflection.
  private fun fixErrorCancelCreateVideo() {
    // Finds stop on the daemon's superclass and the static INSTANCE field, then calls stop on that
    // instance; any Throwable, such as a missing class or member, is only printed, so onCreate
    // carries on.
    try {
      val FinalizerWatchdogDaemon = Class.forName("java.lang.Daemons\$FinalizerWatchdogDaemon")
      val clazz: Class<*> = FinalizerWatchdogDaemon.superclass
      val method: Method = clazz.getDeclaredMethod("stop")
      method.isAccessible = true
      val field: Field = FinalizerWatchdogDaemon.getDeclaredField("INSTANCE")
      field.isAccessible = true
      val `object`: Any? = field.get(null)
      method.invoke(`object`)
    } catch (e: Throwable) {
      e.printStackTrace()
    }
  }


  companion object {
    private var context: Context? = null

    init {
      System.loadLibrary("NativeImageProcessor")
    }
  }

  var mainVideoMaker: VideoMaker? = null

}
