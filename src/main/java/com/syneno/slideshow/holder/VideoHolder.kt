/*
 * Looks up each view of the row once, when the holder is built, so every bind reuses these fields
 * instead of searching the view tree.
 */
package com.syneno.slideshow.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syneno.slideshow.R

/**
 * Row of item_video_saved: a saved video with thumbnail, name, date, duration, share and delete.
 */
class VideoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Each lookup is assigned to a non-null type, so a row layout missing any of these ids fails
     * as soon as the holder is constructed.
     */
    val img: ImageView = itemView.findViewById(R.id.img_main)
    val tv_name: TextView = itemView.findViewById(R.id.tv_name)
    val tv_date: TextView = itemView.findViewById(R.id.tv_date)
    val tv_time: TextView = itemView.findViewById(R.id.tv_time)
    val btn_share: ImageView = itemView.findViewById(R.id.btn_share)
    val btn_delete: ImageView = itemView.findViewById(R.id.btn_delete)
}
