/*
 * Shows a non-cancelable error dialog with a transparent window and an error image loaded through
 * Glide; both of its buttons only dismiss it. The last built dialog is kept so that hideDialog can
 * close it, and hideDialog does nothing if showDialog was never called.
 */
package com.syneno.slideshow.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.syneno.slideshow.R
import com.syneno.slideshow.databinding.DialogErrorLoopBinding
import java.util.Objects

class  DialogErrorLoop(var context: Context) {
    private lateinit var dialog: AlertDialog
    private lateinit var binding: DialogErrorLoopBinding
    fun showDialog() {
        val builder = AlertDialog.Builder(context)
        binding = DialogErrorLoopBinding.inflate(LayoutInflater.from(context))

        builder.setView(binding.root)
        builder.setCancelable(false)

        dialog = builder.create()


        binding.btnDialogNoRewardedClose.setOnClickListener {
            dialog.dismiss()
        }
        binding.btnDialogNoRewardedTry.setOnClickListener {
            dialog.dismiss()
        }

        // Glide loads the drawable asynchronously into imgAds, tied to the lifecycle of the given
        // context.
        Glide.with(context)
            .load(R.drawable.image_erro_1)
            .into(binding.imgAds)

        dialog.show()
        Objects.requireNonNull(dialog.window).setBackgroundDrawableResource(android.R.color.transparent)
    }


    fun hideDialog() {
        if (::dialog.isInitialized) {
            dialog.dismiss()
        }
    }
}
