/*
 * Lists font asset paths from AssetsHelper.getFonts, draws each row's name in its own typeface and
 * colors one row with the accent color. current holds that index and is moved by a tap or by
 * setPathFont. A tap rebinds the old and new rows, then passes the path and the loaded typeface to
 * onClick.
 */
package com.syneno.slideshow.activity.editor.adapters

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syneno.slideshow.R
import com.syneno.slideshow.activity.editor.AssetsHelper
import com.syneno.slideshow.databinding.ItemFontBinding
import com.syneno.slideshow.extention.DiffUtils

class FontAdapter(
    activity: Activity,
    private val onClick: (path: String, typeface: Typeface) -> Unit,
) : ListAdapter<String, FontAdapter.ViewHolder>(DiffUtils.any()) {

    /**
     * Starts at 2, not 0; with fewer than three fonts no row is highlighted until one is chosen.
     */
    private var current: Int = 2

    init {
        submitList(AssetsHelper.getFonts(activity))
    }


    /**
     * Highlights the first entry equal to path; a path not in the list leaves current unchanged.
     */
    fun setPathFont(path: String) {
        for ((index, data) in currentList.withIndex()) {
            if (data == path) {
                current = index
                notifyDataSetChanged()
                break
            }
        }
    }

    inner class ViewHolder(private val binding: ItemFontBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(path: String, position: Int) {
            with(binding) {
                val context = root.context

                // createFromAsset needs a path relative to the assets folder, so the URL prefix is
                // stripped; the typeface is loaded again on every bind.
                root.typeface = Typeface.createFromAsset(context.assets, path.getFilePath())
                root.text = path.getFileName()
                root.setOnClickListener {
                    // This local keeps the old index after the field is overwritten, so both rows
                    // are redrawn.
                    val current = current
                    this@FontAdapter.current = position
                    notifyItemChanged(current)
                    notifyItemChanged(this@FontAdapter.current)
                    onClick.invoke(path, root.typeface)
                }
                if (this@FontAdapter.current == position) {
                    root.setTextColor(context.getColor(R.color.colorAccent))
                } else {
                    root.setTextColor(Color.WHITE)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemFontBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    private fun String.getFilePath(): String {
        return this.replace("file:///android_asset/", "")
    }

    private fun String.getFileName(): String {
        return substringAfterLast("/").substringBeforeLast(".")
    }
}
