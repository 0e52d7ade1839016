/*
 * Shows an ordered list of image paths in a horizontal RecyclerView, where items can be dragged to
 * reorder or removed, and calls onUpdate after each change. setListImage must come first: it
 * copies the input into a working list and a snapshot and, the first time, builds the adapter and
 * drag helper. onApply makes the working list the new snapshot, while onCancel puts the snapshot
 * back when the two differ. actionApplyNewImage hands the working list to a NewPhotoInterface.
 */
package com.syneno.slideshow.components

import android.content.Context
import android.widget.Toast

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.syneno.slideshow.R
import com.syneno.slideshow.java.ItemDragAdapterNew

class MyListImageController(
    private val context: Context?,
    private val recyclerView: RecyclerView?,
    private val onUpdate: () -> Unit
) {
    private var mAdapter: ItemDragAdapterNew? = null
    /**
     * Working list handed to the adapter; originalImage is a separate copy, so edits here never
     * change the snapshot or the caller's list.
     */
    private var listImage = ArrayList<String>()
    private var originalImage = ArrayList<String>()

    private val dragListener = object : OnItemDragListener {
        override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            // Only the end of a drag reports a change; start and moving events are ignored.
            onUpdate.invoke()
        }

        override fun onItemDragMoving(
            source: RecyclerView.ViewHolder,
            from: Int,
            target: RecyclerView.ViewHolder,
            to: Int
        ) {
        }

        override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {}

    }

    fun setListImage(listImage1: ArrayList<String>) {
        listImage = ArrayList(listImage1)
        originalImage = ArrayList(listImage1)

        // The adapter, delete handler and touch helper are built only when the view has no adapter
        // yet; later calls just push the new list into the existing adapter.
        if (recyclerView?.adapter == null) {
            recyclerView?.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            mAdapter = ItemDragAdapterNew(context, listImage)
            mAdapter?.setOnClickRemoveItemListener { position ->
                if (listImage.size > 2) {
                    listImage.removeAt(position)
                    mAdapter?.notifyDataSetChanged()
                    onUpdate.invoke()
                } else {
                    Toast.makeText(
                        context,
                        context?.getString(R.string.have_2_photo),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            val callback = ItemDragAndSwipeCallback(mAdapter)
            val helper = ItemTouchHelper(callback)
            helper.attachToRecyclerView(recyclerView)
            // The helper wraps the adapter in ItemDragAndSwipeCallback and is attached to the view
            // before dragging is enabled on the adapter.
            mAdapter?.enableDragItem(helper)

            mAdapter?.setOnItemDragListener(dragListener)

            recyclerView?.adapter = mAdapter
        } else {
            mAdapter?.setNewData(listImage)
        }
    }

    fun addNewImage(list:ArrayList<String>) {
        // New paths are passed straight to the adapter, and originalImage is not touched here.
        mAdapter?.addData(list)
        onUpdate.invoke()
    }

    fun actionApplyNewImage(newPhotoInterface: NewPhotoInterface?) {
        newPhotoInterface?.onHaveNewPhoto(listImage)
    }

    fun onApply() {
       // A copy is stored so later edits to listImage do not reach the snapshot.
       originalImage = ArrayList(listImage)
    }

    fun onCancel() {
        if(needToUpdate()){
            // A fresh copy of the snapshot becomes the working list and is given to the adapter,
            // then onUpdate reports the restored order.
            listImage = ArrayList(originalImage)
            mAdapter?.setNewData(listImage)
            mAdapter?.notifyDataSetChanged()
            onUpdate.invoke()
        }
    }

    private fun needToUpdate(): Boolean {
        // Sizes are checked first so the indexed loop cannot run past listImage. Paths are then
        // compared in order, so [a, b] against [b, a] differs at index 0.
        if(originalImage.size  != listImage.size) return true
        originalImage.forEachIndexed { index, s ->
            if(s != listImage[index] ) return true
        }
        return false
    }

    interface NewPhotoInterface {
        fun onHaveNewPhoto(listImage: ArrayList<String>)
    }
}
