package com.syneno.slideshow.fragment.template

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.syneno.slideshow.R

/**
 * Bottom sheet offered on a template photo: choosing "select photo" closes the sheet and runs
 * onChangeImage (the caller opens the picker); "cancel" only closes it. The default gives the
 * system the no-arg constructor it recreates fragments with; a recreated sheet only closes.
 */
class ChangeImageBottomFragment(private val onChangeImage: () -> Unit = {}) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics
        ).toInt()
        fun row(text: String, onClick: () -> Unit) = TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER_VERTICAL
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setPadding(padding, padding, padding, padding)
            setOnClickListener { onClick() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(row(getString(R.string.select_photo)) {
                dismiss()
                onChangeImage()
            })
            addView(row(getString(android.R.string.cancel)) {
                dismiss()
            })
        }
    }
}
