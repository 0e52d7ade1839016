/*
 * Maps the seek bar's 0-based progress onto 1..10 seconds and keeps the chosen value in
 * currentData. Every change by the user is passed to onChangeTimer at once. onCancel passes
 * originalData back when it differs and then resets the bar to match.
 */
package com.syneno.slideshow.components

import android.content.Context
import android.widget.SeekBar
import com.syneno.slideshow.databinding.LayoutAdjustTimeBinding

/**
 * Seconds each photo stays on screen (1..10, 3 at first), chosen on the seek bar. Each change is
 * reported at once so the preview follows; cancel reports the seconds that were applied before.
 */
class MyTimerController(
    private val context: Context,
    private val binding: LayoutAdjustTimeBinding,
    private val onChangeTimer: (Int) -> Unit
) : BaseController<Int>() {

    init {
        setData(DEFAULT_SECONDS)
        // Progress runs 0..9, one step per second from 1 to 10.
        binding.indicator.max = MAX_SECONDS - MIN_SECONDS
        setDataUI()
        binding.indicator.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Changes made by code, such as setDataUI, are not reported.
                if (!fromUser) return
                // Progress 0 gives 1 s and 9 gives 10 s.
                val seconds = progress + MIN_SECONDS
                // Moving within the same second reports nothing.
                if (seconds != currentData) {
                    currentData = seconds
                    onChangeTimer(seconds)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private fun setDataUI() {
        binding.indicator.progress = (currentData ?: DEFAULT_SECONDS) - MIN_SECONDS
    }

    override fun onCancel() {
        if (isChangeData()) {
            // Only a changed value is reported back, so the preview returns to the seconds kept
            // before.
            originalData?.let { onChangeTimer(it) }
        }
        super.onCancel()
        // The bar is reset after super.onCancel so it shows the value left after cancelling.
        setDataUI()
    }

    companion object {
        private const val MIN_SECONDS = 1
        private const val MAX_SECONDS = 10
        private const val DEFAULT_SECONDS = 3
    }
}
