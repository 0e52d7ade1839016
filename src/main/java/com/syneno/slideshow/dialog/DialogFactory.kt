/*
 * Builds the app's confirm, export, rename and delete dialogs from string resources and hands them
 * to DialogConfirm, DialogExportVideo or DialogInput with the caller's callbacks. Only the
 * new-feature dialog logs Firebase Analytics events: one when it is shown and one for each button
 * choice.
 */
package com.syneno.slideshow.dialog

import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.syneno.slideshow.R
import com.syneno.slideshow.extention.capitalizeFirstLetter

object DialogFactory {
    fun showDialogDeveloper(context: Context,confirm: () -> Unit,cancel: () -> Unit) {
        // The show event is logged before the dialog is built, so it counts each call whether or
        // not the user answers.
        Firebase.analytics.logEvent("PopFeatureNew_Show", bundleOf())
        val title = context.getString(R.string.dialog_feature_develop_title)
        val content = context.getString(R.string.dialog_feature_develop_content)
        // Both lambdas log their click event first and only then forward to the caller's callback.
        DialogConfirm.show(context, title, content, {
           Firebase.analytics.logEvent("PopFeatureNew_Yes_Click", bundleOf())
           confirm()
        }, {
            Firebase.analytics.logEvent("PopFeatureNew_No_Click", bundleOf())
            cancel()
        })
    }
    /**
     * Shares its title with showExitSelectImage; only the message text differs.
     */
    fun showExitDialog(context: Context,confirm: () -> Unit,cancel: () -> Unit) {
        val title = context.getString(R.string.exit_without_saving)
        val content = context.getString(R.string.exit_content)
        DialogConfirm.show(context, title, content, confirm, cancel)
    }

    fun showConfirmDeleteVideo(context: Context,confirm: () -> Unit,cancel: () -> Unit) {
        val title = context.getString(R.string.delete_video)
        val content = context.getString(R.string.are_you_sure_to_delete)
        DialogConfirm.show(context, title, content, confirm, cancel)
    }
    fun showExitSelectImage(context: Context,confirm: () -> Unit,cancel: () -> Unit) {
        val title = context.getString(R.string.exit_without_saving)
        val content = context.getString(R.string.msg_exit_edit_photo)
        DialogConfirm.show(context, title, content, confirm, cancel)
    }

    /**
     * Passes the export callback through unchanged; the level value comes from DialogExportVideo.
     */
    fun showExportDialog(context: Context,export: (level: Int) -> Unit) {
        DialogExportVideo.show(context, export)
    }

    /**
     * Unlike showConfirmDeleteVideo, the message goes through capitalizeFirstLetter and the cancel
     * action is a no-op, so callers react only to confirm.
     */
    fun showDeleteVideo(context: Context, confirm: () -> Unit) {
        val title = context.getString(R.string.delete_video)
        val content = context.getString(R.string.are_you_sure_to_delete)
        DialogConfirm.show(context, title, content. capitalizeFirstLetter(), confirm, {})
    }

    /**
     * content is the starting text of the input field, not a message, and cancelling does nothing
     * for the caller.
     */
    fun showEditNameVideo(context: Context, content: String,confirm: (name: String) -> Unit) {
        val title = context.getString(R.string.rename)
        DialogInput.show(context, title, content, confirm, {})
    }
}
