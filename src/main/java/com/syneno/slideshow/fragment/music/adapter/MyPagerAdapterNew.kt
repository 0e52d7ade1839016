/*
 * Shows one vertical music list per category, each nested inside a row of this outer list. Each
 * row's holder builds its own MusicOnlineAdapter and forwards that adapter's user actions to the
 * optional Interaction. The row for position 0 gets a bundled local track placed before the stored
 * "recommend" list. Every other row loads the list stored in Hawk under its category id. Playback
 * and download changes arrive as DownLoad or InfoMessageChanged payloads, which refresh matching
 * inner rows by name against the shared MyData lists.
 */
package com.syneno.slideshow.fragment.music.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.hawk.Hawk
import com.syneno.slideshow.common.AppConst
import com.syneno.slideshow.common.MyData
import com.syneno.slideshow.databinding.ItemCategoryHienBinding
import com.syneno.slideshow.java.PhotorTool
import com.syneno.slideshow.models.DataCategory
import com.syneno.slideshow.models.music.Music
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Row count equals listCategory's size, and listCategory supplies each row's Hawk key by position.
 */
class MyPagerAdapterNew(private val listCategory: List<DataCategory>, val interaction: Interaction? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Overwritten on each onCreateViewHolder call; initRv reads it during holder construction, so
     * it must be set before the holder is built.
     */
    private lateinit var binding: ItemCategoryHienBinding
    /**
     * Destination path of the asset copy, also used as the audio path of the local "Retro" entry
     * in row 0.
     */
    val offlineMusic1 = AppConst.FOLDER_TEMP_MUSIC + "Retro.mp3"

    companion object

    /**
     * Marker payloads for notifyItemChanged: DownLoad leads to bindData(3) and InfoMessageChanged
     * to bindData(2).
     */
    class DownLoad
    class InfoMessageChanged

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = ItemCategoryHienBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolderOnline(binding)
    }

    /**
     * A full bind always reloads the row's list (mode 1).
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolderOnline).bindData(1)

    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads the base implementation delegates to the two-argument overload, so the
        // row gets a full reload.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Both checks run independently, so one batch holding both markers refreshes playback
            // state and then download state.
            if (payloads.any { it is InfoMessageChanged }) {
                (holder as ViewHolderOnline).bindData(2)
            }
            if(payloads.any { it is DownLoad }){
                (holder as ViewHolderOnline).bindData(3)
            }
        }
    }


    override fun getItemCount() = listCategory.size

    inner class ViewHolderOnline(binding: ItemCategoryHienBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Assigned in initRv during init, so it is ready before any bindData call.
         */
        lateinit var musicAdapter: MusicOnlineAdapter

        /**
         * The asset copy runs before initRv for every new holder, but it only writes when the file
         * is missing.
         */
        init {
            addTwoFileOff(itemView)
            initRv()
        }

        fun bindData(isUpDate: Int) {
            when (isUpDate) {
                1 -> {
                    // Position 0 is reserved for the recommend row. For example, a stored list of
                    // 5 tracks displays 6 rows with Retro first; a missing list displays only
                    // Retro.
                    if (position == 0) {
                        val listMusic = Hawk.get<List<Music>>("recommend")
                        val listMusicTwoOfline = ArrayList<Music>()

                        val newMusic = Music()
                        newMusic.name = "Retro"
                        newMusic.audio = offlineMusic1
                        newMusic.localFile = true

                        listMusicTwoOfline.add(newMusic)
                        if (listMusic != null) {
                            listMusicTwoOfline.addAll(listMusic)
                        }
                        musicAdapter.submitList(listMusicTwoOfline)
                    } else {
                        // The category's id is used directly as the Hawk storage key.
                        val list = Hawk.get<List<Music>>(listCategory[position].id).toMutableList()
                        musicAdapter.submitList(list)
                    }
                }
                2 -> {
                    if (MyData.lastMusicPlaying.isNotEmpty()) {
                        // The loop below removes from MyData.lastMusicPlaying, so iterating a copy
                        // avoids modifying the list being walked.
                        val localCopy = mutableListOf<Music>()
                        localCopy.addAll(MyData.lastMusicPlaying)

                        localCopy.forEach { music ->
                            for ((index, music1) in musicAdapter.currentList.withIndex()) {
                                if (music1.name == music.name) {
                                    musicAdapter.notifyItemChanged(index)
                                    // Only names found in this row are removed, so entries
                                    // belonging to other categories stay for their rows' refresh.
                                    MyData.lastMusicPlaying.remove(music)
                                    break
                                }
                            }
                        }
                    }
                    MyData.currentMusicPlaying?.let {
                        musicAdapter.currentList.forEachIndexed { index, music ->
                            if (music.name == it.name) {
                                musicAdapter.notifyItemChanged(index)
                                // Leaves the let block at the first name match, so at most one row
                                // is refreshed for the current track.
                                return@let
                            }
                        }
                    }
                }

                3 -> {
                    // Entries are not removed here, so every later DownLoad payload re-notifies
                    // all rows still listed in MyData.musicDown.
                    if(MyData.musicDown.isNotEmpty()){
                        for (musicCurrent in MyData.musicDown) {
                            for ((index, music) in musicAdapter.currentList.withIndex()) {
                                if (music.name == musicCurrent.name) {
                                    Log.d("Hien2201", "downMusic:3 ")
                                    // Passes a payload so the inner adapter can do a partial
                                    // rebind instead of a full one.
                                    musicAdapter.notifyItemChanged(index,MusicOnlineAdapter.InfoMessageChanged())
                                    break
                                }
                            }

                        }
                    }

                }

                else -> {}
            }

        }

        private fun initRv() {
            musicAdapter = MusicOnlineAdapter(object : MusicOnlineAdapter.Interaction {
                override fun onSelected(position: Int, item: Music) {
                    // Selection rebinds every inner row, not just the tapped one, before the
                    // callback is forwarded.
                    musicAdapter.notifyDataSetChanged()
                    interaction?.onSelected(position, item)
                }

                override fun onPause(position: Int, item: Music) {
                    // Pausing only refreshes the affected row.
                    musicAdapter.notifyItemChanged(position)
                    interaction?.onPause(position, item)

                }

                override fun onDownload(position: Int, item: Music) {
                    interaction?.onDownload(position, item)
                }

                override fun onFavourite(position: Int, item: Music) {
                    interaction?.onFavourite(position, item)
                }

                override fun onSeeMore(position: Int, item: Music) {
                    interaction?.onSeeMore(position, item)
                }

                override fun onUse(position: Int, item: Music) {
                    interaction?.onUse(position, item)
                }
            })
            // Uses the outer binding field, which at this point still holds the binding this
            // holder was created with.
            binding.rvMusicOnline.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            binding.rvMusicOnline.adapter = musicAdapter
        }

    }

    /**
     * All callbacks report the position inside the inner list, not the category row.
     */
    interface Interaction {
        fun onSelected(position: Int, item: Music)
        fun onPause(position: Int, item: Music)
        fun onFavourite(position: Int, item: Music)
        fun onDownload(position: Int, item: Music)
        fun onSeeMore(position: Int, item: Music)
        fun onUse(position: Int, item: Music)
    }

    // Copies the bundled offline track from assets into the temp music folder once
    private fun addTwoFileOff(itemView: View) {
        val oldFile = File(offlineMusic1)
        // An existing file, even one that copied only partway, is never replaced.
        if (!oldFile.exists()) {
            PhotorTool.createFolder(AppConst.FOLDER_TEMP_MUSIC)
            val assetManager = itemView.context.assets
            try {
                assetManager.open("Retro.mp3").use { `is`: InputStream ->
                    FileOutputStream(offlineMusic1).use { out ->
                        val buffer = ByteArray(1024)
                        // Copies in 1024-byte chunks until read returns -1 at end of stream.
                        var read = `is`.read(buffer)
                        while (read != -1) {
                            out.write(buffer, 0, read)
                            read = `is`.read(buffer)
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("MyPagerAdapterNew", "Copying Retro.mp3 failed", e)
                // Removes any partly written file, so the next holder created tries the copy
                // again.
                oldFile.delete()
            }
        }
    }
}
