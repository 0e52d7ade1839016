package com.syneno.slideshow.extention

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

object DiffUtils {

    /**
     * An item callback for any type, based on equals(): equal items are the same item with the
     * same content.
     */
    fun <T : Any> any(): DiffUtil.ItemCallback<T> = object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }
}
