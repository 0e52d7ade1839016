/*
 * Shows the saved videos on the home screen. Each row has a Glide-loaded thumbnail from the
 * video's path, its name, and a "size - duration" line. An overflow button on each row opens a
 * popup menu with delete and rename entries. The delete and edit callbacks are given to each
 * holder when it is created, while the item-click callback is passed in on every bind. The adapter
 * reads the shared videos list directly, so the caller has to send change notifications after
 * changing that list.
 */
package com.syneno.slideshow.adapter

import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syneno.slideshow.R
import com.syneno.slideshow.extention.setPreventDoubleClick
import com.syneno.slideshow.models.MyVideo
import com.syneno.slideshow.utils.FileUtils

class VideoHomeAdapter(
    val videos: ArrayList<MyVideo>,
    val onItemClick: (MyVideo) -> Unit,
    val onDelete: (MyVideo) -> Unit,
    val onEdit: (MyVideo) -> Unit
) : RecyclerView.Adapter<VideoHomeAdapter.VideoHomeViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHomeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(com.syneno.slideshow.R.layout.item_video_home, parent, false)
        // Each holder keeps lambdas that forward to the adapter's delete and edit callbacks for
        // the lifetime of the holder.
        return VideoHomeViewHolder(view, onDelete = {
            onDelete(it)
        }, onEdit = {
            onEdit(it)
        })
    }

    override fun onBindViewHolder(holder: VideoHomeViewHolder, position: Int) {
        holder.bind(videos[position], onItemClick = {
            onItemClick(it)
        })
    }


    override fun getItemCount(): Int {
        // Only the first 15 entries are shown. With 20 videos there are 15 rows; with 3 videos
        // there are 3 rows.
        return videos.size.coerceAtMost(15)
    }


    class VideoHomeViewHolder(
        private val view: View,
        val onDelete: (MyVideo) -> Unit,
        val onEdit: (MyVideo) -> Unit
    ) :
        RecyclerView.ViewHolder(view) {
        /**
         * With a null video, the click listener is cleared and the root view is hidden. Otherwise
         * the root view is made visible again, because a recycled holder may have been hidden
         * earlier.
         */
        fun bind(video: MyVideo?, onItemClick: (MyVideo) -> Unit) {
            if (video == null) {
                view.setOnClickListener(null)
                view.rootView.visibility = View.GONE

            } else {
                view.rootView.visibility = View.VISIBLE
                view.setOnClickListener {
                    onItemClick(video)
                }

                Glide.with(view.context)
                    .load(video.path)
                    .into(view.findViewById<ImageView>(R.id.iv_thumbnail))
                view.findViewById<TextView>(R.id.tv_name).text = video.name


                // The displayed size comes from FileUtils.getFileSize on the video's path. The
                // duration is appended exactly as it is stored.
                view.findViewById<TextView>(R.id.tv_info).text =
                    FileUtils.getFileSize(video.path) + " - " + video.duration

                val btnMore: View = view.findViewById(R.id.btn_more)
                // The tap goes through the project's setPreventDoubleClick extension rather than a
                // plain click listener.
                btnMore.setPreventDoubleClick {
                    showMenu(btnMore, video)
                }
            }

        }

        /**
         * Inflates menu_home_video into a MenuBuilder and shows it through MenuPopupHelper with
         * icons forced on. The popup is anchored to the whole item view, not to the button v.
         */
        private fun showMenu(v: View, video: MyVideo) {
            val menuBuilder = MenuBuilder(v.context)
            val inflater: MenuInflater = MenuInflater(v.context)
            inflater.inflate(R.menu.menu_home_video, menuBuilder)
            val optionsMenu = MenuPopupHelper(v.context, menuBuilder, view)
            optionsMenu.setForceShowIcon(true)
            menuBuilder.setCallback(object : MenuBuilder.Callback {
                override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                    // Returning true marks delete and rename as handled. Any other item id returns
                    // false.
                    return when (item.itemId) {
                        R.id.delete -> {
                            onDelete(video)
                            true
                        }

                        R.id.rename -> {
                            onEdit(video)
                            true
                        }

                        else -> false
                    }
                }


                // The interface requires this method, and no action is taken when the menu mode
                // changes.
                override fun onMenuModeChange(menu: MenuBuilder) {
                }
            })

// Display the menu
            optionsMenu.show()
        }
    }


}
