/*
 * Shows a horizontal list of GIF themes and lets the user pick one as the current effect. The
 * built-in frames are listed first, and online themes are added later. On construction it fills
 * the data source, sets the first built-in frame as data, binds the list, and then asks the view
 * model for online themes, which are added when they arrive. A tap on a theme that is not on disk
 * downloads it and picks it only when the download succeeds; a tap on a local theme picks it
 * directly. Picking sets the theme path, redraws the list and passes the theme to onChangeEffect.
 */
package com.syneno.slideshow.components

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syneno.slideshow.R
import com.syneno.slideshow.common.MyData
import com.syneno.slideshow.common.gone
import com.syneno.slideshow.common.show
import com.syneno.slideshow.customView.recyclical.setup
import com.syneno.slideshow.customView.recyclical.datasource.emptySelectableDataSource
import com.syneno.slideshow.holder.TranHolder
import com.syneno.slideshow.imagetovideo.GlobalDef
import com.syneno.slideshow.imagetovideo.Transition
import com.syneno.slideshow.imagetovideo.VideoMaker
import com.syneno.slideshow.models.GifTheme
import com.syneno.slideshow.viewmodel.GifThemeViewModel

class MyEffectController(
    private val themeViewModel: GifThemeViewModel,
    viewLifecycleOwner: LifecycleOwner,
    internal val context: Context,
    internal val recycleFrame: RecyclerView,
    private val mVideoMaker: VideoMaker?,
    internal val onChangeEffect: (c: GifTheme) -> Unit
) :
    BaseController<GifTheme>() {
    /**
     * Holds every row the list shows, in display order, with the built-in frames ahead of any
     * online theme.
     */
    private var dataSourceFrame = emptySelectableDataSource()
    /**
     * Time of the last accepted tap, on the SystemClock.elapsedRealtime clock.
     */
    private var mLastClickTime: Long = 0

    init {
        dataSourceFrame.addAll(MyData.listFrame)
        Log.d("TAGHDYUUUUU","aaaaa")
        // MyData.listFrame must hold at least one item, or this index throws.
        setData(MyData.listFrame[0])
        initRecyleTran()
        // The online themes of every category follow the built-in frames (each list's own "none"
        // is left out).
        themeViewModel.getAllDataGif { map ->
            map.values.forEach { list -> dataSourceFrame.addAll(list.filter { it.type != Transition.NONE }) }
        }
    }

    private fun initRecyleTran() {

        recycleFrame.setup {
            withDataSource(dataSourceFrame)
            withLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
            withItem<GifTheme, TranHolder>(R.layout.item_trans) {
                onBind(::TranHolder) { _, item ->

                    if (item.resId != 0) {
                        Glide.with(context).load(item.resId).into(img_trans)
                        img_trans.setBackgroundColor(context.getColor(R.color.colorBgItemFrame))
                    } else {
                        Log.d("THYFYUFUF",GlobalDef.PATH_FOLDER_EXTRACT_THEMES+"${item.name}/${item.name}.gif")
                        // A theme not downloaded yet shows its preview image.
                        Glide.with(context)
                            .load(if (item.localFile) GlobalDef.PATH_FOLDER_EXTRACT_THEMES+"${item.name}/${item.name}.gif" else item.image)
                            .into(img_trans)

                        img_trans.setBackgroundColor(context.getColor(R.color.black))
                    }
                    // Only an item whose fileName is "none" shows the none marker.
                    if (item.fileName == "none") {
                        img_none.show()
                    } else {
                        img_none.gone()
                    }

                    txt_trans.text = item.name

                    // Rows are matched to the current item by id. choose redraws every row, so the
                    // highlight moves.
                    if (item.id == currentData?.id) {
                        view_parent.setBackgroundColor(context.resources.getColor(R.color.colorAccent))
                    } else {
                        view_parent.setBackgroundColor(Color.TRANSPARENT)
                    }
                    if (item.localFile) {
                        imgdownload.gone()
                        viewdownload.gone()
                    } else {
                        imgdownload.show()
                    }
                    if (item.pro) {
                        imgpro.show()
                    } else {
                        imgpro.gone()
                    }
                }
                onClick {
                    // ignore rapid repeated taps
                    if (!canTouch()) {
                        return@onClick
                    }
                    // Tapping the item that is already current does nothing.
                    if (currentData?.id != it.item.id) {
                        // A theme not on disk yet is downloaded and extracted first, then chosen.
                        if (!it.item.localFile) {
                            // A missing parentId is sent as an empty string. choose then gets the
                            // GifTheme that downloadSuccess hands back.
                            themeViewModel.downloadMusic(it.item, it.item.parentId ?: "", object : MyThemeNewController.ThemeInterface {
                                override fun downloadSuccess(gif: GifTheme) {
                                    choose(gif)
                                }
                            })
                            return@onClick
                        }
                        choose(it.item)
                    }
                }
            }
        }
    }

    /**
     * The current item is set and all rows are redrawn before themePath is set. The listener sees
     * the item only after its path is set, e.g. a name of "snow" gives PATH_FOLDER_EXTRACT_THEMES
     * + "snow". The id "none" gets an empty path.
     */
    private fun choose(item: GifTheme) {
        currentData = item
        recycleFrame.adapter?.notifyDataSetChanged()
        if (currentData?.id == "none") {
            currentData?.themePath = ""
        } else {
            currentData?.themePath = GlobalDef.PATH_FOLDER_EXTRACT_THEMES+"${currentData?.name}"
        }

        currentData?.let { onChangeEffect(it) }
    }

    /**
     * A tap within 1000 ms of the last accepted tap returns false and leaves the timer alone. So
     * taps at t, t+600 and t+1100 ms give true, false, true.
     */
    internal fun canTouch(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return false
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return true
    }

    override fun onCancel() {
        // The original data is sent to the listener before the base class cancels. The rows are
        // then redrawn so the highlight follows whatever is current afterwards.
        if (isChangeData()) {
            originalData?.let { onChangeEffect(it) }

        }
        super.onCancel()
        if (recycleFrame.adapter != null)
            recycleFrame.adapter!!.notifyDataSetChanged()

    }

    override fun onApply() {
        super.onApply()
    }


}
