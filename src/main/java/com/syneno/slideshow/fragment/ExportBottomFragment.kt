/*
 * Shows a bottom sheet for picking an export resolution of 480, 720 or 1080 and starting the
 * export. The choice is read from and saved to Hawk under KEY_QUALITY, so the last pick is
 * preselected next time. The export button is debounced by canTouch, hands the value to the
 * listener from setListener, and closes the sheet half a second later.
 */
package com.syneno.slideshow.fragment

import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.orhanobut.hawk.Hawk
import com.syneno.slideshow.R
import com.syneno.slideshow.databinding.ExportBottomFragmentBinding
import com.syneno.slideshow.java.PhotorTool

class ExportBottomFragment : BottomSheetDialogFragment() {
    private lateinit var binding: ExportBottomFragmentBinding
    /**
     * Nullable, so an export tap with no listener set does nothing but close the sheet.
     */
    private var exportInterface: ExportInterface? = null
    private var mLastClickTime: Long = 0
    /**
     * Replaced in onViewCreated by the stored preference.
     */
    private var value: Int = 1080

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ExportBottomFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun setListener(exportInterface: ExportInterface) {
        this.exportInterface = exportInterface
    }

    // Accepts a tap only if at least 2 seconds passed since the last accepted one
    fun canTouch(): Boolean {
        // Example: accepted at 10000 ms, a tap at 11500 ms is rejected (1500 < 2000) without
        // resetting the timer, and one at 12000 ms is accepted.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
            return false
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PhotorTool.clickScaleView(binding.imgCancel){ _, _ ->
            dismiss()
        }
        PhotorTool.clickScaleView(binding.btnExport){ _, _ ->
            if (!canTouch()) return@clickScaleView
            exportInterface?.onExport(value)
            // Any exception from the delayed dismiss is ignored.
            Handler().postDelayed({
                try {
                    dismiss()
                } catch (e: Exception) {
                }
            }, 500)
        }
        // A stored value other than 480, 720 or 1080 ticks no image, yet is still passed to
        // onExport.
        value = Hawk.get<Int>("KEY_QUALITY", 1080)
        when (value) {
            480 -> binding.img480.setImageResource(R.drawable.ic_tick_choose)
            720 -> binding.img720.setImageResource(R.drawable.ic_tick_choose)
            1080 -> binding.img1080.setImageResource(R.drawable.ic_tick_choose)
        }
        // Each option sets value, ticks only its own image and saves at once, so the choice
        // persists even without an export.
        binding.img1080.setOnClickListener {
            value = 1080
            binding.img1080.setImageResource(R.drawable.ic_tick_choose)
            binding.img720.setImageResource(R.drawable.ic_tick_unchoose)
            binding.img480.setImageResource(R.drawable.ic_tick_unchoose)
            Hawk.put("KEY_QUALITY", value)
        }
        binding.img720.setOnClickListener {
            value = 720
            binding.img720.setImageResource(R.drawable.ic_tick_choose)
            binding.img1080.setImageResource(R.drawable.ic_tick_unchoose)
            binding.img480.setImageResource(R.drawable.ic_tick_unchoose)
            Hawk.put("KEY_QUALITY", value)
        }
        binding.img480.setOnClickListener {
            value = 480
            binding.img480.setImageResource(R.drawable.ic_tick_choose)
            binding.img720.setImageResource(R.drawable.ic_tick_unchoose)
            binding.img1080.setImageResource(R.drawable.ic_tick_unchoose)
            Hawk.put("KEY_QUALITY", value)
        }
    }

    /**
     * Implemented by the caller to receive the chosen resolution when export is tapped.
     */
    interface ExportInterface {
        fun onExport(value: Int)
    }
}
