/*
 * Both checks always return false, so DiffUtil treats every submitted list as entirely new and
 * rebinds every row.
 */
package com.syneno.slideshow.fragment.template.sound.adapter

import androidx.recyclerview.widget.DiffUtil
import com.syneno.slideshow.network.model.MusicNetwork

class MusicTemplateDiffUtilCallback : DiffUtil.ItemCallback<MusicNetwork>() {
    override fun areItemsTheSame(oldItem: MusicNetwork, newItem: MusicNetwork): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: MusicNetwork, newItem: MusicNetwork): Boolean {
        return false
    }
}
