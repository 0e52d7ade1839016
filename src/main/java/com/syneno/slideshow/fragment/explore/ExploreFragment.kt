/*
 * Shows template categories as tabs over a pager. It observes the activity-scoped HomeViewModel's
 * category list and builds a PageAdapter and tab titles from the first list received for the
 * current view. It also asks the view model to load categories and templates. Clicks from the
 * pages go to the onClick lambda stored by newInstance.
 */
package com.syneno.slideshow.fragment.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.google.android.material.tabs.TabLayoutMediator
import com.syneno.slideshow.databinding.FragmentExploreBinding
import com.syneno.slideshow.fragment.MySupportFragment
import com.syneno.slideshow.fragment.explore.adapter.PageAdapter
import com.syneno.slideshow.network.model.CategoryTemplateNetwork
import com.syneno.slideshow.utils.HomeViewModel

class ExploreFragment : MySupportFragment() {
    /**
     * Reassigned in every onCreateView, so it refers to the current view only.
     */
    lateinit var binding: FragmentExploreBinding
    /**
     * Null means the pager has not yet been set up for the current view.
     */
    var pageAdapter: PageAdapter? = null
    /**
     * Scoped to the activity, so the category data outlives this fragment's view and is shared
     * with other fragments using the same activity.
     */
    val homeViewModel: HomeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExploreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset so that a recreated view, for example after returning from the back stack, builds
        // a fresh adapter for its new pager.
        pageAdapter = null
        getListCategory()
    }

    private fun initViewPager(listCategory: List<CategoryTemplateNetwork>) {
        // The adapter is built only on the first emission for each view. Later category lists are not shown.
        if (pageAdapter == null) {
            try {
                pageAdapter = PageAdapter(listCategory, this) { categoryTemplateNetwork, i ->
                    onClick(categoryTemplateNetwork, i)
                }
                binding.viewPager.adapter = pageAdapter
                binding.viewPager.isSaveEnabled = false
                // Keeps one page on each side of the current page built.
                binding.viewPager.offscreenPageLimit = 1
                // Each tab's title is read from listCategory at that tab's position.
                TabLayoutMediator(binding.tabLayout, binding.viewPager) { tabs, position ->
                    tabs.text = listCategory[position].name
                }.attach()
            } catch (_: Exception) {
            }

        }

    }


    private fun getListCategory(){
        // The observer is bound to the view lifecycle, so it is removed with the view and
        // observers do not pile up across recreations. A null list becomes an empty one.
        homeViewModel.listCategoryState.observe(viewLifecycleOwner){
            initViewPager(it.orEmpty().toMutableList())
        }
        // The category tabs and the template lists of its pages come from the server.
        homeViewModel.getAllCategory()
        homeViewModel.getAllTemplate()
    }

    companion object {
        fun newInstance(onClick: (data: CategoryTemplateNetwork, id: Int) -> Unit) = ExploreFragment().apply {
            this.onClick = onClick
        }
    }

    /**
     * The default ignores clicks; newInstance replaces it.
     */
    var onClick: (data: CategoryTemplateNetwork, id: Int) -> Unit = { _, _ -> }
}
