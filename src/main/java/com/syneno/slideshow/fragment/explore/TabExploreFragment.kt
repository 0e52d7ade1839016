/*
 * Shows one category's templates in a two-column grid. It takes the full template list from the
 * activity-scoped HomeViewModel and keeps only entries whose idCategory matches this fragment's
 * category. newInstance sets the category and click callback, which onViewCreated relies on when
 * it wires the adapter and starts observing. Taps on a grid item go to the callback together with
 * the category, and the progress view is hidden half a second after each list delivery.
 */
package com.syneno.slideshow.fragment.explore

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.syneno.slideshow.common.gone
import com.syneno.slideshow.databinding.FragmentTabExploreBinding
import com.syneno.slideshow.fragment.MySupportFragment
import com.syneno.slideshow.fragment.explore.adapter.TemplateNewAdapter
import com.syneno.slideshow.network.model.CategoryTemplateNetwork
import com.syneno.slideshow.network.model.TemplateNetwork
import com.syneno.slideshow.utils.HomeViewModel
import com.syneno.slideshow.viewmodel.TemplateViewModel

class TabExploreFragment : MySupportFragment() {

    lateinit var binding: FragmentTabExploreBinding
    lateinit var templateViewModel: TemplateViewModel
    val homeViewModel: HomeViewModel by activityViewModels()
    private var templateNewAdapter: TemplateNewAdapter? = null
    /**
     * Defaults to a no-op, so a fragment built without newInstance still accepts taps without
     * failing.
     */
    var onClick: (category: CategoryTemplateNetwork, position: Int) -> Unit = { _, _ -> }
    var categoryTemplate: CategoryTemplateNetwork? = null

    companion object {
        fun newInstance(
            categoryTemplate: CategoryTemplateNetwork,
            onClick: (category: CategoryTemplateNetwork, position: Int) -> Unit
        ): TabExploreFragment {
            val fragment = TabExploreFragment()
            fragment.onClick = onClick
            fragment.categoryTemplate = categoryTemplate
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentTabExploreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the hosting activity, so the same instance is shared by every fragment of that
        // activity.
        templateViewModel = ViewModelProvider(activity as FragmentActivity).get(TemplateViewModel::class.java)
        // The adapter must exist before observing starts, because the observer submits through it
        // with ?. and would silently drop the list otherwise.
        initAdapter()
        getListTemplate()
    }

    private fun initAdapter() {
        // Only the position is forwarded; while categoryTemplate is null, taps do nothing.
        templateNewAdapter = TemplateNewAdapter({}, { _: List<TemplateNetwork>, position: Int ->
            categoryTemplate?.let {
                onClick.invoke(it, position)
            }
        })
        binding.rvTemplate.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = templateNewAdapter
        }
    }

    private fun getListTemplate() {
        homeViewModel.listTemplateState.observe(viewLifecycleOwner) { list ->
            val listTemplate = list.orEmpty().toMutableList().filter { it.idCategory == categoryTemplate?.id }
            templateNewAdapter?.submitList(listTemplate)
            // Hide the loading indicator shortly after the list is submitted
            Handler(Looper.getMainLooper()).postDelayed({
                binding.progressAllTemplate.gone()
            }, 500)
        }
    }

}
