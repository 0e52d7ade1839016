/*
 * Shows filter previews and keeps one FilterItem selected, readable through currentFilter. The
 * selection starts at the first item, so an empty list makes first() throw NoSuchElementException.
 * Tapping a different item updates the selection, calls itemClick, then rebinds every row so that
 * only the selected row shows its stroke. Tapping the item that is already selected does nothing.
 */
package com.syneno.slideshow.activity.editor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syneno.slideshow.R
import com.syneno.slideshow.activity.editor.feats.FilterItem
import com.syneno.slideshow.databinding.ItemPePresetBinding
import com.syneno.slideshow.extention.beGone
import com.syneno.slideshow.extention.beVisibleIf

class FiltersAdapter(
    private val filterItems: List<FilterItem>,
) : RecyclerView.Adapter<FiltersAdapter.ViewHolder>() {
    private var currentSelection: FilterItem = filterItems.first()
    var itemClick: (it: FilterItem) -> Unit = {}

    val currentFilter: FilterItem
        get() = currentSelection

    inner class ViewHolder(private val binding: ItemPePresetBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(filterItem: FilterItem) {
            val itemView = this.itemView
            binding.premiumIcon.visibility = View.GONE
            // An item without a bitmap becomes the "none" entry, showing the none label and icon
            // instead of a preview.
            if (filterItem.bitmap == null) {
                binding.transitionNameLabel.text = itemView.context.getString(R.string.none)
                binding.iconTool.beGone()
                binding.imagePreview.setImageResource(R.drawable.ic_none_theme)
                binding.strokeBg.beGone()
            } else {
                binding.transitionNameLabel.text = filterItem.filter.name
                binding.imagePreview.setImageBitmap(filterItem.bitmap)
                binding.iconTool.beVisibleIf(false)
            }
            // Runs after both branches, so stroke visibility always follows the selection and
            // overrides the beGone above.
            binding.strokeBg.beVisibleIf(currentSelection == filterItem)
            itemView.setOnClickListener {
                if (currentSelection != filterItem) {
                    currentSelection = filterItem
                    itemClick(filterItem)
                    // Every row is rebound because only the selected item is stored, not its
                    // position, so the old row cannot be targeted alone.
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemPePresetBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return filterItems.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(filterItems[position])
    }
}
