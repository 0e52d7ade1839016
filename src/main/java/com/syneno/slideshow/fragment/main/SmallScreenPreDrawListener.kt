/*
 * Pre-draw check on a RelativeLayout that sets MainFragment.isSmallScreen and swaps the add-photo
 * controls when the view is short compared with the screen height.
 */
package com.syneno.slideshow.fragment.main

import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import com.syneno.slideshow.activity.pickimage.ScreenUtil
import com.syneno.slideshow.common.gone
import com.syneno.slideshow.common.show

class SmallScreenPreDrawListener(
    private val view: RelativeLayout,
    private val fragment: MainFragment
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Unregistering before measuring keeps the check from repeating on later frames; isAlive
        // avoids calling into a dead observer.
        if (view.viewTreeObserver.isAlive) {
            view.viewTreeObserver?.removeOnPreDrawListener(this)
        }

        // The layout counts as small when the view takes at most 35% of the screen height
        if (view.height <= ScreenUtil.getHeightScreen(fragment.requireContext()) * 0.35f) {
            // On a 2000-pixel screen the cutoff is 700, so a 650-pixel view sets the flag, while a
            // 720-pixel view leaves it unchanged, since nothing here resets it to false.
            MainFragment.isSmallScreen = true

            gone(fragment.binding.layoutPositionImage.tvContentPosition)
            gone(fragment.binding.layoutPositionImage.imgAddPhoto)
            show(fragment.binding.layoutPositionImage.imgAddPhoto2)
        }
        // Returning true lets the current frame draw as normal.
        return true
    }
}
