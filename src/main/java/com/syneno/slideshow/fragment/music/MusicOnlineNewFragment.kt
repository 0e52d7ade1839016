/*
 * Shows a list of online music in a RecyclerView and passes each row action back to a
 * MusicViewModel shared across the activity. onCreate gets the view model, then onViewCreated
 * builds the adapter before wiring the observers and starting the fetch, since both use the
 * adapter. Play and pause state lives in static fields on MusicOnlineNewAdapter, which the
 * selectMusic and pauseMusic observers set. Changes to the search key filter the adapter's list.
 */
package com.syneno.slideshow.fragment.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syneno.slideshow.R
import com.syneno.slideshow.adapter.MusicOnlineNewAdapter
import com.syneno.slideshow.common.gone
import com.syneno.slideshow.common.show
import com.syneno.slideshow.databinding.FragmentMusicOnlineNewBinding
import com.syneno.slideshow.models.music.Music
import com.syneno.slideshow.viewmodel.MusicViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * When download is true, tapping a track with localFile false does not select it. It only shows a
 * toast if there is no connection.
 */
class MusicOnlineNewFragment(var download: Boolean = false) : MusicBaseFragment() {
    private lateinit var binding : FragmentMusicOnlineNewBinding
    private lateinit var musicViewModel: MusicViewModel
    private lateinit var musicAdapter: MusicOnlineNewAdapter
    private var conMeLife = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the host activity, so other fragments there see the same
        // selection, pause and search data.
        musicViewModel = ViewModelProvider(activity as FragmentActivity).get(MusicViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding=FragmentMusicOnlineNewBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before initViewModel, because musicAdapter is lateinit and the observers
        // and getMusicRemote call it.
        initRecyclerView()
        initViewModel()
    }

    private fun initViewModel() {
        musicViewModel.selectMusic.observe(viewLifecycleOwner){
            if(it!=null) {
                // These are static adapter fields, so every adapter instance sees them. A null
                // emission is ignored and leaves the current state as it is.
                MusicOnlineNewAdapter.musicPlay = it
                MusicOnlineNewAdapter.isPlay = true
            }
        }
        musicViewModel.pauseMusic.observe(viewLifecycleOwner){
            if(it!=null){
                MusicOnlineNewAdapter.musicPlay = null
                MusicOnlineNewAdapter.isPlay = false
            }
        }

        getMusicRemote()

        musicViewModel.searchKey.observe(viewLifecycleOwner){
            musicAdapter.search(it)
        }
    }

    private fun getMusicRemote() {
        binding.progressbarMusic.show()

        lifecycleScope.launch {
            // The fetch runs on the IO dispatcher. The code after it resumes on lifecycleScope's
            // main thread, where touching the views is allowed.
            val list = withContext(Dispatchers.IO) {
                musicViewModel.getMusicOnline()
            }
            binding.progressbarMusic.gone()
            // Scrolling is stopped before the list is swapped and again 100 ms later. This keeps a
            // fling from carrying on while the insert observer scrolls to position 0.
            binding.rvMusicOnline.stopScroll()
            musicAdapter.submitList(list)

            binding.rvMusicOnline.postDelayed({
                binding.rvMusicOnline.stopScroll()
            }, 100L)
        }

    }

    private fun initRecyclerView() {
        musicAdapter = MusicOnlineNewAdapter(object : MusicOnlineNewAdapter.Interaction {
            override fun onSelected(position: Int, item: Music) {
                if (download && !item.localFile) {
                    if (!isHaveInternet()) {
                        Toast.makeText(
                            requireActivity(), R.string.please_connect,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // Reached whenever download is false, or the track is already local. In both
                    // cases the item is marked as selected.
                    musicViewModel.setMusicSelect(true, item)
                }
            }

            override fun onPause(position: Int, item: Music) {
                musicViewModel.setMusicSelect(false, item)
            }

            override fun onDownload(position: Int, item: Music) {
                lifecycleScope.launch {
                    // After the download finishes, the returned Music replaces the row at the
                    // position captured at tap time.
                    val musicDownload = musicViewModel.downloadMusic(item)
                    musicAdapter.updateItem(musicDownload, position);
                }
            }

            override fun onFavourite(position: Int, item: Music) {

                // The item's current isFavourite value decides the action: true stores the track,
                // false removes it.
                if (item.isFavourite)
                    musicViewModel.insertMusic(item)
                else musicViewModel.deleteMusic(item)
            }

            override fun onSeeMore(position: Int, item: Music) {
                showDialogDetailMusic(item)
            }

            override fun onUse(position: Int, item: Music) {
                musicViewModel.useSelect(item)
            }

        })

        binding.rvMusicOnline.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvMusicOnline.adapter=musicAdapter
        musicAdapter.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            // Every insertion, including the first submitList, jumps the list back to the top.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                binding.rvMusicOnline.scrollToPosition(0)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter stops the RecyclerView from holding it after the view is gone. The
        // detail dialog from the base class is cleared as well.
        binding.rvMusicOnline.adapter = null
        dialogMusicDetail = null
    }

    override fun onResume() {
        super.onResume()
    }

}
