/*
 * Keeps a bottom navigation bar of aspect-ratio items in step with a VIDEO_RATIO value and reports
 * changes through setRatio. init sets MOT_MOT as the starting ratio, installs the item listener
 * and then selects the matching item. A tap maps the item id to a ratio. changeVideoRatio ignores
 * repeats, stores the new ratio, re-selects the item and calls setRatio. onCancel restores the
 * original ratio in both the bar and the callback when it differs.
 */
package com.syneno.slideshow.components

import android.content.Context
import com.syneno.slideshow.R
import com.syneno.slideshow.databinding.LayoutRatio2Binding
import com.syneno.slideshow.enumm.VIDEO_RATIO

class MyRatioController(
    val context : Context, val binding: LayoutRatio2Binding,val setRatio:(VIDEO_RATIO)->Unit
) : BaseController<VIDEO_RATIO>() {

    init {
        setData(VIDEO_RATIO.MOT_MOT)
        initData()
        setDataUI()
    }

    private fun initData(){
        binding.bottomRation.setOnNavigationItemSelectedListener {

            // A tapped item is made checkable so the bar can show it as selected.
            if(!it.isCheckable){
                it.isCheckable = true
            }

            when (it.itemId) {
                R.id.btn_ratio_1_1 -> changeVideoRatio(VIDEO_RATIO.MOT_MOT)

                R.id.btn_ratio_9_16 -> changeVideoRatio(VIDEO_RATIO.CHIN_MUOI_SAU)

                R.id.btn_ratio_16_9 -> changeVideoRatio(VIDEO_RATIO.MUOI_SAU_CHIN)

                R.id.btn_ratio_4_3 -> changeVideoRatio(VIDEO_RATIO.BON_BA)

                R.id.btn_ratio_3_4 -> changeVideoRatio(VIDEO_RATIO.BA_BON)
            }
            true
        }
    }

    private fun changeVideoRatio(ratio: VIDEO_RATIO) {
        // Setting selectedItemId in setDataUI can fire this listener again with the same ratio,
        // and this return stops that loop.
        if(currentData == ratio) return
        currentData = ratio
        setDataUI()
        setRatio(ratio)
    }

    private fun setDataUI() {
        // A null currentData reaches the else branch and selects 1:1.
        when (currentData) {
            VIDEO_RATIO.CHIN_MUOI_SAU -> binding.bottomRation.selectedItemId =
                R.id.btn_ratio_9_16

            VIDEO_RATIO.MUOI_SAU_CHIN -> binding.bottomRation.selectedItemId =
                R.id.btn_ratio_16_9

            VIDEO_RATIO.MOT_MOT -> binding.bottomRation.selectedItemId =  R.id.btn_ratio_1_1
            VIDEO_RATIO.BON_BA -> binding.bottomRation.selectedItemId =
                R.id.btn_ratio_4_3
            VIDEO_RATIO.BA_BON -> binding.bottomRation.selectedItemId =
                R.id.btn_ratio_3_4

            else -> binding.bottomRation.selectedItemId =R.id.btn_ratio_1_1
        }
    }

    override fun onCancel() {
       if(isChangeData()){
           super.onCancel()
           setDataUI()
           setRatio(originalData!!)
       }
        super.onCancel()
    }
}
