/*
 * Shows a four-column grid of GIF stickers for one category and lets the user pick or download
 * them. The category id arrives through the fragment arguments, while newInstance sets the dialog
 * view model directly on the instance. The GifViewModel is scoped to the activity, so a selection
 * or download reaches anything else observing it there. The adapter is built in onViewCreated
 * before initViewModel attaches observers, which feed lists into the adapter, end the download
 * state and pass progress to the base class.
 */
package com.syneno.slideshow.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.syneno.slideshow.R
import com.syneno.slideshow.adapter.GifChooseAdapter
import com.syneno.slideshow.databinding.FragmentChooseGifBinding
import com.syneno.slideshow.fragment.music.MusicBaseFragment
import com.syneno.slideshow.java.PhotorTool
import com.syneno.slideshow.models.GifSticker
import com.syneno.slideshow.viewmodel.DialogViewModel
import com.syneno.slideshow.viewmodel.GifViewModel

class GifChooseFragment : MusicBaseFragment() {
    companion object {
        @JvmStatic
        private var CATEGORY_ID = "category_id"

        /**
         * The category id goes into the arguments Bundle so onCreate can read it back, while
         * dialogViewModel is only held in the field.
         */
        fun newInstance(categoryId: String, dialogViewModel: DialogViewModel): GifChooseFragment {
            val fragment = GifChooseFragment()
            fragment.dialogViewModel = dialogViewModel
            val args = Bundle()
            args.putString(CATEGORY_ID, categoryId)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentChooseGifBinding

    private var categoryId = ""

    private lateinit var gifViewModel: GifViewModel

    /**
     * Null unless newInstance set it, and passed unchanged to showDialogDownload.
     */
    private var dialogViewModel: DialogViewModel? = null

    private lateinit var gifChooseAdapter: GifChooseAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            categoryId = it.getString(CATEGORY_ID, "")
        }
        // Scoped to the activity rather than this fragment, so every fragment in the same activity
        // shares one GifViewModel and its LiveData.
        gifViewModel = ViewModelProvider(activity as FragmentActivity).get(GifViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChooseGifBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so gifChooseAdapter is already initialized when the list
        // observer first calls submitList.
        initViewModel()
    }

    private fun initViewModel() {
        Log.d("testGif", categoryId)
        gifViewModel.getListGif(categoryId).observe(viewLifecycleOwner) {
            // The error text shows only when the list is empty and there is no network, so an
            // empty list while online keeps it hidden.
            if (it.isEmpty() && !PhotorTool.haveNetworkConnection(context)) {
                binding.tvChooseGifError.visibility = View.VISIBLE
            } else {
                binding.tvChooseGifError.visibility = View.GONE
            }
            Log.d("testGif6", categoryId + " - " + it.size)
            // Every list update also ends the download state that onDownload started.
            hideDownload()
            gifChooseAdapter.submitList(it)
        }
        // The data request comes after the list observer is attached, so the result reaches it.
        gifViewModel.getDataGif(categoryId)
        gifViewModel.progress.observe(viewLifecycleOwner) {
            setProgress(it)
        }
    }

    private fun initRecyclerView() {
        gifChooseAdapter = GifChooseAdapter(object : GifChooseAdapter.Interaction {
            override fun onItemSelected(position: Int, item: GifSticker) {
                gifViewModel.setChooseGif(item)
            }

            override fun onDownload(position: Int, item: GifSticker) {
                // Without a connection only a short toast appears, and no dialog or download
                // starts.
                if (PhotorTool.haveNetworkConnection(context)) {
                    showDialogDownload(dialogViewModel)
                    gifViewModel.downloadMusic(item, categoryId)
                } else {
                    val text = getString(R.string.please_connect)
                    val duration = Toast.LENGTH_SHORT
                    val toast = Toast.makeText(requireActivity(), text, duration)
                    toast.show()
                }
            }
        })
        binding.rvChooseGif.layoutManager =
            GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        binding.rvChooseGif.adapter = gifChooseAdapter

    }
}
