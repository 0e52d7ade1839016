/*
 * Fills a selectable data source from GifTransitionViewModel: every category is fetched at start,
 * and each listTransition update rebuilds the list as one "none" plus all non-"none" transitions
 * held in hashMapListTransition. Taps pass canTouch, then go either straight to choose, for local
 * or "none" items, or through download with the dialog shown. choose hands the item to
 * transitionInterface in timeline mode; otherwise it applies it to the VideoMaker for every gap.
 * isUseTranFromTheme marks a transition that came with a theme, saved into originalFromTheme on
 * apply and restored from it on cancel.
 */
package com.syneno.slideshow.components

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syneno.slideshow.R
import com.syneno.slideshow.common.gone
import com.syneno.slideshow.common.show
import com.syneno.slideshow.customView.recyclical.datasource.emptySelectableDataSource
import com.syneno.slideshow.customView.recyclical.setup
import com.syneno.slideshow.holder.TranHolder
import com.syneno.slideshow.imagetovideo.Transition
import com.syneno.slideshow.imagetovideo.VideoMaker
import com.syneno.slideshow.interfaces.EditStickerListener
import com.syneno.slideshow.interfaces.TransitionInterface
import com.syneno.slideshow.models.GifTransition
import com.syneno.slideshow.viewmodel.DialogViewModel
import com.syneno.slideshow.viewmodel.GifTransitionViewModel

/**
 * The transition list (online categories of gif transitions, "none" first). A tap applies the
 * transition between all photos at once (downloading it first when needed); cancel goes back to
 * the one applied before. Opened from the clip timeline with a TransitionInterface, a tap only
 * picks the transition for that gap and apply hands it back.
 */
