package com.syneno.slideshow.common

import com.syneno.slideshow.imagetovideo.GlobalDef
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MyApplication : Hilt_MyApplication() {

    override fun onCreate() {
        super.onCreate()
        // The app's folders are known from here on.
        AppConst.init(this)
        GlobalDef.init(this)
    }
}
