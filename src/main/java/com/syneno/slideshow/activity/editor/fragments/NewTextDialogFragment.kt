/*
 * Builds its views in code: a centred white EditText prefilled from the ARG_TEXT argument, and an
 * OK label at the top end. The companion's show stores the text in arguments and shows the
 * fragment, and the caller then sets the listener on the returned instance. The OK click passes
 * non-blank text to onDone and dismisses the dialog, which leads to onDismiss. So a Done always
 * reaches the listener as onDismiss, whether or not onDone came first.
 */
package com.syneno.slideshow.activity.editor.fragments

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.syneno.slideshow.utils.showKeyboard

/**
 * Full-screen text entry over the photo. Done hands the text to the listener (blank text is
 * ignored); closing the dialog in any way reports onDismiss.
 */
class NewTextDialogFragment : DialogFragment() {
    /**
     * Kept in a field rather than in arguments, so a recreated fragment starts with no listener.
     */
    private var listener: TextEditorListener? = null
    private var editText: EditText? = null

    /**
     * Returns this so the call can be chained onto show(...).
     */
    fun setOnTextEditorListener(listener: TextEditorListener): NewTextDialogFragment {
        this.listener = listener
        return this
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // ARGB with alpha 0xB3, which is 179 of 255 or about 70% opaque black, dims the photo
            // behind the text.
            setBackgroundDrawable(ColorDrawable(Color.parseColor("#B3000000")))
            // ADJUST_RESIZE shrinks the window when the keyboard opens, so the centred field stays
            // visible.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val padding = dp(16f)
        val root = FrameLayout(context)
        val input = EditText(context).apply {
            // A missing argument gives empty text; the selection then puts the cursor at the end,
            // e.g. at 5 for "Hello".
            setText(arguments?.getString(ARG_TEXT).orEmpty())
            setSelection(text.length)
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
            gravity = Gravity.CENTER
            background = null
        }
        editText = input
        root.addView(
            input,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            ).apply { setMargins(padding, padding, padding, padding) }
        )
        val done = TextView(context).apply {
            text = getString(android.R.string.ok)
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            setPadding(padding, padding, padding, padding)
            setOnClickListener {
                val inputText = input.text.toString()
                // Blank input such as "   " skips onDone, but the dialog still closes.
                if (inputText.isNotBlank()) listener?.onDone(inputText)
                dismiss()
            }
        }
        root.addView(
            done,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP or Gravity.END
            )
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        editText?.let { showKeyboard(requireContext(), it) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether from Done or from back, after DialogFragment's own
        // handling.
        listener?.onDismiss()
    }

    /**
     * Fractions are dropped, not rounded: 16dp at density 2.625 is 42.0, giving 42.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    interface TextEditorListener {
        fun onDone(inputText: String)
        fun onDismiss()
    }

    companion object {
        private const val TAG = "NewTextDialogFragment"
        private const val ARG_TEXT = "extra_input_text"

        /**
         * Shows the dialog prefilled with text; set the listener on the returned instance.
         */
        fun show(activity: AppCompatActivity, text: String): NewTextDialogFragment {
            val fragment = NewTextDialogFragment()
            fragment.arguments = Bundle().apply { putString(ARG_TEXT, text) }
            // The views are built after this call returns, so a listener set right after show is
            // in place before any click.
            fragment.show(activity.supportFragmentManager, TAG)
            return fragment
        }
    }
}
