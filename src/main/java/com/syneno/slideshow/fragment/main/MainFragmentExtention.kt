/*
 * Builds the horizontal bottom toolbar of edit tools for MainFragment and routes each tap to that
 * tool's handler. An emptySelectableDataSource holds one BottomMainModel per tool, and the setup
 * block binds it to recycleMainEdit with a horizontal LinearLayoutManager. A click selects only
 * the tapped item, runs clickBackListImage for every type except POSITION, calls the matching
 * handler, and then clears the selection.
 */
package com.syneno.slideshow.fragment.main

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syneno.slideshow.R
import com.syneno.slideshow.common.setImageTint
import com.syneno.slideshow.customView.recyclical.datasource.emptySelectableDataSource
import com.syneno.slideshow.customView.recyclical.setup
import com.syneno.slideshow.enumm.TYPE_EDIT
import com.syneno.slideshow.holder.BottomMainHolder
import com.syneno.slideshow.models.main.BottomMainModel
import org.jetbrains.anko.textColor

fun MainFragment.initRcvBottom() {
    // The eight add calls fix the toolbar order from left to right, and each entry pairs a
    // TYPE_EDIT with a string resource for its label and a drawable for its icon.
    val dataSource = emptySelectableDataSource().apply {
        add(BottomMainModel(TYPE_EDIT.TRANSITION, R.string.transitions, R.drawable.ic_transitions_new))
        add(BottomMainModel(TYPE_EDIT.MUSIC, R.string.music, R.drawable.v_music))
        add(BottomMainModel(TYPE_EDIT.GIF, R.string.effect, R.drawable.ic_effect))
        add(BottomMainModel(TYPE_EDIT.FILTER, R.string.filter, R.drawable.ic_filter))
        add(BottomMainModel(TYPE_EDIT.TIME, R.string.time, R.drawable.ic_timer_new))
        add(BottomMainModel(TYPE_EDIT.TEXT, R.string.text, R.drawable.ic_text))
        add(BottomMainModel(TYPE_EDIT.POSITION, R.string.position, R.drawable.ic_position))
        add(BottomMainModel(TYPE_EDIT.RATIO, R.string.ratio, R.drawable.v_ratio))
    }

    binding.recycleMainEdit.setup {
        withDataSource(dataSource)
        withLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
        withItem<BottomMainModel, BottomMainHolder>(R.layout.item_bottom_main) {
            onBind(::BottomMainHolder) { _, item ->
                txtName.text = context!!.getString(item.text)
                imgIcon.setImageResource(item.image)
                txtName.textColor = context!!.resources.getColor(R.color.white)
                imgIcon.setImageTint(context!!.resources.getColor(R.color.white))
            }
            onClick {
                // deselectAll runs before toggleSelection so that at most one toolbar item is
                // selected at any time.
                dataSource.deselectAll()
                this.toggleSelection()
                if (this.item.typeEdit != TYPE_EDIT.POSITION) {
                    clickBackListImage()
                }
                // Any TYPE_EDIT without its own branch falls to else and opens clickThemeNew.
                when (this.item.typeEdit) {
                    TYPE_EDIT.THEME -> {
                        clickThemeNew()
                    }
                    TYPE_EDIT.TRANSITION -> {
                        clickTransitionNew()
                    }
                    TYPE_EDIT.MUSIC -> {
                        clickMusicNew()

                    }
                    TYPE_EDIT.TIME -> {
                        clickAdjustTime()
                    }
                    TYPE_EDIT.POSITION -> {
                        clickChangeImage()
                    }
                    TYPE_EDIT.RATIO -> {
                        clickRatio()
                    }
                    TYPE_EDIT.GIF -> {
                        clickFrame()
                    }
                    TYPE_EDIT.FILTER -> {
                        clickFilter()
                    }
                    TYPE_EDIT.TEXT -> {
                        clickAddText()
                    }
                    else -> {
                        clickThemeNew()
                    }
                }
                // The selection is cleared once the handler returns, so it lasts only for the
                // duration of the click.
                this.deselect()
            }
        }
    }
}
