/*
 * Shows template rows in a RecyclerView diffed by TemplateNewDiffUtilCallback and loads each
 * preview with Glide. Every bind reports the row position through onUpdateList. A tap passes the
 * whole current list and the tapped position to clickListener. A MessInfor payload triggers a
 * rebind of a changed row.
 */
package com.syneno.slideshow.fragment.explore.adapter

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syneno.slideshow.R
import com.syneno.slideshow.databinding.ItemTemplateNewBinding
import com.syneno.slideshow.network.model.TemplateNetwork

class TemplateNewAdapter(
    private val onUpdateList: (Int) -> Unit,
    private val clickListener: (List<TemplateNetwork>, Int) -> Unit
) : ListAdapter<TemplateNetwork, RecyclerView.ViewHolder>(TemplateNewDiffUtilCallback()) {
    /**
     * This field is held by the adapter rather than by each ViewHolder, so the four-second lock
     * applies across all rows; it is null until the first accepted touch.
     */
    private var mLastClickTime: Long? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_template_new, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(currentList[position], onUpdateList, false)
    }

    /**
     * With no payloads, the super call falls back to the two-argument onBindViewHolder for a full
     * bind; payloads without a MessInfor leave the row untouched.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Partial rebind only when a MessInfor payload is present
            if (payloads.any { it is TemplateNewAdapter.MessInfor }) {
                (holder as TemplateNewAdapter.ViewHolder).bind(
                    currentList[position],
                    onUpdateList,
                    true
                )
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding = ItemTemplateNewBinding.bind(itemView)

        // Allows at most one touch every 4 seconds
        private fun canTouch(): Boolean {

            val last = mLastClickTime
            // Example: an accepted touch at 10000 ms and another at 13000 ms differ by 3000, so
            // the second is refused. Refused touches do not move the timestamp, so the window
            // counts from the last accepted one.
            if (last != null && SystemClock.elapsedRealtime() - last < 4000) {
                return false
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            return true
        }

        fun bind(item: TemplateNetwork, onUpdateList: (Int) -> Unit, isUpdate: Boolean) {
            // absoluteAdapterPosition is read when the click happens, not when the row was bound.
            itemView.setOnClickListener { if (canTouch()) clickListener(currentList, absoluteAdapterPosition) }
            Glide.with(itemView.context).load(item.urlPreview).into(binding.ivThumb)
            binding.tvName.text = item.name
            binding.tvDuration.text = item.duration
            binding.tvCountImage.text = item.countImage.toString()
            // Runs on every bind, full or partial.
            onUpdateList(absoluteAdapterPosition)

        }
    }

    /**
     * Carries no data; only its type is checked in the payload branch.
     */
    class MessInfor {}
}
