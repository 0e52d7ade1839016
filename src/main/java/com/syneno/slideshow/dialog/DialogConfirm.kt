/*
 * Shows a Yes/No AlertDialog and sends its outcome to one of two callbacks. A local flag, shared
 * by both button listeners and the dismiss listener, stops the dismissal that follows a button
 * press from also firing cancel.
 */
package com.syneno.slideshow.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.syneno.slideshow.R

/**
 * Yes/no question. Exactly one of the callbacks runs: confirm on Yes, cancel on No, back or a tap
 * outside.
 */
object DialogConfirm {
    fun show(
        context: Context,
        title: String,
        content: String,
        confirm: () -> Unit,
        cancel: () -> Unit
    ) {
        // Captured by all three listeners; once true, the dismiss listener does nothing.
        var answered = false
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                answered = true
                // This dismissal reaches the dismiss listener, which sees answered already true
                // and skips cancel.
                dialog.dismiss()
                confirm()
            }
            .setNegativeButton(R.string.no) { dialog, _ ->
                answered = true
                dialog.dismiss()
                cancel()
            }
            .setOnDismissListener {
                // False only when no button was pressed, for example on back or an outside tap.
                if (!answered) {
                    answered = true
                    cancel()
                }
            }
            .show()
    }
}
