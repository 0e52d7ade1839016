/*
 * Shows a list of languages in a RecyclerView, each row with a circular flag, its locale name and
 * a radio button styled by the item's selected state. setList copies new data into the adapter's
 * own list and redraws every row. Tapping an unselected row updates every item's selection through
 * setLanguageSelected, redraws the list and logs an analytics event with the chosen language name.
 * The selection state lives in each LanguageDto; the adapter keeps no selected index of its own.
 */
package com.syneno.slideshow.fragment.language.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.syneno.slideshow.R
import com.syneno.slideshow.databinding.ItemLanguageBinding
import com.syneno.slideshow.extention.setPreventDoubleClick
import com.syneno.slideshow.models.LanguageDto

class LanguageAdapter : RecyclerView.Adapter<LanguageAdapter.LanguageItemView>() {
    var listData: MutableList<LanguageDto> = mutableListOf()
    inner class LanguageItemView(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemLanguageBinding.bind(view);
        fun bin(item: LanguageDto) {
            Glide.with(itemView).load(item.flagImg).circleCrop().into(binding.imgLanguage)
            binding.tvLanguage.text = item.nameLocale
            val isSelected = item.isSelected.value
            binding.rbLanguage.isChecked = isSelected
            // Text colour, checkbox and background are set in both branches because holders are
            // recycled, so a reused row never keeps the previous item's styling.
            val colorTint =
                if (isSelected) binding.root.context.resources.getColor(R.color.white) else binding.root.context.resources.getColor(
                    R.color.black
                )
            binding.tvLanguage.setTextColor(colorTint)
            binding.llBackground.background = ContextCompat.getDrawable(binding.root.context, if(isSelected) R.drawable.bg_shape_radius_8_select else R.drawable.bg_shape_radius_8_unselect)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageItemView {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)
        return LanguageItemView(view)
    }

    override fun onBindViewHolder(holder: LanguageItemView, position: Int) {
        holder.bin(listData[position])
        // The listener captures position at bind time; this stays valid because every change
        // redraws all rows and rebinds the listeners.
        holder.itemView.setPreventDoubleClick {
            // A tap on the row that is already selected does nothing, so no redraw happens and no
            // event is logged.
            if(!listData[position].isSelected.value) {
                setLanguageSelected(position)
                Firebase.analytics.logEvent("scLanguage_ChooseLa_Click") {
                    param("language_name",
                        listData[position].nameLocale)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(data: List<LanguageDto>) {
        this.listData.clear()
        this.listData.addAll(data)
        this.notifyDataSetChanged()
    }
    /**
     * Passes true only to the item at position and false to the rest. For example, position 2 in a
     * list of four gives false, false, true, false.
     */
    fun setLanguageSelected(position: Int) {
        listData.forEachIndexed { index, languageDto ->  languageDto.updateSelected(index == position)}
        notifyDataSetChanged()
    }
}
