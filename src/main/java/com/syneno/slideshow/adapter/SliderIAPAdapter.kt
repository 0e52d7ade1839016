/*
 * Shows a fixed list of drawables as pages of an auto image slider; both the page count and each
 * page come from the images array.
 */
package com.syneno.slideshow.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.smarteist.autoimageslider.SliderViewAdapter
import com.syneno.slideshow.R
import com.syneno.slideshow.databinding.ImageSliderBinding

/**
 * Banner pages of the premium screen: one picture per premium feature (effects, transitions,
 * filters, music).
 */
class SliderIAPAdapter(private val context: Context) :
    SliderViewAdapter<SliderIAPAdapter.SliderHolder>() {

    /**
     * Array order is page order, and position indexes it directly (0 to 3). An added entry adds a
     * page, because getCount is the array size.
     */
    private val images = intArrayOf(
        R.drawable.ic_effect,
        R.drawable.ic_transitions_new,
        R.drawable.ic_filter_new,
        R.drawable.v_music
    )

    override fun getCount(): Int = images.size

    override fun onCreateViewHolder(parent: ViewGroup): SliderHolder {
        return SliderHolder(ImageSliderBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: SliderHolder, position: Int) {
        viewHolder.binding.imageSlide.setImageResource(images[position])
    }

    class SliderHolder(val binding: ImageSliderBinding) : SliderViewAdapter.ViewHolder(binding.root)
}
