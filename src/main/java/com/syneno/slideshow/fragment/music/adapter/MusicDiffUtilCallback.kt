package com.syneno.slideshow.fragment.music.adapter

import androidx.recyclerview.widget.DiffUtil
import com.syneno.slideshow.models.music.Music

/**
 * Tracks are the same item when name and audio source match; a changed download or favourite
 * state is a content change, rebound with the InfoMessageChanged payload.
 */
class MusicDiffUtilCallback : DiffUtil.ItemCallback<Music>() {
    override fun areItemsTheSame(oldItem: Music, newItem: Music): Boolean {
        return oldItem.name == newItem.name && oldItem.audio == newItem.audio
    }

    override fun areContentsTheSame(oldItem: Music, newItem: Music): Boolean {
        return oldItem.localFile == newItem.localFile &&
            oldItem.isFavourite == newItem.isFavourite &&
            oldItem.duration == newItem.duration
    }

    override fun getChangePayload(oldItem: Music, newItem: Music): Any {
        return MusicOnlineAdapter.InfoMessageChanged()
    }
}
