/*
 * Shows non-cancelable upsell dialogs with a transparent window. One plays a template's animation
 * and the other lists GIF stickers as rounded thumbnails. Both inflate a fresh view binding, wire
 * three buttons to the caller's DialogProInterface and store the created dialog in one shared
 * field. Because of that field, hideDialog dismisses whichever dialog was shown last, and it has
 * nothing to close until one of the show methods has run.
 */
package com.syneno.slideshow.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.syneno.slideshow.R
import com.syneno.slideshow.customView.recyclical.setup
import com.syneno.slideshow.customView.recyclical.withItem
import com.syneno.slideshow.customView.recyclical.datasource.dataSourceOf
import com.syneno.slideshow.databinding.DialogProGifContentBinding
import com.syneno.slideshow.databinding.DialogProTemplateContentBinding
import com.syneno.slideshow.models.GifSticker
import com.syneno.slideshow.models.template.TemplateNewModel

class DialogProGifContent(var context: Context) {
    private lateinit var binding: DialogProTemplateContentBinding
    /**
     * Replaced on every show call, so a dialog that is still open from an earlier call can no
     * longer be reached through it.
     */
    private lateinit var dialog: AlertDialog
    private var logoutDialog: View? = null
    private var dialogProInterface: DialogProInterface? = null

    /**
     * Callbacks for the pro, watch-ad and cancel buttons; only showDialog's close button calls
     * clickCancel.
     */
    interface DialogProInterface {
        fun clickPro()
        fun clickWatchAd()
        fun clickCancel()
    }

    fun showDialogTemplate(templateNewModel: TemplateNewModel, dialogProInterface: DialogProInterface) {
        val builder = AlertDialog.Builder(context)
        binding = DialogProTemplateContentBinding.inflate(LayoutInflater.from(context))
        builder.setView(binding.root)
        builder.setCancelable(false)
        dialog = builder.create()
        binding.dialogLottie.setAnimationFromUrl(templateNewModel.templateUrl, templateNewModel.templateUrl)

        // Closing this dialog dismisses it without calling back to the caller.
        binding.btnDialogNoRewardedClose.setOnClickListener {
            dialog.dismiss()
        }
        binding.btnDialogNoRewardedTry.setOnClickListener {
            dialogProInterface.clickPro()
            dialog.dismiss()
        }
        binding.btnDialogNoRewardedLater.setOnClickListener {
            dialogProInterface.clickWatchAd()
            // Dismissal waits 300 ms after clickWatchAd, and any exception thrown by that late
            // dismiss is swallowed.
            Handler().postDelayed({
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                }

            }, 300)
        }
        dialog.show()
        // The window background is cleared to transparent so only the inflated layout's own
        // background shows.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    fun showDialog(listGif:ArrayList<GifSticker>, dialogProInterface: DialogProInterface) {
        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val binding = DialogProGifContentBinding.inflate(inflater)
        builder.setView(binding.root)
        builder.setCancelable(false)
        dialog = builder.create()
        val dataSource = dataSourceOf(listGif)
        binding.rvData.setup {
            withEmptyView(R.layout.house_not_found)
            withDataSource(dataSource)
            withItem<GifSticker,TempViewHolder>(R.layout.item_gif) {
                onBind(::TempViewHolder) { index, item ->
                    val adapter_path = item.path.replaceAfterLast("/","")+item.nameAsset.replaceAfterLast(".","webp")
                    // Thumbnails get corners rounded with a 96 px radius.
                    Glide.with(itemView.context).load(adapter_path).apply(RequestOptions().transforms(
                        RoundedCorners(96)
                    )).into(itemView.findViewById<ImageView>(R.id.ivGif))
                    // Tapping any preview opens the premium screen rather than selecting the sticker.
                    onClick {
                        context.startActivity(android.content.Intent(context, com.syneno.slideshow.activity.PremiumActivity::class.java))
                    }
                }
            }
        }
        binding.btnDialogNoRewardedClose.setOnClickListener {
            dialog.dismiss()
            dialogProInterface.clickCancel()
        }
        binding.btnDialogNoRewardedTry.setOnClickListener {
            dialogProInterface.clickPro()
            dialog.dismiss()
        }
        binding.btnDialogNoRewardedLater.setOnClickListener {
            // Unlike the template dialog, this one dismisses right away, before clickWatchAd runs.
            dialog.dismiss()
            dialogProInterface.clickWatchAd()
        }
        dialog.show()
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    fun hideDialog() {
        // Guards against the case where neither show method has run, which would otherwise throw
        // on the uninitialized field.
        if (::dialog.isInitialized) {
            dialog.dismiss()
        }
    }
}


/**
 * Bare holder; the bind block looks up the ImageView through itemView itself.
 */
class TempViewHolder(view: View) :
    RecyclerView.ViewHolder(view)
