/*
 * Shows every PeTool value as a tappable item one fifth of the screen wide and reports taps to the
 * owner through OnItemSelected. The list is filled once at construction in enum declaration order,
 * so an item's position is its tool's ordinal. Each ViewHolder's click listener looks up the
 * tapped tool by layoutPosition, passes it to the owner, records it as selected and then rebinds
 * all items.
 */
package com.syneno.slideshow.activity.editor.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syneno.slideshow.R
import com.syneno.slideshow.activity.pickimage.ScreenUtil

/**
 * The owner decides what a tapped tool does; this adapter only keeps the selected position.
 */
class PePrimarysAdapter(private val mOnItemSelected: OnItemSelected) :
    RecyclerView.Adapter<PePrimarysAdapter.ViewHolder>() {
    private val mToolList: MutableList<PeTool> = ArrayList()

    //Position of the selected tool
    private var mSelectedTool = 0

    interface OnItemSelected {
        fun onPrimaryToolSelected(toolType: PeTool)
    }

    /**
     * label and icon hold resource ids; declaration order here is also display order, because init
     * adds values() unchanged.
     */
    enum class PeTool(val label: Int, val icon: Int) {
        FILTER(R.string.filter, R.drawable.ic_filter_new),
        ADJUSTMENT(R.string.adjustment, R.drawable.ic_adjustment),
        TEXT(R.string.text, R.drawable.ic_text),
        STICKER(R.string.sticker, R.drawable.ic_emoji),
        CROP(R.string.crop, R.drawable.ic_crop)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pe_primary_root, parent, false)
        val layoutParams: ViewGroup.LayoutParams = view.layoutParams
        //setup số item hiển thị theo chiều ngang
        layoutParams.width = (ScreenUtil.getWidthScreen(parent.context) * 0.2).toInt()
        view.layoutParams = layoutParams
        view.requestLayout()
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mPeTool = mToolList[position]
        holder.txtTool.text = holder.itemView.context.getString(mPeTool.label)
        holder.icon.setImageResource(mPeTool.icon)
    }

    override fun getItemCount(): Int {
        return mToolList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtTool: TextView = itemView.findViewById(R.id.label)
        val icon: ImageView = itemView.findViewById(R.id.icon)

        /**
         * The listener is set once per holder, not in onBindViewHolder, so it reads layoutPosition
         * at tap time to find the tool currently bound to it.
         */
        init {
            itemView.setOnClickListener {
                mOnItemSelected.onPrimaryToolSelected(mToolList[layoutPosition])
                mSelectedTool = layoutPosition
                // The callback runs before mSelectedTool changes, and every item is rebound
                // afterwards.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Filled only here, so getItemCount stays at the number of PeTool values.
     */
    init {
        mToolList.addAll(PeTool.values())
    }
}
