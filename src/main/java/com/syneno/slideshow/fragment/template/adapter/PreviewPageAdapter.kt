/*
 * Pages a fixed list of templates through a ViewPager2, building one preview fragment per position
 * and passing each fragment's click back to the caller through onClick.
 */
package com.syneno.slideshow.fragment.template.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.syneno.slideshow.fragment.template.ItemPreviewTemplateFragment
import com.syneno.slideshow.network.model.TemplateNetwork

class PreviewPageAdapter(
    private val listTemplateNetwork: List<TemplateNetwork>,
    fm: Fragment,
    val onClick: ((template : TemplateNetwork) -> Unit)
) : FragmentStateAdapter(fm) {

    override fun getItemCount(): Int {
        return listTemplateNetwork.size
    }

    override fun createFragment(position: Int): Fragment {
        // Position indexes the list directly, so it stays between zero and getItemCount() minus
        // one.
        return ItemPreviewTemplateFragment.newInstance(listTemplateNetwork[position]) {
            onClick(it)
        }
    }
}