class MyTranController(
    private val dialogViewModel: DialogViewModel,
    transition: GifTransition?,
    private val transitionViewModel: GifTransitionViewModel,
    viewLifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val recycleTran: RecyclerView,
    private val mVideoMaker: VideoMaker?
) : BaseController<GifTransition>() {

    private val dataSource = emptySelectableDataSource()
    /**
     * Set by clickTran for timeline mode and cleared on apply and cancel.
     */
    private var transitionInterface: TransitionInterface? = null
    private var editStickerListener: EditStickerListener? = null
    /**
     * Together with isUnlockMate, hides the pro badge when either is true.
     */
    private var isPremium = false
    private var isUnlockMate = false
    /**
     * Whether the transition came from the theme as of the last apply, restored on cancel.
     */
    private var originalFromTheme = false
    private var mLastClickTime = 0L

    /** Whether the applied transition came with the theme (and goes when the theme goes). */
    @get:JvmName("getUseTranFromTheme")
    var isUseTranFromTheme = false
        private set

    /**
     * The getter's JVM name was changed to getUseTranFromTheme, so this function can use the name
     * isUseTranFromTheme without a signature clash.
     */
    fun isUseTranFromTheme(): Boolean = isUseTranFromTheme

    init {
        // With no transition given, the current and kept transition is "none".
        setData(transition ?: VideoMaker.noneTransition())
        // "None" shows before any category has loaded.
        dataSource.add(VideoMaker.noneTransition())
        initRecycler()
        // The transitions of every category fetched so far follow one "none" (each list's own is left out).
        transitionViewModel.listTransition.observe(viewLifecycleOwner) { _ ->
            dataSource.clear()
            dataSource.add(VideoMaker.noneTransition())
            // Each category list's own "none" is filtered out, so only the one added above stays.
            transitionViewModel.hashMapListTransition.values.forEach { list -> dataSource.addAll(list.filter { it.type != Transition.NONE }) }
            recycleTran.adapter?.notifyDataSetChanged()
        }
        // Each category with an id is fetched, and each result reaches the observer above.
        transitionViewModel.getTransitionCategory { categories ->
            categories.forEach { category -> category.id?.let { transitionViewModel.getTransition(it) } }
        }
    }

    fun setPremium(premium: Boolean) {
        isPremium = premium
        // Rows are rebound so the pro badges follow.
        recycleTran.adapter?.notifyDataSetChanged()
    }

    fun setUnlockMate(unlockMate: Boolean) {
        isUnlockMate = unlockMate
        recycleTran.adapter?.notifyDataSetChanged()
    }

    fun setEditStickerListener(listener: EditStickerListener?) {
        editStickerListener = listener
    }

    /**
     * Opens the list: with a listener for one gap of the clip timeline, without one for all gaps.
     */
    fun clickTran(listener: TransitionInterface? = null) {
        // Null means all-gaps mode.
        transitionInterface = listener
        recycleTran.adapter?.notifyDataSetChanged()
    }

    private fun initRecycler() {
        recycleTran.setup {
            withDataSource(dataSource)
            withLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
            withItem<GifTransition, TranHolder>(R.layout.item_trans) {
                onBind(::TranHolder) { _, item ->
                    if (item.type == Transition.NONE || item.image.isBlank()) {
                        Glide.with(context).load(R.drawable.ic_none_theme).into(img_trans)
                        img_trans.setBackgroundColor(context.getColor(R.color.colorBgItemFrame))
                    } else {
                        Glide.with(context).load(item.image).into(img_trans)
                        img_trans.setBackgroundColor(context.getColor(R.color.black))
                    }
                    if (item.type == Transition.NONE) img_none.show() else img_none.gone()
                    txt_trans.text = item.displayName ?: ""
                    if (item.id == currentData?.id) {
                        view_parent.setBackgroundColor(context.getColor(R.color.colorAccent))
                    } else {
                        view_parent.setBackgroundColor(Color.TRANSPARENT)
                    }
                    if (item.localFile || item.type == Transition.NONE) {
                        imgdownload.gone()
                        viewdownload.gone()
                    } else {
                        imgdownload.show()
                        viewdownload.show()
                    }
                    // The pro badge shows only when neither premium nor unlock is on.
                    if (item.pro && !isPremium && !isUnlockMate) imgpro.show() else imgpro.gone()
                }
                onClick {
                    if (!canTouch()) return@onClick
                    val item = it.item
                    if (item.localFile || item.type == Transition.NONE) {
                        choose(item)
                    } else {
                        download(item)
                    }
                }
            }
        }
    }

    private fun download(item: GifTransition) {
        dialogViewModel.setValue(true)
        // A transition with no parentId is downloaded with an empty category id.
        transitionViewModel.downloadTransition(item, item.parentId ?: "") { gif ->
            recycleTran.post {
                dialogViewModel.setValue(false)
                // A failed download (null) only hides the dialog.
                gif?.let { choose(it) }
            }
        }
    }

    private fun choose(item: GifTransition) {
        // A tap on the same id and path does nothing, but a downloaded copy with the same id and a
        // new path is still applied.
        if (currentData?.id == item.id && currentData?.path == item.path) return
        currentData = item
        recycleTran.adapter?.notifyDataSetChanged()
        val listener = transitionInterface
        if (listener != null) {
            // In timeline mode only the listener hears of the pick; the VideoMaker is not touched
            // here.
            listener.onClickTransition(item)
        } else {
            // A user's own pick no longer counts as the theme's transition.
            isUseTranFromTheme = false
            mVideoMaker?.applyTransitionNew(item)
        }
    }

    /** The theme's transition replaces the current one until the theme is changed. */
    fun changeTransitionByTheme(transition: GifTransition) {
        // Applied directly, without choose's same-item check, so the theme's transition always
        // goes on.
        currentData = transition
        isUseTranFromTheme = true
        mVideoMaker?.applyTransitionNew(transition)
        recycleTran.adapter?.notifyDataSetChanged()
    }

    /** Drops a transition that came with the theme: no transition between photos. */
    fun clearTransition() {
        val none = VideoMaker.noneTransition()
        currentData = none
        isUseTranFromTheme = false
        mVideoMaker?.applyTransitionNew(none)
        recycleTran.adapter?.notifyDataSetChanged()
    }

    override fun onApply() {
        val listener = transitionInterface
        if (listener != null) {
            // Cleared before calling the listener, so a later tap is back in all-gaps mode.
            transitionInterface = null
            listener.onApplyTransition()
            // The gap pick does not change the transition kept for all gaps.
            currentData = originalData
        }
        super.onApply()
        // Saved after super.onApply, together with the kept transition.
        originalFromTheme = isUseTranFromTheme
        recycleTran.adapter?.notifyDataSetChanged()
    }

    override fun onCancel() {
        // In timeline mode nothing was applied to the VideoMaker, so nothing is undone.
        if (transitionInterface == null && isChangeData()) {
            // With no kept transition, "none" is applied.
            mVideoMaker?.applyTransitionNew(originalData ?: VideoMaker.noneTransition())
        }
        transitionInterface = null
        isUseTranFromTheme = originalFromTheme
        super.onCancel()
        recycleTran.adapter?.notifyDataSetChanged()
    }

    private fun canTouch(): Boolean {
        // The same 1000 ms tap gate as in the theme list.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return false
        mLastClickTime = SystemClock.elapsedRealtime()
        return true
    }
}
