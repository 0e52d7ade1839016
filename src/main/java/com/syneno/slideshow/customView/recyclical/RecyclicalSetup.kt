/*
 * Collects a data source, layout manager, empty view and item definitions in RecyclicalSetup while
 * the caller's block runs, then attach builds a RecyclicalAdapter from them. The adapter sets
 * itself as the source's listener and turns the source's change callbacks into RecyclerView
 * notifications and empty-view updates. It uses the definition matched to each item's class to
 * create, bind and click-wire rows.
 */
package com.syneno.slideshow.customView.recyclical

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syneno.slideshow.customView.recyclical.datasource.DataSource
import com.syneno.slideshow.customView.recyclical.itemdefinition.RealItemDefinition

/**
 * A small DSL over RecyclerView:
 * ```
 * recyclerView.setup {
 *     withDataSource(source)
 *     withLayoutManager(LinearLayoutManager(context))      // optional, vertical list by default
 *     withEmptyView(view or R.layout.x)                     // optional, shown while source is empty
 *     withItem<Item, Holder>(R.layout.row) {
 *         onBind(::Holder) { index, item -> ... }           // receiver: the holder
 *         onClick { item, select(), toggleSelection() ... }
 *     }
 * }
 * ```
 * Rows are matched to item definitions by the item's class (or a superclass).
 */
fun RecyclerView.setup(block: RecyclicalSetup.() -> Unit): RecyclicalSetup {
    val setup = RecyclicalSetup(this)
    setup.block()
    // Runs after the block so every with* call is seen. The adapter takes a copy of the
    // definitions and the current source and empty view, so later calls on the returned setup do
    // not reach it.
    setup.attach()
    return setup
}

/** Same as the member withItem (for callers that import it). */
inline fun <reified IT : Any, VH : RecyclerView.ViewHolder> RecyclicalSetup.withItem(
    @LayoutRes layoutRes: Int,
    noinline block: RealItemDefinition<IT>.() -> Unit
): RecyclicalSetup = withItem<IT, VH>(layoutRes, block)

class RecyclicalSetup internal constructor(private val recyclerView: RecyclerView) {
    // With no withDataSource call the list starts with this empty source and shows no rows.
    private var source: DataSource<*> = DataSource<Any>()
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var emptyView: View? = null
    @LayoutRes
    private var emptyLayoutRes: Int = 0
    // Keyed by item class name. Registering a class again replaces its layout and definition but
    // keeps its first insertion position, and that position fixes its view type.
    internal val definitions = LinkedHashMap<String, Pair<Int, RealItemDefinition<*>>>()

    fun withDataSource(dataSource: DataSource<*>): RecyclicalSetup {
        source = dataSource
        return this
    }

    fun withLayoutManager(layoutManager: RecyclerView.LayoutManager): RecyclicalSetup {
        this.layoutManager = layoutManager
        return this
    }

    fun withEmptyView(view: View): RecyclicalSetup {
        emptyView = view
        return this
    }

    /** The layout is inflated next to the RecyclerView (into its parent). */
    fun withEmptyView(@LayoutRes layoutRes: Int): RecyclicalSetup {
        emptyLayoutRes = layoutRes
        return this
    }

    inline fun <reified IT : Any, VH : RecyclerView.ViewHolder> withItem(
        @LayoutRes layoutRes: Int,
        noinline block: RealItemDefinition<IT>.() -> Unit
    ): RecyclicalSetup {
        // The reified IT supplies the runtime class name that getItemViewType compares against.
        val definition = RealItemDefinition<IT>(this, IT::class.java.name)
        definition.block()
        return registerItemDefinition(definition.itemClassName, layoutRes, definition)
    }

    fun registerItemDefinition(
        itemClassName: String,
        @LayoutRes layoutRes: Int,
        definition: RealItemDefinition<*>
    ): RecyclicalSetup {
        definitions[itemClassName] = layoutRes to definition
        return this
    }

    internal fun attach() {
        // An explicit view wins over a layout resource. The inflated view goes right after the
        // RecyclerView in its parent, and nothing is inflated if the RecyclerView has no ViewGroup
        // parent yet.
        if (emptyView == null && emptyLayoutRes != 0) {
            (recyclerView.parent as? ViewGroup)?.let { parent ->
                val view = LayoutInflater.from(recyclerView.context).inflate(emptyLayoutRes, parent, false)
                parent.addView(view, parent.indexOfChild(recyclerView) + 1)
                emptyView = view
            }
        }
        // Order of precedence: the manager from withLayoutManager, then one already set on the
        // view, then a vertical LinearLayoutManager.
        recyclerView.layoutManager = layoutManager
            ?: recyclerView.layoutManager
            ?: LinearLayoutManager(recyclerView.context)
        // The list's order numbers the view types: an item's view type is the index of its
        // definition in this list.
        recyclerView.adapter = RecyclicalAdapter(source, definitions.values.toList(), emptyView)
    }
}

internal class RecyclicalAdapter(
    private val source: DataSource<*>,
    private val definitions: List<Pair<Int, RealItemDefinition<*>>>,
    private val emptyView: View?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataSource.ChangeListener {

    init {
        // The source holds one listener, so this replaces any adapter attached to it earlier.
        source.listener = this
        updateEmptyView()
    }

    override fun getItemCount(): Int = source.size

    override fun getItemViewType(position: Int): Int {
        // For a String item the loop tries java.lang.String, then java.lang.Object, so a
        // definition for Any catches every class without its own.
        var type: Class<*>? = source[position].javaClass
        while (type != null) {
            val index = definitions.indexOfFirst { it.second.itemClassName == type!!.name }
            if (index >= 0) return index
            type = type.superclass
        }
        // Reached when neither the class nor any superclass has a definition; interfaces are not
        // searched.
        throw IllegalStateException("No item definition for ${source[position].javaClass.name}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val (layoutRes, definition) = definitions[viewType]
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        val creator = definition.viewHolderCreator
            ?: throw IllegalStateException("onBind was not called for ${definition.itemClassName}")
        val holder = creator(view)
        view.setOnClickListener {
            // The position is read per tap because holders are recycled. NO_POSITION during a
            // pending update, and positions past the end after removals, are dropped.
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION || position >= source.size) return@setOnClickListener
            definition.clickHandler?.invoke(SelectionStateProvider(source, position, source[position]))
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's view type points back to the definition that created it.
        definitions[holder.itemViewType].second.binder?.invoke(holder, position, source[position])
    }

    private fun updateEmptyView() {
        emptyView?.visibility = if (source.size == 0) View.VISIBLE else View.GONE
    }

    override fun onInserted(index: Int, count: Int) {
        notifyItemRangeInserted(index, count)
        updateEmptyView()
    }

    override fun onRemoved(index: Int) {
        notifyItemRemoved(index)
        updateEmptyView()
    }

    override fun onChanged(index: Int) {
        // The empty view is left alone because a change keeps the count.
        notifyItemChanged(index)
    }

    override fun onReset() {
        // After a reset any row may differ, so every row is rebound.
        notifyDataSetChanged()
        updateEmptyView()
    }
}
