/*
 * Feeds a ViewPager2 with one TabExploreFragment per category, so the page count is the list size.
 */
package com.syneno.slideshow.fragment.explore.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.syneno.slideshow.fragment.explore.TabExploreFragment
import com.syneno.slideshow.network.model.CategoryTemplateNetwork

class PageAdapter(
    private val listCategory: List<CategoryTemplateNetwork>,
    fm: Fragment,
    val onClick: (CategoryTemplateNetwork, Int) -> Unit
) : FragmentStateAdapter(fm) {
    override fun getItemCount(): Int {
        return listCategory.size
    }

    /**
     * Each page gets its category and the same onClick callback that was passed to this adapter.
     */
    override fun createFragment(position: Int): Fragment {
        return TabExploreFragment.newInstance(listCategory[position], onClick)
    }
}
