/*
 * Lists the picked photo paths as thumbnails, with the ADD_ITEM string standing for an extra tile
 * in place of a path. Each holder sets its click listeners once and looks up its current position
 * at click time, so callbacks get the position and path as they are after any drag. Binding shows
 * the thumbnail and the edit and delete icons for a path, or only the add button for ADD_ITEM.
 */
package com.syneno.slideshow.fragment.select_image

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeAdapter
import com.syneno.slideshow.databinding.ItemPickedPhotosBinding
import java.io.File

/**
 * The picked photos, reorderable by drag, each with edit and remove buttons. The trailing
 * ADD_ITEM entry is the "add more" tile: it cannot be dragged or dropped over.
 */
class ImageSelectedAdapter(
    private val onAddClick: () -> Unit,
    private val onEditClick: (position: Int, path: String) -> Unit,
    private val onCancelClick: (position: Int) -> Unit
) : DragDropSwipeAdapter<String, ImageSelectedAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemPickedPhotosBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // dataSet is DragDropSwipeAdapter's list, which it reorders itself when a drag completes.
        holder.bind(dataSet[position])
    }

    override fun canBeDragged(item: String?, position: Int): Boolean = item != ADD_ITEM

    /**
     * Because nothing may be dropped onto the tile's slot, a dragged photo cannot take its place.
     */
    override fun canBeDroppedOver(item: String?, position: Int): Boolean = item != ADD_ITEM

    inner class ViewHolder(private val binding: ItemPickedPhotosBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are set once per holder, not per bind, so the position is read when the click
         * happens.
         */
        init {
            binding.btnAddMoreBtn.setOnClickListener { onAddClick() }
            binding.iconEdit.setOnClickListener {
                val position = bindingAdapterPosition
                // NO_POSITION, which is -1, comes up while the row is being removed or the data
                // changed before the next layout; the click is then ignored.
                if (position != RecyclerView.NO_POSITION) onEditClick(position, dataSet[position])
            }
            binding.iconDelete.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onCancelClick(position)
            }
        }

        fun bind(path: String) {
            // Matching is by string value, so a path equal to "ADD_ITEM" would also render as the
            // add tile.
            val isAdd = path == ADD_ITEM
            binding.btnAddMoreBtn.visibility = if (isAdd) View.VISIBLE else View.GONE
            binding.mediaThumb.visibility = if (isAdd) View.GONE else View.VISIBLE
            binding.iconEdit.visibility = if (isAdd) View.GONE else View.VISIBLE
            binding.iconDelete.visibility = if (isAdd) View.GONE else View.VISIBLE
            if (!isAdd) {
                // Loads the file at path through Glide, bound to itemView's lifecycle.
                Glide.with(itemView).load(File(path)).into(binding.mediaThumb)
            }
        }
    }

    companion object {
        const val ADD_ITEM = "ADD_ITEM"
    }
}
