package com.syneno.slideshow.customView.recyclical.itemdefinition

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syneno.slideshow.customView.recyclical.RecyclicalSetup
import com.syneno.slideshow.customView.recyclical.SelectionStateProvider

/**
 * How items of one class (named by [itemClassName]) are shown: the view holder made for each row
 * ([onBind]'s creator), how a row is filled ([onBind]'s block, with the holder as receiver) and
 * what a tap on a row does ([onClick]).
 */
class RealItemDefinition<IT : Any>(
    internal val setup: RecyclicalSetup,
    val itemClassName: String
) {
    internal var viewHolderCreator: ((View) -> RecyclerView.ViewHolder)? = null
    internal var binder: ((RecyclerView.ViewHolder, Int, Any) -> Unit)? = null
    internal var clickHandler: ((SelectionStateProvider<Any>) -> Unit)? = null

    fun <VH : RecyclerView.ViewHolder> onBind(
        viewHolderCreator: (View) -> VH,
        block: VH.(index: Int, item: IT) -> Unit
    ): RealItemDefinition<IT> {
        this.viewHolderCreator = viewHolderCreator
        @Suppress("UNCHECKED_CAST")
        binder = { holder, index, item -> block(holder as VH, index, item as IT) }
        return this
    }

    /**
     * The block gets the tapped row both as receiver and as its parameter (so `item`, `it.item`
     * and the selection calls all work).
     */
    fun onClick(block: SelectionStateProvider<IT>.(SelectionStateProvider<IT>) -> Unit): RealItemDefinition<IT> {
        @Suppress("UNCHECKED_CAST")
        clickHandler = { provider ->
            val typed = provider as SelectionStateProvider<IT>
            block(typed, typed)
        }
        return this
    }
}
