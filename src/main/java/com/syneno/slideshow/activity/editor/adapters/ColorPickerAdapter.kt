/*
 * Shows color swatches and reports the tapped color's int value through a listener that must be
 * assigned before any tap. The palette is fixed at construction: with hasColorTrans true the
 * default palette with a leading transparent entry is used whatever list was passed, otherwise the
 * given list is used, or the default palette when built through the two-argument constructor. In
 * transparent mode row 0 shows a "none" icon, and every other row tints a circle shape with its
 * color.
 */
package com.syneno.slideshow.activity.editor.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syneno.slideshow.R

class ColorPickerAdapter(
    private var context: Context,
    private val hasColorTrans: Boolean = false,
    colorPickerColors: List<Int>
) : RecyclerView.Adapter<ColorPickerAdapter.ViewHolder>() {

    private var inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * lateinit, so a tap before this is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var onColorPickerClickListener: OnColorPickerClickListener

    // With a transparent entry the default palette replaces the given colors
    private val colorPickerColors: List<Int> =
        if (hasColorTrans) getDefaultColorsWithTrans(context) else colorPickerColors

    interface OnColorPickerClickListener {
        fun onColorPickerClickListener(colorCode: Int)
    }

    companion object {
        fun getDefaultColors(context: Context): List<Int> {
            return listOf(
                context.getColor(R.color.blue),
                context.getColor(R.color.brown),
                context.getColor(R.color.green),
                context.getColor(R.color.orange),
                context.getColor(R.color.red),
                context.getColor(R.color.black),
                context.getColor(R.color.red_orange),
                context.getColor(R.color.sky),
                context.getColor(R.color.violet),
                context.getColor(R.color.white),
                context.getColor(R.color.yellow),
                context.getColor(R.color.yellow_green)
            )
        }

        /**
         * Same colors as getDefaultColors with the transparent color put first, so each default
         * shifts one index later; blue moves from 0 to 1.
         */
        fun getDefaultColorsWithTrans(context: Context): List<Int> {
            return listOf(
                context.getColor(R.color.trans),
                context.getColor(R.color.blue),
                context.getColor(R.color.brown),
                context.getColor(R.color.green),
                context.getColor(R.color.orange),
                context.getColor(R.color.red),
                context.getColor(R.color.black),
                context.getColor(R.color.red_orange),
                context.getColor(R.color.sky),
                context.getColor(R.color.violet),
                context.getColor(R.color.white),
                context.getColor(R.color.yellow),
                context.getColor(R.color.yellow_green)
            )
        }
    }

    /**
     * Supplies getDefaultColors as the palette; with hasColorTrans true the primary constructor
     * still replaces it with getDefaultColorsWithTrans.
     */
    constructor(context: Context, hasColorTrans: Boolean) : this(
        context,
        hasColorTrans,
        getDefaultColors(context)
    ) {
        this.context = context
        this.inflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.color_picker_item_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == 0 && hasColorTrans) {
            holder.colorPickerView.setBackgroundColor(colorPickerColors[0])
            holder.colorPickerView.setBackgroundResource(R.drawable.ic_none_theme)
        } else {
            holder.colorPickerView.setBackgroundResource(R.drawable.shape_circle_trans)
            // mutate() gives this view its own drawable state, so the tint does not spread to
            // other views using the same resource.
            holder.colorPickerView.background.mutate().setTint(colorPickerColors[position])
        }
    }

    override fun getItemCount(): Int {
        return colorPickerColors.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var colorPickerView: View = itemView.findViewById(R.id.color_picker_view)

        init {
            itemView.setOnClickListener {
                // adapterPosition indexes the same list onBindViewHolder drew from, so the
                // reported color matches the swatch shown, including the transparent color at 0.
                onColorPickerClickListener.onColorPickerClickListener(colorPickerColors[adapterPosition])
            }
        }

    }

}
