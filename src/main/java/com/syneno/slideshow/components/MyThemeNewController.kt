/*
 * Fills a selectable data source from GifThemeViewModel: categories become text tabs, and the
 * first category, or a touched tab, loads its themes into the horizontal list. A tap on a local or
 * "none" theme goes straight to choose. Any other theme shows the view model's dialog and starts a
 * download, which reports back through downloadSuccess on this controller and also ends in choose.
 * choose sets currentData, fills in a missing themePath, puts the theme on the VideoMaker and
 * passes it to onChooseTheme. cancelTheme puts originalData back on the VideoMaker when the choice
 * changed.
 */
package com.syneno.slideshow.components

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syneno.slideshow.R
import com.syneno.slideshow.common.gone
import com.syneno.slideshow.common.show
import com.syneno.slideshow.customView.recyclical.datasource.emptySelectableDataSource
import com.syneno.slideshow.customView.recyclical.setup
import com.syneno.slideshow.databinding.LayoutThemeNewBinding
import com.syneno.slideshow.holder.TranHolder
import com.syneno.slideshow.imagetovideo.GlobalDef
import com.syneno.slideshow.imagetovideo.Transition
import com.syneno.slideshow.imagetovideo.VideoMaker
import com.syneno.slideshow.models.GifTheme
import com.syneno.slideshow.viewmodel.GifThemeViewModel

/**
 * The online themes, one tab per category. A tap applies the theme (downloading it first when
 * needed) and hands it to onChooseTheme, which also takes its transition and song; done keeps it,
 * cancel puts the theme applied before back.
 */
class MyThemeNewController(
    private val context: Context,
    private val binding: LayoutThemeNewBinding,
    private val themeViewModel: GifThemeViewModel,
    viewLifecycleOwner: LifecycleOwner,
    private val mVideoMaker: VideoMaker?,
    private val onChooseTheme: (GifTheme, Boolean) -> Unit
) : BaseController<GifTheme>(), MyThemeNewController.ThemeInterface {

    /** Told when a theme the user tapped has been downloaded and extracted. */
    interface ThemeInterface {
        fun downloadSuccess(gif: GifTheme)
    }

    /**
     * Holds only the themes of the category loaded last; each new result replaces it.
     */
    private val dataSource = emptySelectableDataSource()
    /**
     * The category loaded last, passed along with each download.
     */
    private var categoryId = ""
    /**
     * Time of the last tap that was accepted.
     */
    private var mLastClickTime = 0L

    init {
        // A theme already on the slideshow starts as both the kept and the highlighted one.
        mVideoMaker?.currentThemeModel?.let { setData(it) }
        initRecycler()
        themeViewModel.listGifCategory.observe(viewLifecycleOwner) { categories ->
            binding.tabLayoutTheme.removeAllViews()
            // A category with no name gets an empty tab, and one with no id gets a tab that loads
            // nothing.
            categories.forEach { category -> addTab(category.name ?: "", category.id) }
            // The first category loads at once; an empty list loads nothing.
            categories.firstOrNull()?.id?.let { loadCategory(it) }
        }
        themeViewModel.listGifTransition.observe(viewLifecycleOwner) { themes ->
            dataSource.clear()
            dataSource.addAll(themes)
            // The empty note shows when the loaded category has no themes.
            binding.viewEmpty.visibility = if (themes.isEmpty()) View.VISIBLE else View.GONE
        }
        // The fetch starts after both observers are set, so its results reach them.
        themeViewModel.getDataGifCategory()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun addTab(name: String, id: String?) {
        val tab = TextView(context)
        tab.text = name
        tab.setTextColor(Color.WHITE)
        // 12 dp sideways and 6 dp top and bottom, for example 24 px and 12 px at density 2.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        tab.setPadding(padding, padding / 2, padding, padding / 2)
        binding.tabLayoutTheme.addView(tab)
        // The tab row keeps the click for its underline; the touch loads the category.
        tab.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP && id != null) loadCategory(id)
            false
        }
    }

    private fun loadCategory(id: String) {
        categoryId = id
        themeViewModel.getDataGif(id)
    }

    private fun initRecycler() {
        binding.mRecyclerTheme.setup {
            withDataSource(dataSource)
            withLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
            withItem<GifTheme, TranHolder>(R.layout.item_trans) {
                onBind(::TranHolder) { _, item ->
                    if (item.type == Transition.NONE || item.image.isBlank()) {
                        Glide.with(context).load(R.drawable.ic_none_theme).into(img_trans)
                    } else {
                        Glide.with(context).load(item.image).into(img_trans)
                    }
                    if (item.type == Transition.NONE) img_none.show() else img_none.gone()
                    txt_trans.text = item.name
                    view_parent.setBackgroundColor(
                        if (item.id == currentData?.id) context.getColor(R.color.colorAccent) else Color.TRANSPARENT
                    )
                    // The download badge shows on themes that are not yet local.
                    if (item.localFile) {
                        imgdownload.gone()
                        viewdownload.gone()
                    } else {
                        imgdownload.show()
                        viewdownload.show()
                    }
                    if (item.pro) imgpro.show() else imgpro.gone()
                }
                onClick {
                    if (!canTouch()) return@onClick
                    val item = it.item
                    if (item.localFile || item.type == Transition.NONE) {
                        choose(item)
                    } else {
                        // The download result comes back through downloadSuccess.
                        themeViewModel.setShowDialog()
                        themeViewModel.downloadMusic(item, categoryId, this@MyThemeNewController)
                    }
                }
            }
        }
    }

    override fun downloadSuccess(gif: GifTheme) {
        choose(gif)
    }

    private fun choose(theme: GifTheme) {
        // A tap on the theme already chosen does nothing, so it is not applied twice.
        if (theme.id == currentData?.id) return
        if (theme.type != Transition.NONE && theme.themePath.isEmpty()) {
            // A theme other than "none" with no path gets the extract folder plus its name.
            theme.themePath = GlobalDef.PATH_FOLDER_EXTRACT_THEMES + theme.name
        }
        currentData = theme
        // Every row is rebound so the highlight moves.
        binding.mRecyclerTheme.adapter?.notifyDataSetChanged()
        mVideoMaker?.chooseThemeNew(theme)
        onChooseTheme(theme, false)
    }

    fun doneTheme() {
        onApply()
    }

    /**
     * Puts the theme applied before back; done gets whether the tried theme had to be undone (so
     * its song and transition go too).
     */
    fun cancelTheme(done: (Boolean) -> Unit) {
        // Read before super.onCancel, so done learns whether the choice differed before
        // cancelling.
        val changed = isChangeData()
        if (changed) {
            mVideoMaker?.chooseThemeNew(originalData)
        }
        super.onCancel()
        binding.mRecyclerTheme.adapter?.notifyDataSetChanged()
        done(changed)
    }

    private fun canTouch(): Boolean {
        // Taps less than 1000 ms after the last accepted one are dropped: after an accepted tap at
        // 5000 ms, a tap at 5600 is ignored and one at 6100 is accepted. Only accepted taps reset
        // the time.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return false
        mLastClickTime = SystemClock.elapsedRealtime()
        return true
    }
}
