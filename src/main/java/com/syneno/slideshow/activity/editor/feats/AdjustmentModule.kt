/*
 * Runs the adjustment panel: choosing an AdjustmentItem loads its stored 0–100 value into the
 * slider, and releasing the slider applies that value to the shared ImageFilterView. Brightness,
 * contrast, saturation and temperature set float properties on the view. Vignette and sharpen
 * replace the displayed bitmap with a processed copy of backupBitmap, so whichever of those two
 * was applied last replaces the other's result. adjustmentState keeps every slider value keyed by
 * the enum name, and onItemClicked reads it back to restore the slider. The done button hides the
 * panel through EditModule's doneFlow.
 */
package com.syneno.slideshow.activity.editor.feats

import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.syneno.slideshow.R
import com.syneno.slideshow.activity.editor.SimpleImageProcessing
import com.syneno.slideshow.activity.editor.adapters.AdjustmentAdapter
import com.syneno.slideshow.activity.editor.adapters.AdjustmentItem
import com.syneno.slideshow.databinding.PanelPeAdjustmentBinding
import com.syneno.slideshow.extention.beGone
import com.syneno.slideshow.extention.setPreventDoubleClick

class AdjustmentModule(
    private val activity: ComponentActivity,
    private val binding: PanelPeAdjustmentBinding,
    private val imageFilterView: ImageFilterView,
    private val backupBitmap: Bitmap,
    afterDoneEdit: () -> Unit
) : EditModule(afterDoneEdit) {
    /**
     * The item the slider currently edits; init selects Brightness again so the slider shows its
     * stored value.
     */
    private var currentAdjustmentItem = AdjustmentItem.Brightness

    /**
     * Keys are AdjustmentItem names and values are slider positions from 0 to 100. 50 is neutral
     * for the centered effects because it becomes 1.0 for ImageFilterView, while 0 for vignette
     * and sharpen means the untouched backupBitmap.
     */
    private val adjustmentState: MutableMap<String, Int> = mutableMapOf(
            "Brightness" to 50,
            "Contrast" to 50,
            "Saturation" to 50,
            "Vignette" to 0,
            "Sharpen" to 0,
            "Temperature" to 50,
    )

    private lateinit var adjustmentAdapter: AdjustmentAdapter

    override fun init(activity: ComponentActivity) {


        adjustmentAdapter = AdjustmentAdapter(onItemClicked = ::onItemClicked)

        activity.resources.getDimension(R.dimen._16sdp)

        binding.options.apply {
            adapter = adjustmentAdapter
        }

        binding.slider.apply {
            setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean
                ) {
                    // While dragging, only the indicator text changes; the image is updated in
                    // onStopTrackingTouch, so bitmap processing runs once per gesture instead of
                    // on every move.
                    view.setIndicatorText(leftValue.toInt().toString() + "%")
                }

                override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

                }

                override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                    // Applies the left thumb's progress, falling back to 0 when the view is null.
                    applyAdjustment(
                        currentAdjustmentItem,
                        view?.leftSeekBar?.progress?.toInt() ?: 0
                    )
                }

                override fun onProgress(view: RangeSeekBar?, progress: Float) {
                }
            })
        }

        binding.doneBtn.setOnClickListener {
            Firebase.analytics.logEvent("spe_CLICK_PanelAdjustment_Complete", bundleOf())
            doneFlow()
        }

        // Preselects Brightness so the slider starts at its stored value.
        onItemClicked(AdjustmentItem.Brightness)

        binding.ivRefresh.setPreventDoubleClick {
            resetValueAdjustment()
        }
    }

    private fun resetValueAdjustment() {
        // These defaults match the starting values in adjustmentState, so the two should be
        // changed together.
        val defaultValue = when (currentAdjustmentItem) {
            AdjustmentItem.Brightness -> 50
            AdjustmentItem.Contrast -> 50
            AdjustmentItem.Saturation -> 50
            AdjustmentItem.Vignette -> 0
            AdjustmentItem.Sharpen -> 0
            AdjustmentItem.Temperature -> 50
        }
        binding.slider.setProgress(defaultValue)
        // The reset is applied directly, because the slider listener applies values only when a
        // touch ends.
        applyAdjustment(currentAdjustmentItem, defaultValue)
    }

    private fun applyAdjustment(
        item: AdjustmentItem,
        valueHumanReadable: Int,
        isInitiallyImplement: Boolean = false
    ) {
        // Dividing by 50 turns slider 0 into 0.0, 50 into 1.0 and 100 into 2.0 for the
        // ImageFilterView setters.
        val value = standardizeImageFilterView(valueHumanReadable)
        when (item) {
            AdjustmentItem.Brightness -> {
                imageFilterView.setBrightness(value)
                adjustmentState["Brightness"] = valueHumanReadable
            }
            AdjustmentItem.Contrast -> {
                imageFilterView.setContrast(value)
                adjustmentState["Contrast"] = valueHumanReadable
            }
            AdjustmentItem.Saturation -> {
                imageFilterView.setSaturation(value)
                adjustmentState["Saturation"] = valueHumanReadable
            }
            AdjustmentItem.Vignette -> {
                // When an item is selected, the bitmap is redrawn from the stored value and the
                // method returns before adjustmentState is written.
                if(isInitiallyImplement) {
                    imageFilterView.setImageBitmap(
                        if(valueHumanReadable == 0)
                            backupBitmap
                        else SimpleImageProcessing.vignette(backupBitmap)
                    )
                    return
                }
                // Vignette acts as on or off: any non-zero value draws the same vignette, so the
                // bitmap is rebuilt only on a change from 0 to non-zero. For example, 0 to 30
                // processes the image, while 30 to 70 changes only the stored value.
                if (valueHumanReadable == 0) {
                    imageFilterView.setImageBitmap(backupBitmap)
                } else if (adjustmentState["Vignette"] == 0) {
                    imageFilterView.setImageBitmap(
                        SimpleImageProcessing.vignette(
                            backupBitmap
                        )
                    )
                }
                adjustmentState["Vignette"] = valueHumanReadable
            }
            AdjustmentItem.Sharpen -> {
                // As with vignette, selecting the item reprocesses backupBitmap at the radius for
                // the stored level and leaves the state unchanged.
                if(isInitiallyImplement) {
                    imageFilterView.setImageBitmap(
                        SimpleImageProcessing.sharpen(
                            activity,
                            backupBitmap,
                            SimpleImageProcessing.SharpenLevel.getConfig(valueHumanReadable).radius
                        )
                    )
                    return
                }
                // Only re-sharpen when the value crosses into another sharpen level
                val currentConfig = SimpleImageProcessing.SharpenLevel.getConfig(
                    adjustmentState["Sharpen"]!!
                )
                val newConfig = SimpleImageProcessing.SharpenLevel.getConfig(
                    valueHumanReadable
                )
                if (currentConfig != newConfig) {
                    imageFilterView.setImageBitmap(
                        SimpleImageProcessing.sharpen(
                            activity,
                            backupBitmap,
                            newConfig.radius
                        )
                    )
                }
                adjustmentState["Sharpen"] = valueHumanReadable
            }
            AdjustmentItem.Temperature -> {
                imageFilterView.setWarmth(value)
                adjustmentState["Temperature"] = valueHumanReadable
            }
        }
    }

    /**
     * Only hides the panel; the adjustments stay applied on imageFilterView.
     */
    override fun _doneFlow() {
        binding.root.beGone()
    }

    /**
     * Shifts centered items to the range -50 to 50, so 80 becomes 30, and returns vignette and
     * sharpen values unchanged.
     */
    private fun standardizeHumanReadable(item: AdjustmentItem, value: Int): Int {
        return if (arrayOf("Vignette", "Sharpen").contains(item.name)) {
            value
        } else {
            value - 50
        }
    }

    private fun standardizeImageFilterView(value: Int): Float {
        return value / 50f
    }

    /**
     * Called from the adapter and from init. Centered effects stay set on the view, so only the
     * slider is restored for them. Vignette and sharpen are redrawn, since the last bitmap effect
     * applied replaces the other one.
     */
    fun onItemClicked(item: AdjustmentItem) {
        Firebase.analytics.logEvent(
            "spe_CLICK_PanelAdjustment_Item",
            bundleOf("name" to item.name)
        )
        currentAdjustmentItem = item
        // A missing key falls back to 0; lookups work because the keys match enum names.
        binding.slider.setProgress(adjustmentState[item.name] ?: 0)
        if(item == AdjustmentItem.Vignette || item == AdjustmentItem.Sharpen) {
            applyAdjustment(item, adjustmentState[item.name] ?: 0, true)
        }
    }
}
