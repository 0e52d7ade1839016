/*
 * Manages a non-cancelable download-progress dialog that is usually reached through the shared
 * instance. showDialog builds and shows the dialog, marks the optional DialogViewModel true and
 * remembers the context. setProgress then updates the bar and label, and closes the dialog at 100.
 * Closing through the button, hideDialog or reaching 100 sets the view model false. The button and
 * hideDialog also pause every FileDownloader task, and the button clears
 * AppConst.current_music_item_download. Each showDialog call replaces the previous dialog and
 * binding, so later calls act on the newest one.
 */
package com.syneno.slideshow.dialog

import android.app.AlertDialog
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import com.liulishuo.filedownloader.FileDownloader
import com.syneno.slideshow.R
import com.syneno.slideshow.common.AppConst
import com.syneno.slideshow.common.gone
import com.syneno.slideshow.databinding.DialogDownloadBinding
import com.syneno.slideshow.viewmodel.DialogViewModel
import java.util.Objects

class DialogDownloadDetail {
    private lateinit var dialog: AlertDialog
    private lateinit var binding: DialogDownloadBinding
    private val TAG = "DialogDownloadDetail111"
    private var dialogViewModel: DialogViewModel? = null
    /**
     * Resets the progress and stores the model and context before building; hideDialogConnect
     * later uses the stored context for its toast.
     */
    fun showDialog(context: Context, dialogModel: DialogViewModel? = null) {
        Log.d(TAG, "showDialog: ")
            currentProgress = 0
            dialogViewModel = dialogModel
            dialogViewModel?.value = true
            this.context = context
            val builder = AlertDialog.Builder(context)
            binding = DialogDownloadBinding.inflate(LayoutInflater.from(context))

            builder.setView(binding.root)


            builder.setCancelable(false)
            dialog = builder.create()


            binding.btnDialogSongClose.setOnClickListener {
                if (AppConst.current_music_item_download != null) {
                    AppConst.current_music_item_download = null
                }
                dialog.dismiss()
                dialogViewModel?.setValue(false)
                FileDownloader.getImpl().pauseAll();
            }

            dialog.show()

            if (AppConst.isPREMIUM) {
                binding.shimmerAd ?.gone()
            } else {
                binding.shimmerAd ?.gone()
            }

            Objects.requireNonNull(dialog.window).setBackgroundDrawableResource(android.R.color.transparent)


    }

    /**
     * Works like the other overload, but on a close-button tap it first reports false to the
     * showDialog callback, then dismisses.
     */
    fun showDialog(context: Context, dialogModel: DialogViewModel? = null, showDialog: (Boolean) -> Unit) {
        Log.d(TAG, "showDialog: ")
        currentProgress = 0
        dialogViewModel = dialogModel
        dialogViewModel?.value = true
        this.context = context
        val builder = AlertDialog.Builder(context)
        binding = DialogDownloadBinding.inflate(LayoutInflater.from(context))

        builder.setView(binding.root)


        builder.setCancelable(false)
        dialog = builder.create()


        binding.btnDialogSongClose.setOnClickListener {
            if (AppConst.current_music_item_download != null) {
                AppConst.current_music_item_download = null
            }
            showDialog.invoke(false)
            dialog.dismiss()
            dialogViewModel?.setValue(false)
            FileDownloader.getImpl().pauseAll();
        }

        dialog.show()

        if (AppConst.isPREMIUM) {
            binding.shimmerAd ?.gone()
        } else {
            binding.shimmerAd ?.gone()
        }

        Objects.requireNonNull(dialog.window).setBackgroundDrawableResource(android.R.color.transparent)


    }


    /**
     * The dialog, binding and view model of this shared instance are overwritten by each
     * showDialog call.
     */
    companion object {
        //static instance
        val instance: DialogDownloadDetail = DialogDownloadDetail()
    }



    private var context: Context? = null
    private var currentProgress = 0

    /**
     * Unlike hideDialogConnect, this dismisses and pauses downloads even when the dialog is no
     * longer showing.
     */
    fun hideDialog() {
        if (::dialog.isInitialized) {
            dialog.dismiss()
            dialogViewModel?.value = false
            FileDownloader.getImpl().pauseAll();
        }
    }

    fun hideDialogConnect() {
        if (::dialog.isInitialized) {
            // Returns early if the dialog is already closed, so the toast appears only when a
            // visible dialog is dismissed.
            if (!dialog.isShowing) return
            dialog.dismiss()
            dialogViewModel?.value = false
            context ?.let {
                Toast.makeText(it, R.string.please_connect, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The label truncates the value, so 99.7f shows "99%" and stays open. Only values whose toInt
     * is 100 (100.0 up to just under 101) dismiss the dialog.
     */
    fun setProgress(progress: Float) {
        if (::dialog.isInitialized) {
            binding.progressDownloadView.setProgress(progress)
            binding.tvProgressDownload.text = "${progress.toInt()}%"
            if (progress.toInt() == 100) {
                dialog.dismiss()
                dialogViewModel?.value = false
            }
        }
    }
}
