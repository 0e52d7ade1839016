/*
 * Shows GIF items in a RecyclerView, highlights the one whose id equals currentItemId, and reports
 * taps and delete presses through Interaction. Every list change goes through submitList, which
 * records the list in submitted and hands it to AsyncListDiffer. The add and remove methods build
 * their new lists from submitted, so quick successive changes are not lost while a diff runs.
 * Binding and clicks read differ.currentList, so positions follow the last finished diff.
 * Selection, by tap or setCurrentGif, changes currentItemId and redraws every row.
 */
package com.syneno.slideshow.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.syneno.slideshow.R
import com.syneno.slideshow.databinding.ItemUsingGifBinding
import com.syneno.slideshow.models.GifImage
import com.syneno.slideshow.sticker.Sticker

class GifUsingAdapter(
    private val interaction: Interaction? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows are matched by id, so an item whose fields change but whose id stays the same is
     * rebound in place rather than treated as a removal and an insert.
     */
    val DIFF_CALLBACK: DiffUtil.ItemCallback<GifImage> = object : DiffUtil.ItemCallback<GifImage>() {
        override fun areItemsTheSame(oldItem: GifImage, newItem: GifImage): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: GifImage, newItem: GifImage): Boolean {
            return oldItem == newItem
        }

    }

    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)

    /** The list last handed to the differ; currentList catches up with it once its diff finishes. */
    private var submitted: List<GifImage> = emptyList()

    /**
     * setCurrentGif(null) resets this to "0"; a row is highlighted only when its item id equals
     * this value.
     */
    private var currentItemId : String = "0"

    private var selectItem = -1

    fun getCurrentId() : String{
        return currentItemId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemUsingGifBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, interaction)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is ViewHolder -> {
                // The position indexes the differ's current list, which can lag behind submitted
                // until the pending diff completes.
                holder.bind(differ.currentList[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    fun submitList(list: List<GifImage>) {
        submitted = list
        differ.submitList(list)
    }

    /**
     * The new list is copied from the list last submitted, not from the differ's current list:
     * the diff runs asynchronously, so currentList lacks an item added a moment before.
     */
    fun submitItem(gifImage: GifImage){
        val list = arrayListOf<GifImage>()
        list.addAll(submitted)
        list.add(gifImage)
        submitList(list)
    }

    fun setCurrentGif(id: String?){
        if (id != null) {
            currentItemId = id
        } else {
            currentItemId = "0"
        }
        notifyDataSetChanged()
    }

    /**
     * For each sticker, the first item with the same id is removed, and stickers with no match are
     * skipped. The break is needed because removing during a for-each and then continuing would
     * throw ConcurrentModificationException. Example: submitted [a, b, c] with stickers [b, x]
     * gives [a, c].
     */
    fun removeGif(list: ArrayList<Sticker>){
        val imageList: MutableList<GifImage> = ArrayList(submitted)

        for (sticker in list){
            for (item in imageList){
                if (item.id.equals(sticker.id)){
                    imageList.remove(item)
                    break
                }
            }
        }

        submitList(imageList)
    }

    /**
     * Every item with this id is dropped, unlike the sticker overload, which removes only the
     * first match. A null id submits nothing.
     */
    fun removeGif(id: String?){
        if (id!= null){

            val imageList: MutableList<GifImage> = ArrayList()

            for (item in submitted) {
                if (!item.id.equals(id)) {
                    imageList.add(item)
                }
            }

            submitList(imageList)
        }
    }


    inner class ViewHolder(
        val binding: ItemUsingGifBinding,
        private val interaction: Interaction?
    ): RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GifImage): Target<Drawable> = with(itemView) {
            // The background is set in both branches because holders are recycled, so an
            // unhighlighted row must clear a previous highlight.
            if (item.id.equals(currentItemId)){
                binding.layoutItemGifUsing.setBackgroundResource(R.drawable.background_using_item)
            }
            else{
                binding.layoutItemGifUsing.setBackgroundResource(R.drawable.background_using_item_default)
            }
            // A non-empty thumbnail is loaded directly; otherwise the full path goes through a
            // custom target.
            if (item.thumbnail != null && !item.thumbnail.equals("")) {
                Glide.with(itemView).load(item.thumbnail)
                    .into(binding.imgItemGifUsing)
            } else {
                // A view target: a later load into this row's image cancels this one.
                Glide.with(itemView).load(item.path).into(object : CustomViewTarget<ImageView, Drawable>(binding.imgItemGifUsing) {
                    // On failure or clear, the view keeps whatever drawable it already shows.
                    override fun onLoadFailed(errorDrawable: Drawable?) {}
                    override fun onResourceCleared(placeholder: Drawable?) {}
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        binding.imgItemGifUsing.setImageDrawable(resource)
                    }
                })
            }
        }

        init {
            binding.root.setOnClickListener {
                // adapterPosition is negative when the holder no longer maps to an item, for
                // example during a removal, and indexing with it would throw.
                if (adapterPosition >= 0){
                    selectItem = adapterPosition

                    // The listener runs before currentItemId changes, so a call to getCurrentId
                    // inside it still returns the previous selection.
                    interaction?.onItemSelected(adapterPosition, differ.currentList[adapterPosition])

                    currentItemId = differ.currentList[adapterPosition].id

                    // A full redraw is needed so the previously highlighted row loses its
                    // background as well.
                    notifyDataSetChanged()
                }
            }

            binding.btnItemGifUsingDelete.setOnClickListener {
                if (adapterPosition >= 0) {
                    // This only reports the request; the item stays shown until removeGif or
                    // submitList is called.
                    interaction?.deleteItem(adapterPosition, differ.currentList[adapterPosition])
                }
            }
        }
    }

    interface Interaction {

        fun onItemSelected(position: Int, item: GifImage)

        fun deleteItem(position: Int, item: GifImage)
    }
}
