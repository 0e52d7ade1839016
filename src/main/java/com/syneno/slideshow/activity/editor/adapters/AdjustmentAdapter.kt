/*
 * Shows every AdjustmentItem constant as a tappable row and highlights one of them. The
 * constructor submits the whole enum list once, so the rows never change. A tap reports the item
 * through onItemClicked, then moves the shared currentPosition to that row and rebinds both the
 * old and the new row, which repaints the highlight.
 */
package com.syneno.slideshow.activity.editor.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syneno.slideshow.R
import com.syneno.slideshow.databinding.ItemAdjustmentBinding
import com.syneno.slideshow.extention.DiffUtils

class AdjustmentAdapter(
    private val onItemClicked: (it: AdjustmentItem) -> Unit,
) : ListAdapter<AdjustmentItem, AdjustmentAdapter.ViewHolder>(DiffUtils.any()) {

    /**
     * Highlighted row index, shared by all holders; starting at 0 means Brightness is selected
     * before any tap.
     */
    private var currentPosition = 0

    init {
        submitList(AdjustmentItem.values().toList())
    }

    inner class ViewHolder(private val binding: ItemAdjustmentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AdjustmentItem, position: Int) {
            with(binding) {
                val context = root.context
                // Both branches set tint, text color and dot, so a recycled holder never keeps the
                // look of the row it showed before.
                if (currentPosition != position) {
                    val textColors = context.getColor(R.color.inactive_adjust)
                    icon.imageTintList = ColorStateList.valueOf(textColors)
                    label.setTextColor(textColors)
                    selectedDot.visibility = View.GONE
                } else {
                    val textColorActive = context.getColor(R.color.active_adjust)
                    icon.imageTintList = ColorStateList.valueOf(textColorActive)
                    label.setTextColor(textColorActive)
                    selectedDot.visibility = View.VISIBLE
                }
                icon.setImageResource(item.icon)
                label.text = item.nameLocale
                root.setOnClickListener {
                    onItemClicked(item)
                    // The old index is saved before it is overwritten so both rows get rebound;
                    // moving from 0 to 3 redraws row 0 inactive and row 3 active.
                    val current = currentPosition
                    currentPosition = position
                    notifyItemChanged(current)
                    notifyItemChanged(currentPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemAdjustmentBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }
}
