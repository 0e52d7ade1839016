/*
 * Shows a song's name, artist, duration and license in an AlertDialog built from a view binding.
 * Each showDialog call inflates a new binding and dialog. The license line sets only its label in
 * a bold font, and the dialog closes only from its close button.
 */
package com.syneno.slideshow.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import com.syneno.slideshow.R
import com.syneno.slideshow.customView.CustomTypefaceSpan
import com.syneno.slideshow.databinding.DialogSongDetailBinding
import com.syneno.slideshow.imagetovideo.ConvertDurationUtils
import com.syneno.slideshow.models.music.Music

class DialogMusicDetail(var context: Context) {
    private lateinit var binding: DialogSongDetailBinding
    /**
     * Built once per instance from a font resource and reused for every license label this
     * instance shows.
     */
    private val myTypeface = Typeface.create(ResourcesCompat.getFont(context,R.font.dosis_bold),Typeface.NORMAL)
    fun showDialog(music : Music){
        val builder = AlertDialog.Builder(context)
        binding = DialogSongDetailBinding.inflate(LayoutInflater.from(context))
        builder.setView(binding.root)
        // Back press and outside taps do not dismiss the dialog, so the close button below is the
        // only way out.
        builder.setCancelable(false)
        val dialog = builder.create()
        binding.tvDetailSongName.text = music.name
        binding.tvDetailSongSinger.text = music.artist
        // duration is treated as milliseconds and integer-divided into seconds, so 185999 becomes
        // 185 and the leftover fraction is dropped.
        binding.tvDetailSongTime.text = ConvertDurationUtils.convertDurationText(music.duration.toInt()/1000)
        val licenseLabel = context.getString(R.string.license)
        val licenseText = SpannableString("$licenseLabel ${music.license}")
        // The span runs from 0 to the label's length, so only the label is bold; the space and
        // license value keep the view's default font.
        licenseText.setSpan(CustomTypefaceSpan("", myTypeface), 0, licenseLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvDialogSongLicense.text = licenseText
        binding.btnDialogSongClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
        // The window's default background is cleared after show, so only the inflated layout's own
        // drawing appears.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
