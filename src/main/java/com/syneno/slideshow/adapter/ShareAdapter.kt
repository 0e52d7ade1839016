/*
 * Binds ItemShare rows in a ListAdapter. bind sets the name and looks up the app icon from
 * packageName through PackageManager, falling back to the system share icon. Clicks pass the
 * current position and item to onItemSelected.
 */
package com.syneno.slideshow.adapter

import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syneno.slideshow.databinding.ItemShareBinding
import com.syneno.slideshow.models.ItemShare

/**
 * Share targets on the save screen: each shows the target app's icon (the system share icon when
 * it is not installed, or for "more") and its name.
 */
class ShareAdapter(
    private val interaction: Interaction? = null
) : ListAdapter<ItemShare, ShareAdapter.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemShareBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ItemShareBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                // Clicks are ignored while the row has no adapter position, e.g. during removal.
                if (position != RecyclerView.NO_POSITION) {
                    interaction?.onItemSelected(position, getItem(position))
                }
            }
        }

        fun bind(item: ItemShare) {
            binding.tvItemShare.text = item.name
            // The icon is looked up again on each bind.
            val packageManager = itemView.context.packageManager
            // A null packageName, as in MyData's "More" entry, skips the lookup and gets the share
            // icon.
            val icon = item.packageName?.let {
                try {
                    packageManager.getApplicationIcon(it)
                } catch (_: PackageManager.NameNotFoundException) {
                    null
                }
            }
            if (icon != null) {
                binding.imgItemShare.setImageDrawable(icon)
            } else {
                binding.imgItemShare.setImageResource(android.R.drawable.ic_menu_share)
            }
        }
    }

    interface Interaction {
        fun onItemSelected(position: Int, item: ItemShare)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ItemShare>() {
            override fun areItemsTheSame(oldItem: ItemShare, newItem: ItemShare): Boolean {
                // Identity is the pair of package and name, so entries are still told apart when
                // the package is null.
                return oldItem.packageName == newItem.packageName && oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: ItemShare, newItem: ItemShare): Boolean {
                return oldItem == newItem
            }
        }
    }
}
