package com.syneno.slideshow.customView.recyclical.datasource

/**
 * The items a RecyclerView set up with [com.syneno.slideshow.customView.recyclical.setup] shows.
 * Changing it updates the list on screen (and its empty view).
 */
open class DataSource<IT : Any>(initialItems: List<IT> = emptyList()) {
    internal val items = ArrayList<IT>(initialItems)

    /** Set by the adapter the source is attached to; receives each change. */
    internal var listener: ChangeListener? = null

    internal interface ChangeListener {
        fun onInserted(index: Int, count: Int)
        fun onRemoved(index: Int)
        fun onChanged(index: Int)
        fun onReset()
    }

    internal val size: Int get() = items.size

    internal operator fun get(index: Int): IT = items[index]

    fun add(item: IT) {
        items.add(item)
        listener?.onInserted(items.size - 1, 1)
    }

    fun addAll(newItems: Collection<IT>) {
        if (newItems.isEmpty()) return
        val start = items.size
        items.addAll(newItems)
        listener?.onInserted(start, newItems.size)
    }

    /** Removes the first occurrence; false if the item is not there. */
    fun remove(item: IT): Boolean {
        val index = items.indexOf(item)
        if (index < 0) return false
        removeAt(index)
        return true
    }

    /** Out-of-range indexes are ignored. */
    open fun removeAt(index: Int) {
        if (index !in items.indices) return
        items.removeAt(index)
        listener?.onRemoved(index)
    }

    open fun clear() {
        items.clear()
        listener?.onReset()
    }
}

fun emptyDataSource(): DataSource<Any> = DataSource()

/** The typed form, e.g. emptyDataSource<Any>(). */
fun <IT : Any> emptyDataSource(initialCapacity: Int = 0): DataSource<IT> =
    DataSource(ArrayList(initialCapacity))

fun dataSourceOf(items: List<Any>): DataSource<Any> = DataSource(items)
