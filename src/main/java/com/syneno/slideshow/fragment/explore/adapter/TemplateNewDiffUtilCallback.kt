package com.syneno.slideshow.fragment.explore.adapter

import androidx.recyclerview.widget.DiffUtil
import com.syneno.slideshow.network.model.TemplateNetwork

/**
 * Templates are the same item when their ids match. A changed template is rebound in place with
 * the MessInfor payload rather than redrawn as a new row.
 */
class TemplateNewDiffUtilCallback : DiffUtil.ItemCallback<TemplateNetwork>() {
    override fun areItemsTheSame(oldItem: TemplateNetwork, newItem: TemplateNetwork): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: TemplateNetwork, newItem: TemplateNetwork): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: TemplateNetwork, newItem: TemplateNetwork): Any {
        return TemplateNewAdapter.MessInfor()
    }
}
