/*
 * Turns the map from AssetsHelper.getStickerPacks into pager pages, one StickerPageFragment per
 * map entry, each given the same click callback.
 */
package com.syneno.slideshow.activity.editor.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.syneno.slideshow.activity.editor.AssetsHelper

class StickerChooserPagerAdapter(
    activity: FragmentActivity,
    private val onStickerClick: (String) -> Unit
) : FragmentStateAdapter(activity) {

    private val stickerMap = AssetsHelper.getStickerPacks(activity)

    override fun getItemCount(): Int = stickerMap.size

    override fun createFragment(position: Int): Fragment {
        // Picks the pack by position in key iteration order; a missing value becomes an empty
        // page.
        return StickerPageFragment(stickerMap.keys.toList()[position].let { stickerMap[it] } ?: emptyList(), onStickerClick)
    }
}
