/*
 * Shows a non-cancelable confirmation dialog with a transparent window, where the middle button
 * dismisses it and then runs the caller's delete callback, while the other two buttons only
 * dismiss. The instance keeps the last built dialog so that hideDialog can close it later.
 */
package com.syneno.slideshow.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.syneno.slideshow.R
import com.syneno.slideshow.databinding.DialogDeleteMusicBinding
import java.util.Objects

class  DialogDeleteMusic(var context: Context) {
    private lateinit var dialog: AlertDialog
    private lateinit var binding: DialogDeleteMusicBinding
    fun showDialog(delete:()->Unit) {
        val builder = AlertDialog.Builder(context)
        binding = DialogDeleteMusicBinding.inflate(LayoutInflater.from(context))

        builder.setView(binding.root)
        builder.setCancelable(false)

        dialog = builder.create()


        binding.btnDialogNoRewardedClose.setOnClickListener {
            dialog.dismiss()
        }
        binding.btnDialogNoRewardedTry.setOnClickListener {
            dialog.dismiss()
            // The dialog is dismissed before delete runs, so the callback executes after the
            // dialog is closed.
            delete.invoke()
        }
        binding.btnDialogNoRewardedLater.setOnClickListener {
            dialog.dismiss()
        }

        Glide.with(context)
            .load(R.drawable.img_delete_music)
            .into(binding.imgAds2)

        dialog.show()
        Objects.requireNonNull(dialog.window).setBackgroundDrawableResource(android.R.color.transparent)
    }


    fun hideDialog() {
        // Skips when showDialog was never called, since reading the unset lateinit field would
        // throw.
        if (::dialog.isInitialized) {
            dialog.dismiss()
        }
    }
}
