/*
 * Extension on MusicFragment that looks up the ad views in the fragment's view and sets the ad
 * frame's visibility based on AppConst.isPREMIUM.
 */
package com.syneno.slideshow.fragment.music

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.syneno.slideshow.R
import com.syneno.slideshow.common.AppConst
import com.syneno.slideshow.common.show

fun MusicFragment.loadBanner() {
    // view is null before onCreateView or after the view is destroyed, so every safe call below is
    // then skipped.
    val frame = view?.findViewById<FrameLayout>(R.id.frame_ads)
    val layoutAds = view?.findViewById<LinearLayout>(R.id.layout_ads)
    if (!AppConst.isPREMIUM) {
        frame?.show()
        frame?.visibility = View.GONE
    } else {
        frame?.visibility = View.GONE
    }
}
