/*
 * Binds GifSticker items into a ListAdapter grid. bind loads each item's path with Glide and shows
 * the download button only for asset paths. A click sends the item to onItemSelected or onDownload
 * by the same isDownloaded test.
 */
package com.syneno.slideshow.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syneno.slideshow.databinding.ItemGifBinding
import com.syneno.slideshow.models.GifSticker

/**
 * Grid of GIF stickers. A sticker still inside the app's assets shows the download mark and a
 * tap asks to download it; a tap on a downloaded one selects it.
 */
class GifChooseAdapter(
    private val interaction: Interaction? = null
) : ListAdapter<GifSticker, GifChooseAdapter.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemGifBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ItemGifBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Set once per holder; it reads the adapter position at click time, so it stays right
         * after the list changes.
         */
        init {
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                // NO_POSITION means the row is being removed or is not laid out yet; the click is
                // ignored.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getItem(position)
                if (isDownloaded(item)) {
                    interaction?.onItemSelected(position, item)
                } else {
                    interaction?.onDownload(position, item)
                }
            }
        }

        fun bind(item: GifSticker) {
            Glide.with(itemView).load(item.path).into(binding.imgItemGif)
            binding.btnItemGifDownload.visibility = if (isDownloaded(item)) View.GONE else View.VISIBLE
            // The pro badge is hidden for every item.
            binding.btnItemGifPro.visibility = View.GONE
        }
    }

    private fun isDownloaded(item: GifSticker) = !item.path.startsWith(ASSET_URI)

    interface Interaction {
        fun onItemSelected(position: Int, item: GifSticker)
        fun onDownload(position: Int, item: GifSticker)
    }

    companion object {
        private const val ASSET_URI = "file:///android_asset/"

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GifSticker>() {
            override fun areItemsTheSame(oldItem: GifSticker, newItem: GifSticker): Boolean {
                // Matching by nameAsset lets a sticker whose path changes after download be
                // updated in place, not replaced.
                return oldItem.nameAsset == newItem.nameAsset
            }

            override fun areContentsTheSame(oldItem: GifSticker, newItem: GifSticker): Boolean {
                // Uses GifSticker's equals to decide whether the row must be rebound.
                return oldItem == newItem
            }
        }
    }
}
