package com.syneno.slideshow.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syneno.slideshow.R

/**
 * Tool button of the editor's bottom bar (item_bottom_main): an icon over its label.
 */
class BottomMainHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imgIcon: ImageView = itemView.findViewById(R.id.icon)
    val txtName: TextView = itemView.findViewById(R.id.label)
}
