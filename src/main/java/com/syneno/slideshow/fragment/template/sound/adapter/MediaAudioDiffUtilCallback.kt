/*
 * Makes the ListAdapter diff treat no old and new audio items as matching, so each submitted list
 * rebinds every row as fresh inserts.
 */
package com.syneno.slideshow.fragment.template.sound.adapter

import androidx.recyclerview.widget.DiffUtil
import com.syneno.slideshow.models.MediaAudio

class MediaAudioDiffUtilCallback : DiffUtil.ItemCallback<MediaAudio>() {
    override fun areItemsTheSame(oldItem: MediaAudio, newItem: MediaAudio): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: MediaAudio, newItem: MediaAudio): Boolean {
        return false
    }

}
