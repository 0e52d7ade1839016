/*
 * Shows the favourite music list in a RecyclerView and reports the chosen track through onSelect.
 * The adapter starts empty and is refilled each time the view model's favourite list emits for the
 * view lifecycle. A pick is passed to onSelect and then stored as currentData. On cancel, a
 * changed choice is reported back as originalData before the list is redrawn.
 */
package com.syneno.slideshow.components

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.syneno.slideshow.adapter.MusicSlideShowAdapter
import com.syneno.slideshow.models.music.Music
import com.syneno.slideshow.viewmodel.MusicViewModel

class MyMusicController(
    viewLifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val recycleTran: RecyclerView,
    musicViewModel: MusicViewModel,
    val onSelect: (Music?) -> Unit,
    onRemove: (Music) -> Unit
) : BaseController<Music?>() {

    private fun chooseMusic(it: Music?) {
        onSelect(it)
        currentData = it
    }

    override fun onCancel() {
        // This check runs before super.onCancel(), so it compares currentData as last set by
        // chooseMusic.
        if (isChangeData()) onSelect(originalData)
        super.onCancel()
        recycleTran.adapter?.notifyDataSetChanged()
    }

    init {
        val adapter = MusicSlideShowAdapter(this::chooseMusic, onRemove)
        adapter.submitList(listOf<Music>())
        recycleTran.adapter = adapter
        musicViewModel.listFavourite.observe(viewLifecycleOwner) {
            println("Get list favourite music: ${it.size}")
            // This cast relies on the adapter installed in init still being the one attached.
            val musicAdapter = recycleTran.adapter as MusicSlideShowAdapter
            musicAdapter.submitList(it)
            musicAdapter.notifyDataSetChanged()
        }
    }

}
