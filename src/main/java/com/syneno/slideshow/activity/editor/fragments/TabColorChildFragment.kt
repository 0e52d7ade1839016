/*
 * Builds one page of the text color picker, made of a color grid and a slider with a title. Color
 * taps from ColorPickerAdapter go to onColorClicked. Slider moves go to onSliderUpdate as the
 * slider's left value. The constructor flags are read once, when the view is made, to decide
 * whether the adapter gets its no-color entry and whether the slider is hidden.
 */
package com.syneno.slideshow.activity.editor.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.syneno.slideshow.activity.editor.adapters.ColorPickerAdapter
import com.syneno.slideshow.databinding.TabTextColorChildBinding
import com.syneno.slideshow.extention.beInvisible

/**
 * By default the no-color entry and the slider are both shown. hideSlider hides the slider
 * together with its title. The defaults give the system the no-arg constructor it recreates
 * fragments with; a recreated page is not shown, as the text color pager keeps no state.
 */
class TabColorChildFragment(
    private val sliderTitle: String = "",
    private val hideNoColor: Boolean = false,
    private val hideSlider: Boolean = false,
    private val onColorClicked: (Int) -> Unit = {},
    private val onSliderUpdate: (Float) -> Unit = {},
) : Fragment() {

    private lateinit var binding: TabTextColorChildBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates against the container for its layout params but does not attach; the fragment
        // manager adds the returned view itself.
        binding = TabTextColorChildBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            slider.setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar?,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean
                ) {
                    // Only the left thumb's value is passed on. It is passed for changes made in
                    // code as well as by the user, since isFromUser is never checked.
                    onSliderUpdate(leftValue)
                }

                override fun onProgress(view: RangeSeekBar?, progress: Float) {

                }

                override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

                }

                override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

                }
            })

            // The second argument is the negation of hideNoColor, so with the default false the
            // adapter receives true.
            colors.adapter = ColorPickerAdapter(
                requireActivity().baseContext,
                !hideNoColor
            ).apply {
                onColorPickerClickListener = object : ColorPickerAdapter.OnColorPickerClickListener {
                    override fun onColorPickerClickListener(colorCode: Int) {
                        onColorClicked(colorCode)
                    }
                }
            }

            // The title is set even when the slider is hidden below, so an empty default title is
            // shown as blank text.
            tv.text = sliderTitle

            // Nothing makes the title or slider visible again, so the flag only takes effect on
            // this view creation; the listener set above stays attached to the hidden slider.
            if (hideSlider) {
                tv.beInvisible()
                slider.beInvisible()
            }
        }
    }
}
