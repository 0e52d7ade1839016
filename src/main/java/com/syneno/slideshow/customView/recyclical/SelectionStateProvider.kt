package com.syneno.slideshow.customView.recyclical

import com.syneno.slideshow.customView.recyclical.datasource.DataSource
import com.syneno.slideshow.customView.recyclical.datasource.SelectableDataSource

/**
 * A tapped row: its [index] and [item], and its selection in the data source (the selection calls
 * do nothing when the source is not a SelectableDataSource).
 */
class SelectionStateProvider<IT : Any> internal constructor(
    private val source: DataSource<*>,
    val index: Int,
    val item: IT
) {
    fun isSelected(): Boolean = (source as? SelectableDataSource<*>)?.isSelectedAt(index) ?: false

    fun select() {
        (source as? SelectableDataSource<*>)?.setSelectedAt(index, true)
    }

    fun deselect() {
        (source as? SelectableDataSource<*>)?.setSelectedAt(index, false)
    }

    fun toggleSelection() {
        (source as? SelectableDataSource<*>)?.setSelectedAt(index, !isSelected())
    }
}
