/*
 * Shows one sticker pack as a grid of thumbnails. onViewCreated hands the pack to a
 * StickerAdapter, which submits it as its list. Each ViewHolder loads its sticker through Coil's
 * shared image loader and passes the sticker's path to the click callback.
 */
package com.syneno.slideshow.activity.editor.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.syneno.slideshow.databinding.ItemStickerEditBinding
import com.syneno.slideshow.databinding.TabStickerBinding
import com.syneno.slideshow.extention.DiffUtils

// The defaults give the system the no-arg constructor it recreates fragments with. A recreated
// page is not shown: the sticker pager keeps no state, and its new adapter makes new pages.
class StickerPageFragment(
    private val pack: List<String> = emptyList(),
    private val onStickerClick: (String) -> Unit = {}
) : Fragment() {

    private lateinit var binding: TabStickerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TabStickerBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new adapter is made each time the view is created, so the whole pack is submitted
        // again whenever the view is rebuilt.
        binding.recycleViewSticker.adapter = StickerAdapter(onStickerClick).apply {
            loadPack(pack)
        }
    }

    // ListAdapter diffs each submitted list against the previous one, using the callback from
    // DiffUtils.any().
    class StickerAdapter(private val onStickerClick: (String) -> Unit) : ListAdapter<String, StickerAdapter.ViewHolder>(DiffUtils.any()) {
        fun loadPack(stickers: List<String>) {
            submitList(stickers)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ItemStickerEditBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(getItem(position))
        }

        inner class ViewHolder(private val binding: ItemStickerEditBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: String) {
                binding.imgSticker.apply {
                    val imageLoader = Coil.imageLoader(context)
                    // Asks for a 200 by 200 image whatever the view's size, so each thumbnail is
                    // decoded at that small size.
                    val request = ImageRequest.Builder(context)
                        .data(item)
                        .target(this)
                        .size(200, 200)
                        .build()
                    imageLoader.enqueue(request)
                }

                // The listener is replaced on every bind, so a recycled holder reports the sticker
                // it shows now, not the one it was first bound to.
                binding.root.setOnClickListener {
                    onStickerClick(item)
                }
            }
        }
    }
}
