/*
 * Binds one saved video row: its name, a Glide thumbnail from the file path, the save date and the
 * duration. It also wires share and delete buttons that act on that item through the owning
 * YourVideoFragment.
 */
package com.syneno.slideshow.fragment.gallery

import com.bumptech.glide.Glide
import com.syneno.slideshow.dialog.DialogFactory
import com.syneno.slideshow.holder.VideoHolder
import com.syneno.slideshow.java.SharePhotorUtils
import com.syneno.slideshow.models.MyVideo
import com.syneno.slideshow.utils.setPreventDoubleClickScaleView
import java.io.File

internal class VideoHolderBinder(private val fragment : YourVideoFragment) :Function3<VideoHolder, Int, MyVideo, Unit> {
    override fun invoke(holder: VideoHolder, index: Int, item: MyVideo) {
        holder.run {
            tv_name.text = item.name
            Glide.with(fragment)
                .load(item.path)
                .into(img)
            tv_date.text = item.timeSaveVideo
            tv_time.text = item.duration
            holder.btn_share.setPreventDoubleClickScaleView(2000) {
                SharePhotorUtils.getInstance().shareVideoMore(fragment.context!!, item.path)
            }
            holder.btn_delete.setOnClickListener {
                DialogFactory.showDeleteVideo(fragment.requireContext()) {
                    val path = item.path
                    // The row is dropped from the fragment's data source and the media scan runs
                    // only if the file was actually deleted, so a failed delete leaves the list
                    // unchanged.
                    if (File(path).delete()) {
                        fragment.dataSourceImage.remove(item)
                        fragment.scanMedia(path, true)
                    }
                }
            }
        }
    }
}
