/*
 * Lists text overlays, showing each one's text and its start–end time range. Each row has an edit
 * icon and a delete icon, and both report the row's position to the current TextChooseListener.
 * The listener can be replaced or cleared with setListener. While it is null, taps on the icons do
 * nothing. Each holder looks up its views once, in its init block.
 */
package com.syneno.slideshow.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.syneno.slideshow.R
import com.syneno.slideshow.imagetovideo.DecorText
import com.syneno.slideshow.utils.TimeUtils

class TextChooseAdapter(
    context: Context,
    data: List<DecorText>,
    private var listener: TextChooseListener?
) : BaseAdapter<DecorText, TextChooseAdapter.TextChooseHolder>(
    context,
    data
) {

    fun setListener(listener: TextChooseListener?) {
        this.listener = listener
    }

    /**
     * The click lambdas capture the position of this bind, so the listener receives that index
     * into data.
     */
    override fun onBindViewHolder(holder: TextChooseHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val text = data[position]
        holder.bindData(text)
        holder.ivEdit.setOnClickListener {
            if (listener != null) {
                listener!!.onEdit(position)
            }
        }
        holder.ivDel.setOnClickListener {
            if (listener != null) {
                listener!!.onDelete(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextChooseHolder {
        val view = layoutInflater.inflate(R.layout.item_add_text, parent, false)
        return TextChooseHolder(view)
    }

    inner class TextChooseHolder(itemView: View) : BaseViewHolder<DecorText>(itemView) {
        var tvName: TextView
        var tvTime: TextView
        var ivEdit: ImageView
        var ivDel: ImageView
        /**
         * The start and end times are truncated to Int before conversion. The text becomes
         * something like "<start> - <end>".
         */
        override fun bindData(text: DecorText) {
            tvName.text = text.text
            tvTime.text =
                TimeUtils.convertTime(text.startTime.toInt()) + " - " + TimeUtils.convertTime(text.endTime.toInt())
        }

        private fun convertTime(time: Int): String {
            val minutes = time / 60
            val seconds = time % 60
            return String.format("%d:%02d", minutes, seconds)
        }

        /**
         * The four view fields are declared without initializers and must be assigned here, before
         * bindData reads them.
         */
        init {
            tvName = itemView.findViewById(R.id.tv_name)
            tvTime = itemView.findViewById(R.id.tv_time)
            ivEdit = itemView.findViewById(R.id.iv_edit)
            ivDel = itemView.findViewById(R.id.iv_delete)
        }
    }
}
