/*
 * Shows one category's templates in a vertical pager and plays the selected page's music preview
 * on a loop. The observer on the shared view model's template list filters it by category id,
 * refills the fragment's list and builds the adapter on the first emission only. Each page change
 * releases the old player and loads the new page's music on a background thread. A request counter
 * lets only the newest load become the current player, and only while the view exists. Lifecycle
 * callbacks pause, stop or release that player. newInstance sets the category and start position.
 */
package com.syneno.slideshow.fragment.template

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.syneno.slideshow.databinding.FragmentPreviewTemplateNewBinding
import com.syneno.slideshow.extention.setPreventDoubleClick
import com.syneno.slideshow.fragment.BackgroundFragment
import com.syneno.slideshow.fragment.MySupportFragment
import com.syneno.slideshow.fragment.template.adapter.PreviewPageAdapter
import com.syneno.slideshow.network.model.CategoryTemplateNetwork
import com.syneno.slideshow.network.model.TemplateNetwork
import com.syneno.slideshow.utils.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PreviewTemplateNewFragment : MySupportFragment() {
    lateinit var binding: FragmentPreviewTemplateNewBinding
    var categoryTemplateNetwork: CategoryTemplateNetwork? = null
    var position = 0
    val homeViewModel: HomeViewModel by activityViewModels()
    var listTemplateNetwork = mutableListOf<TemplateNetwork>()
    var previewPageAdapter: PreviewPageAdapter? = null
    private var mMusicPreview: MediaPlayer? = null
    /**
     * Bumped by each playMusic call and by onDestroyView; a finished load compares its captured
     * value against this to see if it is still wanted.
     */
    private var playRequest = 0
    /**
     * Tracks the last selected page, so a chosen template is paired with that page's image count.
     */
    var selectPosition = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPreviewTemplateNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getListTemplate()
        initListener()
    }

    private fun initListener() {
        binding.ivBack.setPreventDoubleClick {
            pop()
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectPosition = position
                // The old player is freed at once, but the new one is only assigned after its
                // source is prepared.
                mMusicPreview?.pause()
                mMusicPreview?.release()
                val urlMusic = listTemplateNetwork[position].urlMusic
                playMusic(urlMusic)
            }
        })
        // The jump to the start page is deferred by 100 ms; selecting that page fires
        // onPageSelected, which starts its music.
        binding.viewPager.postDelayed({
            binding.viewPager.currentItem = position
        }, 100)
    }

    private fun playMusic(url: String) {
        // Example: pages 2 then 3 selected quickly capture 2 and 3; when page 2's prepare ends, 2
        // != 3, so that player is released.
        val request = ++playRequest
        CoroutineScope(Dispatchers.IO).launch {
            val player = MediaPlayer()
            try {
                player.setAudioStreamType(AudioManager.STREAM_MUSIC)
                player.setDataSource(url)
                // prepare blocks until the source is ready, which is why this runs on
                // Dispatchers.IO.
                player.prepare()
                withContext(Dispatchers.Main) {
                    // Checked on the main thread, the same thread where onPageSelected and
                    // onDestroyView change the counter and the view.
                    if (request != playRequest || view == null) {
                        player.release()
                    } else {
                        mMusicPreview = player
                        player.start()
                        player.isLooping = true
                    }
                }
            } catch (e: Exception) {
                // A failed load releases its player and is only logged, so that page plays no
                // music.
                player.release()
                e.printStackTrace()
            }
        }

    }

    override fun onPause() {
        mMusicPreview?.pause()
        super.onPause()
    }

    override fun onStop() {
        mMusicPreview?.stop()
        super.onStop()
    }

    override fun onDestroyView() {
        // Any load still in progress then fails the request check and releases its player instead
        // of starting it.
        playRequest++
        mMusicPreview?.release()
        super.onDestroyView()
    }

    private fun initViewPager(listTemplateNetwork: List<TemplateNetwork>) {
        // Later emissions refill listTemplateNetwork, but this adapter keeps the list it was built
        // with.
        if (previewPageAdapter == null) {
            try {
                previewPageAdapter =
                    PreviewPageAdapter(listTemplateNetwork, this, { templateNetwork ->
                        start(
                            BackgroundFragment.newInstance(
                                listTemplateNetwork[selectPosition].countImage,
                                templateNetwork
                            )
                        )
                    })
                binding.viewPager.apply {
                    adapter = previewPageAdapter
                    orientation = ViewPager2.ORIENTATION_VERTICAL
                    isSaveEnabled = false
                    offscreenPageLimit = 1
                }

            } catch (e: Exception) {

            }
        }
    }

    private fun getListTemplate() {
        // Tied to viewLifecycleOwner, so updates stop after onDestroyView; with no category set,
        // the comparison is against null.
        homeViewModel.listTemplateState.observe(viewLifecycleOwner) { list ->
            val templateFilter =
                list.orEmpty().toMutableList().filter { it.idCategory == categoryTemplateNetwork?.id }
            listTemplateNetwork.clear()
            listTemplateNetwork.addAll(templateFilter)
            initViewPager(templateFilter)
        }
    }

    companion object {
        fun newInstance(
            categoryTemplateNetwork: CategoryTemplateNetwork,
            position: Int
        ): PreviewTemplateNewFragment {
            // Values are set as fields on the instance, not stored in the fragment's arguments
            // Bundle.
            return PreviewTemplateNewFragment().apply {
                this.categoryTemplateNetwork = categoryTemplateNetwork
                this.position = position
            }
        }
    }
}
