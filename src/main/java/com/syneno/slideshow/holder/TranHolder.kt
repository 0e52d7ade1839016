package com.syneno.slideshow.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syneno.slideshow.R

/**
 * Row of item_trans: a theme, filter or transition thumbnail with its name, none/pro marks and
 * download state.
 */
class TranHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val view_parent: View = itemView.findViewById(R.id.view_parent)
    val img_trans: ImageView = itemView.findViewById(R.id.img_trans)
    val img_none: ImageView = itemView.findViewById(R.id.img_none)
    val txt_trans: TextView = itemView.findViewById(R.id.txt_trans)
    val imgdownload: ImageView = itemView.findViewById(R.id.img_download)
    val viewdownload: View = itemView.findViewById(R.id.view_download)
    val imgpro: ImageView = itemView.findViewById(R.id.img_pro)
}
