/*
 * A fragment that lists music stored on the device, using the MusicViewModel scoped to the host
 * activity. onCreate obtains the view model, and onCreateView inflates the binding. onViewCreated
 * then builds the adapter and RecyclerView before it loads the local list on the IO dispatcher and
 * submits it. Adapter callbacks and search-key changes are forwarded between the list and the
 * shared view model.
 */
package com.syneno.slideshow.fragment.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.syneno.slideshow.adapter.MusicOnlineNewAdapter
import com.syneno.slideshow.common.gone
import com.syneno.slideshow.common.show
import com.syneno.slideshow.databinding.FragmentMusicOnlineNewBinding
import com.syneno.slideshow.models.music.Music
import com.syneno.slideshow.viewmodel.MusicViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MusicOfflineNewFragment : MusicBaseFragment() {

    private var musicFavourite: java.util.ArrayList<Music>? = null
    lateinit var musicViewModel: MusicViewModel
    private lateinit var musicAdapter: MusicOnlineNewAdapter
    private lateinit var binding: FragmentMusicOnlineNewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity means any fragment asking the same activity gets this same
        // MusicViewModel instance, so selection and search state are shared.
        musicViewModel = ViewModelProvider(activity as FragmentActivity).get(MusicViewModel::class.java)
        musicFavourite = musicViewModel.favoriteMusic
    }


    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        binding = FragmentMusicOnlineNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.progressbarMusic.show()
        // initRecyclerView must run first, because the coroutine in initViewModel calls submitList
        // on the lateinit musicAdapter.
        initRecyclerView()
        initViewModel()
    }

    private fun initViewModel() {
        binding.progressbarMusic.show()
        lifecycleScope.launch {
            // Only the getMusicLocal call runs on the IO thread; the code after withContext
            // resumes on the main thread, where touching the views is allowed.
            val list = withContext(Dispatchers.IO) {
                musicViewModel.getMusicLocal()
            }
            binding.progressbarMusic.gone()
            binding.rvMusicOnline.stopScroll()
            musicAdapter.submitList(list)
            // Calling stopScroll again 100 ms later halts any scroll that starts while the
            // submitted list is being applied.
            binding.rvMusicOnline.postDelayed({
                binding.rvMusicOnline.stopScroll()
            }, 100)
        }
    }

    private fun initRecyclerView() {
        musicAdapter = MusicOnlineNewAdapter(object : MusicOnlineNewAdapter.Interaction {
            override fun onSelected(position: Int, item: Music) {
                musicViewModel.setMusicSelect(true, item)
            }

            override fun onDownload(position: Int, item: Music) {
            }

            override fun onFavourite(position: Int, item: Music) {
                binding.rvMusicOnline.stopScroll()
                // The item's current isFavourite flag decides the action: true stores the track
                // through the view model, and false removes it.
                if (item.isFavourite) {
                    musicViewModel.insertMusic(item)
                } else {
                    musicViewModel.deleteMusic(item)
                }
            }

            override fun onSeeMore(position: Int, item: Music) {
                showDialogDetailMusic(item)
            }

            override fun onUse(position: Int, item: Music) {
                musicViewModel.useSelect(item)
            }

            override fun onPause(position: Int, item: Music) {}

        }
        )
        // The observer is bound to viewLifecycleOwner, so it is removed with the view, and each
        // new search key filters the adapter.
        musicViewModel.searchKey.observe(viewLifecycleOwner) {
            musicAdapter.search(it)
        }
        val mLayoutManagerLinear = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvMusicOnline.layoutManager = mLayoutManagerLinear
        binding.rvMusicOnline.adapter = musicAdapter
    }


    companion object {
        var OFFLINE: String = "offline"
    }
}
