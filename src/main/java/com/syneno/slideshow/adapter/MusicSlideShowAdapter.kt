/*
 * Shows a list of music tracks with their names and formatted durations, and marks one of them as
 * selected. A tap on a row reports the track through onClick, stores it in select and redraws
 * every row. The selected row then shows its name in the accent color and hides its delete icon.
 * On every other row, the delete icon reports its track through onDelete. Items are compared for
 * diffing by plain equality.
 */
package com.syneno.slideshow.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syneno.slideshow.R
import com.syneno.slideshow.models.music.Music
import com.syneno.slideshow.utils.TimeUtils

class MusicSlideShowAdapter(
    val onClick: (Music) -> Unit,
    val onDelete: (Music) -> Unit
) :
    ListAdapter<Music, MusicSlideShowAdapter.ViewHolder>(MyDiffUtil()) {
    /**
     * Each bound item is compared with this value using ==. Null means no row is highlighted.
     */
    var select: Music? = null;

    /**
     * Both checks use the same equality, so a pair that counts as the same item always counts as
     * unchanged too.
     */
    class MyDiffUtil : DiffUtil.ItemCallback<Music>() {
        override fun areItemsTheSame(oldItem: Music, newItem: Music): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Music, newItem: Music): Boolean {
            return oldItem == newItem
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_music_slide, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }


    inner class ViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {
        fun bind(item: Music, position: Int) {
            val tvName = view.findViewById<TextView>(R.id.tv_name)
            val tvDuration = view.findViewById<TextView>(R.id.tv_duration)
            val ivDelete = view.findViewById<ImageView>(R.id.iv_delete)
            // This value is taken at bind time. The delete listener below uses this snapshot, not
            // the current select.
            val isChecked = item == select

            tvName.text = item.name
            tvName.setTextColor(
                if (isChecked) view.context.resources.getColor(R.color.colorAccent) else view.context.resources.getColor(
                    R.color.white
                )
            )
            ivDelete.visibility = if (item == select) View.GONE else View.VISIBLE

            tvDuration.text = TimeUtils.formatDuration(item.duration.toLong())

            // onClick runs before select is updated, so the callback still sees the previous
            // selection in select. A full redraw is used because both the old and the new selected
            // rows need a new color and icon visibility.
            view.setOnClickListener {
                onClick(item)
                select = item
                notifyDataSetChanged()

            }
            ivDelete.setOnClickListener {
                // The icon is already GONE when the row is checked, so this guard only matters if
                // the visibility was not applied.
                if (!isChecked) {
                    onDelete(item)
                }
            }
        }

    }
}
