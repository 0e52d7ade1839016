/*
 * Builds a horizontal strip of photo-filter previews and reports the user's choice through
 * onChangeEffect. At construction one sample drawable is decoded and run through every filter of
 * FilterPack. The results, with a bare FilterItem in front, fill the selectable data source that
 * the RecyclerView is bound to. A click changes currentData, rebinds the list so the highlight
 * moves, and invokes the callback. onCancel invokes it again with the original filter when the
 * selection changed, so the caller can revert the preview.
 */
package com.syneno.slideshow.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.SystemClock

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.syneno.slideshow.R
import com.syneno.slideshow.activity.editor.feats.FilterItem
import com.syneno.slideshow.common.gone
import com.syneno.slideshow.common.show
import com.syneno.slideshow.customView.recyclical.setup
import com.syneno.slideshow.customView.recyclical.datasource.SelectableDataSource
import com.syneno.slideshow.customView.recyclical.datasource.emptySelectableDataSource
import com.syneno.slideshow.holder.TranHolder
import com.syneno.slideshow.imagetovideo.VideoMaker
import com.zomato.photofilters.FilterPack
import com.zomato.photofilters.imageprocessors.Filter

import org.jetbrains.anko.backgroundColor

class MyFilterController(
    viewLifecycleOwner: LifecycleOwner,
    val context: Context,
    val recycleFrame: RecyclerView,
    private val mVideoMaker: VideoMaker?,
    val onChangeEffect: (Filter) -> Unit
) : BaseController<FilterItem>() {
    /**
     * Time of the last accepted click, in elapsedRealtime milliseconds; only canTouch reads and
     * updates it.
     */
    private var mLastClickTime: Long = 0
    private var dataSourceFrame: SelectableDataSource<Any> = emptySelectableDataSource()

    init {
        setData(FilterItem())

        // Previews are built synchronously in init, with one filter pass per pack entry on the
        // calling thread.
        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.img_filter)
        dataSourceFrame.addAll(getFilterPreviews(context, bitmap))

        // The data source is already filled with every preview before the RecyclerView is wired to
        // it.
        initRecyleTran()
    }

    private fun getFilterPreviews(context: Context, startBitmap: Bitmap): List<FilterItem> {
        val filters = FilterPack.getFilterPack(context)
        val previews: MutableList<FilterItem> = ArrayList(filters.size)
        for (filter in filters) {
            // Each filter gets its own mutable ARGB_8888 copy, so startBitmap is never altered and
            // one filter's output never feeds the next.
            val previewBitmap = startBitmap.copy(Bitmap.Config.ARGB_8888, true)
            val myBitmap = filter.processFilter(previewBitmap)
            previews.add(FilterItem(myBitmap, filter))
        }

        val res = previews.toMutableList()
        // A bare FilterItem is placed at index 0, so with N filters in the pack the list holds N +
        // 1 entries.
        res.add(0, FilterItem())
        return res
    }

    private fun initRecyleTran() {
        recycleFrame.setup {
            withDataSource(dataSourceFrame)
            withLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
            withItem<FilterItem, TranHolder>(R.layout.item_trans) {
                onBind(::TranHolder) { _, item ->

                    if (item.bitmap == null) {
                        // Entries without a bitmap show the none icon on the frame background
                        // colour; entries with a bitmap show their preview on black.
                        Glide.with(context).load(R.drawable.ic_none_theme).into(img_trans)
                        img_trans.setBackgroundColor(context.getColor(R.color.colorBgItemFrame))
                    } else {
                        Glide.with(context).load(item.bitmap).into(img_trans)
                        img_trans.setBackgroundColor(context.getColor(R.color.black))
                    }

                    // marker for the filter with an empty name
                    if (item.filter.name == "") {
                        img_none.show()
                    } else {
                        img_none.gone()
                    }

                    //txt name
                    txt_trans.text = item.filter.name ?: context.getString(R.string.none)

                    // The highlight is chosen by filter name, not by object. The else branch
                    // resets the colour to 0 because a recycled view may still carry the accent
                    // from an earlier item.
                    if (item.filter.name == currentData?.filter?.name) {
                        view_parent.backgroundColor = context.resources.getColor(R.color.colorAccent)
                    } else {
                        view_parent.backgroundColor = 0
                    }

                    // The download and pro badges of the shared item layout are hidden for every
                    // filter.
                    imgdownload.gone()
                    viewdownload.gone()
                    imgpro.gone()
                }

                onClick {
                    // Throttled clicks are dropped, and clicking the filter already selected does
                    // nothing, so the callback fires only on a real change.
                    if (!canTouch()) return@onClick
                    if (currentData?.filter != it.item.filter) {
                        currentData = it.item
                        // The whole list is rebound so that both the old and the new entry update
                        // their highlight.
                        recycleFrame.adapter?.notifyDataSetChanged()
                        onChangeEffect.invoke(it.item.filter)
                    }
                }
            }
        }
    }

    internal fun canTouch(): Boolean {
        // Example: an accepted click at 5000 ms sets the stamp. A click at 5600 ms is refused and
        // leaves the stamp unchanged, so a click at 6100 ms passes.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return false
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return true
    }

    override fun onApply() {
        super.onApply()
        recycleFrame.adapter?.notifyDataSetChanged()
    }

    override fun onCancel() {
        if(isChangeData()){
            // The original filter is read and emitted before super.onCancel() runs.
            originalData?.filter?.let { onChangeEffect.invoke(it) }
        }
        super.onCancel();
        // Rebinding moves the highlight to whatever currentData holds after the cancel.
        recycleFrame.adapter?.notifyDataSetChanged()
    }
}
