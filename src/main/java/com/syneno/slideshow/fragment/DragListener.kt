/*
 * Reacts to drag-to-reorder in the fragment's list, ignoring drag start and moves and refreshing
 * the adapter once a drag ends.
 */
package com.syneno.slideshow.fragment

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener

class DragListener(private val fragment: BackgroundFragment) : OnItemDragListener {

    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
    }

    override fun onItemDragMoving(
        source: RecyclerView.ViewHolder?,
        from: Int,
        target: RecyclerView.ViewHolder?,
        to: Int
    ) {
    }

    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        // A full refresh rebinds every row to its new position; mAdapter must already be set.
        fragment.mAdapter!!.notifyDataSetChanged()
    }

}
