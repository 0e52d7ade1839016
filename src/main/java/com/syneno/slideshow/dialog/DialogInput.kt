/*
 * Shows a centred single-field text dialog: the field is pre-filled, the keyboard is requested,
 * and OK passes the edited text to confirm. Window size and background are set up in onCreate
 * before the content view is inflated, and each show call builds a new instance.
 */
package com.syneno.slideshow.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.syneno.slideshow.R
import com.syneno.slideshow.utils.showKeyboard

class DialogInput(context: Context, val title: String,val content: String,val confirm: (text: String) -> Unit,val cancel: () -> Unit) : AppCompatDialog(context,
    R.style.FullScreenDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The MATCH_PARENT width set here is replaced just below by a fixed width.
        window?.apply {
            setGravity(Gravity.CENTER)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        val layoutParams = window?.attributes
        val displayMetrics = context.resources.displayMetrics
        // Width is 90% of the screen, truncated; on a 1080 px wide display that gives 972 px.
        layoutParams?.width = (displayMetrics.widthPixels * 0.9).toInt()
        window?.attributes = layoutParams as WindowManager.LayoutParams
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The window attributes are already set at this point, so the layout below is inflated
        // into the resized window.
        super.onCreate(savedInstanceState)
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_input, null))
        findViewById<TextView>(R.id.title)?.text = title
        findViewById<EditText>(R.id.content)?.apply {
            setText(content)
            // The field keeps the starting text, so confirm gets it back unchanged if the user
            // edits nothing.
            showKeyboard(context, this)
        }

        findViewById<TextView>(R.id.btn_ok)?.setOnClickListener {
            // The dialog is dismissed before confirm runs, and the text is read from the field at
            // click time.
            dismiss()
            confirm(findViewById<EditText>(R.id.content)?.text.toString())
        }
        findViewById<TextView>(R.id.btn_cancel)?.setOnClickListener {
            dismiss()
            cancel.invoke()
        }
    }

    companion object {
        /**
         * Each call creates and shows a new dialog, with no check for one already open.
         */
        fun show(context: Context, title: String, content: String,confirm: (name: String) -> Unit, cancel: () -> Unit) {
            DialogInput(
                context,
                title,
                content,
                confirm,
                cancel
            ).show()
        }
    }
}
