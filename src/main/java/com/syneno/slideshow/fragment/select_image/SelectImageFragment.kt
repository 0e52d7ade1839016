/*
 * Shows the photos passed in the arguments as a draggable grid where the user can add more,
 * replace one through the editor activity, or remove one, then hands the final list to a callback.
 * initData copies the paths into data and appends a placeholder tile, so until Done is pressed
 * data holds one more entry than there are real photos. Each change (editor result, added photos,
 * cancel) edits data and sets isEdit, which makes back ask for confirmation. Without
 * setListPhotoInterface, Done pops the fragment and the list is dropped.
 */
package com.syneno.slideshow.fragment.select_image

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.syneno.slideshow.R
import com.syneno.slideshow.activity.editor.EditActivity
import com.syneno.slideshow.databinding.FragmentSelectImageBinding
import com.syneno.slideshow.dialog.DialogFactory
import com.syneno.slideshow.extention.setPreventDoubleClick
import com.syneno.slideshow.fragment.BackgroundFragment
import com.syneno.slideshow.fragment.MySupportFragment

class SelectImageFragment(images: List<String> = emptyList()) : MySupportFragment() {
    // The photos go in the arguments, so a fragment the system recreates keeps them.
    init { arguments = bundleOf("images" to ArrayList(images)) }
    /**
     * Read from the arguments on every access, and an empty list if the key is missing.
     */
    val images: List<String> get() = requireArguments().getStringArrayList("images").orEmpty()
    lateinit var binding: FragmentSelectImageBinding

    /**
     * Receives the chosen paths with the placeholder already removed.
     */
    var callback: ((ArrayList<String>) -> Unit)? = null
    /**
     * Set when the picker opens so that its result is applied once; a later delivery is ignored
     * until Add is tapped again.
     */
    var isAddData = false
    /**
     * Becomes true once the list has changed, and makes back show the exit dialog.
     */
    var isEdit = false

    val data = mutableListOf<String>()

    private val photoEditorLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.data
            // The returned path replaces the entry the user chose to edit, at indexEdit.
            uri?.path?.let { path ->
                data[indexEdit] = path
                val adapter = binding.pickedPhotos.adapter as? ImageSelectedAdapter
                adapter?.let {
                    it.dataSet = data
                    it.notifyDataSetChanged()
                }
                isEdit = true
            }
        }
    }
    /**
     * Stays -1 until editImage runs, which must happen before the editor result arrives because
     * the handler writes data[indexEdit].
     */
    var indexEdit = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Firebase.analytics.logEvent("scPickedPhoto_Show", bundleOf())

        initData()
        setUpRecyclerView()
        binding.doneBtn.setPreventDoubleClick {
            onFinishEdit()
        }
        binding.navButton.setPreventDoubleClick {
            onBackPressedSupport()
        }

        showAdsBanner()
    }


    private fun initData() {
        data.clear()
        data.addAll(images)
        // Trailing placeholder entry rendered as the "add more" tile
        data.add("ADD_ITEM")
    }

    private fun setUpRecyclerView() {
        binding.pickedPhotos.apply {
            // The cancel handler removes the row through the view's removeItem, then removes the
            // same position from data.
            val adapter = ImageSelectedAdapter(
                onAddClick = {
                    Firebase.analytics.logEvent("scPickedPhoto_MoreImage_Click", bundleOf())
                    addNewImages()
                },
                onEditClick = { position, path ->
                    Firebase.analytics.logEvent("scPickedPhoto_editPhoto_Click", bundleOf())
                    if (data.size <= 2) {
                        // data counts the placeholder, so a size of 2 means one real photo;
                        // editing needs at least three entries, for example two photos plus the
                        // tile.
                        Toast.makeText(this@SelectImageFragment.context, R.string.have_2_photo, Toast.LENGTH_SHORT).show()
                    } else {
                        editImage(position, path)
                    }
                },
                onCancelClick = { position ->
                    Firebase.analytics.logEvent("scPickedPhoto_CancelPhoto_Click", bundleOf())
                    removeItem(position)
                    this@SelectImageFragment.data.removeAt(position)
                    this@SelectImageFragment.isEdit = true
                }
            )
            this.adapter = adapter
            setLongPressToStartDragging(true)
            adapter.dataSet = data

            this.orientation =
                DragDropSwipeRecyclerView.ListOrientation.GRID_LIST_WITH_VERTICAL_SWIPING
        }
    }

    private fun editImage(index: Int, path: String) {
        indexEdit = index
        EditActivity.start(photoEditorLauncher, requireActivity(), "file://$path")
    }


    private fun addNewImages() {
        isAddData = true
        val fragment = BackgroundFragment(2)
        fragment.setListPhotoInterface(object : BackgroundFragment.ListPhotoInterface {
            override fun onAddNewImage(list: ArrayList<String>) {
                if (isAddData) {
                    isEdit = true
                    isAddData = false
                    // New photos go before the placeholder so it stays last: [a, b, ADD_ITEM] with
                    // x, y added at index 2 becomes [a, b, x, y, ADD_ITEM].
                    data.addAll(data.size - 1, list)
                    val adapter = binding.pickedPhotos.adapter as? ImageSelectedAdapter
                    adapter?.let {
                        it.dataSet = data
                        it.notifyDataSetChanged()
                    }
                }
            }
        })
        start(fragment)
    }

    fun setListPhotoInterface(callback: (ArrayList<String>) -> Unit) {
        this.callback = callback
    }

    private fun onFinishEdit() {
        Firebase.analytics.logEvent("scPickedPhoto_Continue_Click", bundleOf())

        // Drops the trailing placeholder, which relies on initData having appended it.
        data.removeLast()
        // A new ArrayList is passed, so the receiver does not hold this fragment's list.
        callback?.invoke(ArrayList(data))
        pop()
    }

    private fun showAdsBanner() {
        // Only empties the banner container and logs an event; nothing is loaded into it here.
        binding.adView.removeAllViews()
        Firebase.analytics.logEvent("scSelectedPhoto_Banner", bundleOf())
    }

    override fun onBackPressedSupport(): Boolean {
        Firebase.analytics.logEvent("scPickedPhoto_Back_Click", bundleOf())
        if (isEdit) {
            // The first handler does nothing, which leaves the user on this screen, and the second
            // pops the fragment.
            DialogFactory.showExitSelectImage(requireContext(),
                {},
                {
                    pop()
                })
        } else {
            pop()
        }

        // Back is reported as handled in both branches, so the fragment itself decides when to
        // pop.
        return true
    }

}
