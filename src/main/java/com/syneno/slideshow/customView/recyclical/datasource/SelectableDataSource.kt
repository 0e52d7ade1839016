package com.syneno.slideshow.customView.recyclical.datasource

import java.util.Collections
import java.util.IdentityHashMap

/**
 * A [DataSource] that also remembers which of its items are selected (by identity, so removing
 * other items keeps the selection on the same objects).
 */
class SelectableDataSource<IT : Any>(initialItems: List<IT> = emptyList()) : DataSource<IT>(initialItems) {
    private val selected: MutableSet<IT> = Collections.newSetFromMap(IdentityHashMap())

    internal fun isSelectedAt(index: Int): Boolean = index in items.indices && items[index] in selected

    internal fun setSelectedAt(index: Int, select: Boolean) {
        if (index !in items.indices) return
        val changed = if (select) selected.add(items[index]) else selected.remove(items[index])
        if (changed) listener?.onChanged(index)
    }

    fun deselectAll() {
        val indexes = items.indices.filter { items[it] in selected }
        selected.clear()
        indexes.forEach { listener?.onChanged(it) }
    }

    override fun removeAt(index: Int) {
        if (index in items.indices) selected.remove(items[index])
        super.removeAt(index)
    }

    override fun clear() {
        selected.clear()
        super.clear()
    }
}

fun emptySelectableDataSource(): SelectableDataSource<Any> = SelectableDataSource()
