/*
 * Sets up the test screen: it finds the MusicCutView, passes it and a bundled MP3 asset descriptor
 * to MusicPlayUtils, and calls play on that helper when the button is tapped.
 */
package com.syneno.slideshow.test

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.syneno.slideshow.R

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)

        val cutView = findViewById<MusicCutView>(R.id.player)
        val musicPlayUtils = MusicPlayUtils(this, cutView)
        // openFd throws if the named asset is missing or stored compressed in the APK.
        val afd = assets.openFd("Am tham ben em - Tung Mountain.mp3")
        musicPlayUtils.setAssetFile(afd)

        findViewById<View>(R.id.btnPlayer).setOnClickListener {
            musicPlayUtils.play()
        }
    }
}
