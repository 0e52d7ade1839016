/*
 * Offers a choice of export resolution in a dialog with a full-screen style. Tapping 1080, 720 or
 * 480 dismisses the dialog and passes that number to the export callback, and the cancel image
 * only dismisses. The companion show builds and shows a new dialog on each call.
 */
package com.syneno.slideshow.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import com.syneno.slideshow.R

class DialogExportVideo(context: Context, val export: (Int) -> Unit):
    AppCompatDialog(context, R.style.FullScreenDialogStyle) {
    override fun onCreate(savedInstanceState: Bundle?) {
        window?.apply {
            setGravity(Gravity.CENTER)
            val w = ViewGroup.LayoutParams.MATCH_PARENT
            val h = ViewGroup.LayoutParams.WRAP_CONTENT
            setLayout(w, h)
        }
        val windowParam = window?.attributes
        // Overrides the MATCH_PARENT width set above with 90% of the screen width, e.g. a 1080 px
        // wide display gives 972 px.
        windowParam?.width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
        // The non-null assertion throws if the dialog has no window attributes.
        window?.attributes = windowParam!!
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        super.onCreate(savedInstanceState)
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_export, null))
        findViewById<Button>(R.id.btn1080)?.setOnClickListener {
            dismiss()
            export(1080)
        }

        findViewById<Button>(R.id.btn720)?.setOnClickListener {
            dismiss()
            export(720)
        }

        findViewById<Button>(R.id.btn480)?.setOnClickListener {
            dismiss()
            export(480)
        }

        findViewById<AppCompatImageView>(R.id.btnCancel)?.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun show(context: Context, export: (Int) -> Unit) {
            DialogExportVideo(context, export).show()
        }
    }
}
