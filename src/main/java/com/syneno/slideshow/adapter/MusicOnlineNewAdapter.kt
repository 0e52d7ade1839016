/*
 * Shows a list of songs in a RecyclerView, with music rows and spacer rows. The full list lives in
 * an AsyncListDiffer, and getList applies the name search on top of it, so every position used by
 * binding and click handlers refers to that filtered view. Taps go out through Interaction. The
 * playing song is read from MyData.currentMusicPlaying and the songs being downloaded from the
 * shared musicDownLoading list. Changes to either show only after rows rebind, which is why
 * handlers call notifyDataSetChanged.
 */
package com.syneno.slideshow.adapter

import android.graphics.Color
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syneno.slideshow.R
import com.syneno.slideshow.common.MyData
import com.syneno.slideshow.databinding.ItemMusicNewBinding
import com.syneno.slideshow.extention.setPreventDoubleClick
import com.syneno.slideshow.java.PhotorTool
import com.syneno.slideshow.models.music.Music

class MusicOnlineNewAdapter(private val interaction: Interaction? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Companion fields are static, so every adapter instance shares them for the life of the
     * process. musicDownLoading holds songs whose download was started from a row. bind matches
     * them by name and drops an entry once that song comes back as a local file.
     */
    companion object {
        var musicPlay: Music? = null
        var isPlay = true
        var musicDownLoading: MutableList<Music> = ArrayList()
    }

    interface Interaction {
        fun onSelected(position: Int, item: Music)
        fun onFavourite(position: Int, item: Music)
        fun onDownload(position: Int, item: Music)
        fun onSeeMore(position: Int, item: Music)
        fun onPause(position: Int, item: Music)
        fun onUse(position: Int, item: Music)
    }

    private var checkLike = false
    /**
     * Time of the last tap accepted by canTouch, shared by all rows of this adapter.
     */
    private var mLastClickTime: Long = 0

    /**
     * Wall-clock time of the last accepted download tap. It is shared by all rows, so a second
     * download, even of another song, is ignored for one second.
     */
    var timeClick = 0L

    private var searchKey = ""
    /**
     * Only the key is stored and everything redrawn; the differ's list is untouched and getList
     * filters on each read. An empty key shows the whole list.
     */
    fun search(searchKey: String) {
        this.searchKey = searchKey
        notifyDataSetChanged()
    }

    val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Music>() {

        // Same name, or same non-zero id
        override fun areItemsTheSame(oldItem: Music, newItem: Music): Boolean {
            return oldItem.name == newItem.name || (oldItem.id != 0 && oldItem.id == newItem.id)
        }

        override fun areContentsTheSame(oldItem: Music, newItem: Music): Boolean {
            return oldItem == newItem
        }

    }

    /**
     * The differ works out list changes off the main thread and then reports them to this adapter.
     */
    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        var view: View
        // viewType comes from getItemViewType: 0 gives a music row, and any other value gives an
        // empty spacer inflated from item_space.
        when (viewType) {
            0 -> {
                holder = ViewHolder(
                    ItemMusicNewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), interaction
                )
            }

            else -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_space, parent, false)
                holder = SpaceViewHolder(view)
            }
        }

        return holder
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The base implementation forwards to the two-argument onBindViewHolder, so payloads are
        // ignored and the row is fully rebound.
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Spacer rows have nothing to bind.
        when (holder) {
            is ViewHolder -> {
                holder.bind(getList()[position], position)
            }
        }
    }

    inner class SpaceViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int): Int {
        return getList()[position].type
    }

    override fun getItemCount(): Int {
        return getList().size
    }

    /**
     * Matching ignores case. For example, the key "rain" keeps "Summer Rain" and drops "Sunny
     * Day".
     */
    fun getList(): List<Music> {
        return if (searchKey.isEmpty()) {
            differ.currentList
        } else {
            differ.currentList.filter {
                it.name.contains(searchKey, true)
            }
        }
    }

    fun submitList(list: List<Music>) {
        Log.d("testBin", "$-------")
        // currentList still returns the old list until the differ finishes and applies the new
        // one.
        differ.submitList(list)
    }

    inner class ViewHolder(
        val binding: ItemMusicNewBinding,
        val interaction: Interaction?
    ) :
        RecyclerView.ViewHolder(binding.root) {
        var duration: String = "0"

        init {
            binding.root.setOnClickListener {
                // The position is checked against the filtered list, since a search may have
                // shrunk it after this row was laid out.
                if (adapterPosition < 0 || adapterPosition >= getList().size) return@setOnClickListener
                val item = getList()[adapterPosition]
                // A tap on the song already playing uses it.
                if (MyData.currentMusicPlaying != null && item.name == MyData.currentMusicPlaying!!.name) {
                    interaction?.onUse(adapterPosition, item)
                    return@setOnClickListener
                }

                // The condition reduces to "not a local file and no network", so local files can
                // be chosen offline.
                if (!item.localFile && (item.localFile || !PhotorTool.haveNetworkConnection(
                        itemView.context
                    ))
                ) {
                    Toast.makeText(
                        itemView.context,
                        R.string.pls_check_network,
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                // The listener is told first, then the global playing song is set, and a full
                // redraw moves the highlight and spinning disc to this row.
                interaction?.onSelected(adapterPosition, item)
                MyData.currentMusicPlaying = item
                MyData.showAnim = true
                notifyDataSetChanged()
            }

            binding.btnItemMusicSeeMore.setOnClickListener {
                if (adapterPosition < 0) return@setOnClickListener
                // Taps within 500 ms of the last accepted one are dropped.
                if (!canTouch()) return@setOnClickListener
                interaction?.onSeeMore(adapterPosition, getList()[adapterPosition])
            }

            binding.btnItemMusicDownload.setOnClickListener {
                Log.d("testClick", "download")
                if (adapterPosition < 0) return@setOnClickListener
                val item = getList()[adapterPosition]
                // Songs already on the device ignore the download button.
                if (item.localFile) return@setOnClickListener

                if (PhotorTool.haveNetworkConnection(itemView.context)) {
                    if (System.currentTimeMillis() - timeClick > 1000) {
                        // The spinner is shown at once, and the item is added to musicDownLoading
                        // so later rebinds of this row keep showing it.
                        binding.svDown.visibility = View.VISIBLE
                        binding.btnItemMusicDownload.visibility = View.INVISIBLE
                        musicDownLoading.add(item)
                        interaction?.onDownload(adapterPosition, item)
                        timeClick = System.currentTimeMillis()
                    }
                } else {
                    try {
                        Toast.makeText(
                            itemView.context,
                            R.string.please_connect,
                            Toast.LENGTH_SHORT
                        ).show()
                    } catch (e: Exception) {
                    }
                }
            }

            if (adapterPosition >= 0) {
                binding.btnItemMusicFavourite.apply {
                    setImageResource(
                        if (getList()[adapterPosition].isFavourite) R.drawable.ic_checkbox_select
                        else R.drawable.ic_checkbox
                    )
                }
            }

            // The flag is flipped on the Music object held in the current list, so every reader of
            // that object sees the change before the listener is told.
            binding.btnItemMusicFavourite.setPreventDoubleClick {
                if (adapterPosition < 0) return@setPreventDoubleClick
                getList()[adapterPosition].isFavourite = !getList()[adapterPosition].isFavourite
                val item = getList()[adapterPosition]
                interaction?.onFavourite(adapterPosition, item)
                notifyDataSetChanged()
            }
        }

        fun bind(item: Music, position: Int) {
            itemView.apply {
                binding.btnItemMusicFavourite.apply {
                    // Only local files show the favourite checkbox.
                    visibility = if (item.localFile) View.VISIBLE else View.GONE
                }

                // Holders are recycled, so each bind resets state left over from the song shown
                // before.
                binding.svDown.visibility = View.GONE
                binding.btnItemMusicFavourite.setImageResource(
                    if (item.isFavourite) R.drawable.ic_checkbox_select
                    else R.drawable.ic_checkbox
                )
                // The playing row is found by name, not by id or position.
                if (MyData.currentMusicPlaying != null && item.name == MyData.currentMusicPlaying!!.name) {
                    setBackgroundColor(Color.parseColor("#14FFFFFF"))

                    if (MyData.currentMusicPlaying != null && item.name == MyData.currentMusicPlaying!!.name) {
                        binding.imvPlay.visibility = View.INVISIBLE

                        animRotation(
                            binding.imvItemMusic
                        )
                        if (musicDownLoading.filter {
                                item.name == it.name
                            }.isNotEmpty()
                        ) {
                        }

                    } else {
                        binding.imvPlay.visibility = View.VISIBLE
                    }
                } else {
                    Log.d("JHHHUIHUH", "JHHHH")
                    setBackgroundColor(Color.TRANSPARENT)
                    // A recycled row may still be spinning from an earlier playing song, so its
                    // animation is cleared here.
                    binding.imvItemMusic.clearAnimation()
                    binding.imvPlay.visibility = View.INVISIBLE
                }

                Glide.with(itemView)
                    .load(R.drawable.ic_item_music)
                    .into(binding.imvItemMusic)

                if (item.localFile == true) {
                    binding.btnItemMusicDownload.visibility = View.INVISIBLE

                    // Download finished: drop the first matching entry from the pending list
                    if (musicDownLoading.isNotEmpty()) {
                        musicDownLoading.find {
                            it.name == item.name
                        }?.let {
                            musicDownLoading.remove(it)
                        }
                    }
                } else {
                    // The row shows a spinner while a song with the same name is still pending,
                    // and the download button otherwise.
                    var isDownloading = false
                    if (musicDownLoading.isNotEmpty()) {
                        musicDownLoading.forEach {
                            if (it.name == item.name) {
                                isDownloading = true
                                return@forEach
                            }
                        }
                    }

                    if (isDownloading) {
                        binding.svDown.visibility = View.VISIBLE
                        binding.btnItemMusicDownload.visibility = View.INVISIBLE
                    } else {
                        binding.btnItemMusicDownload.visibility = View.VISIBLE
                        binding.svDown.visibility = View.INVISIBLE
                    }
                }

                binding.tvItemMusicName.text = item.name
                binding.tvItemMusicLicense.text = item.license
            }
        }

    }

    /**
     * The song is found by id. When none matches, the list stays unchanged but all rows are still
     * redrawn.
     */
    fun updateItem(item: Music) {
        val listUpdate = differ.currentList.toMutableList()
        var index = listUpdate.indexOfFirst {
            it.id == item.id
        }
        if (index != -1) {
            listUpdate[index] = item
            differ.submitList(listUpdate)
        }
        notifyDataSetChanged()
    }

    fun updateItem(item: Music, index: Int) {
        // currentList is read-only, so a mutable copy is edited and resubmitted. index is the row
        // tapped in the shown list, which a search may have filtered, so the song is found in the
        // whole list by name.
        val listUpdate = differ.currentList.toMutableList()
        val at = listUpdate.indexOfFirst { it.name == item.name }
        if (at != -1) listUpdate[at] = item
        // The list is resubmitted even when no name matched, leaving its contents the same.
        differ.submitList(listUpdate)
        notifyDataSetChanged()
    }

    fun canTouch(): Boolean {
        // Uses elapsedRealtime, which is not affected by clock changes. For example, a tap
        // accepted at 1000 ms blocks one at 1300 ms, while one at 1600 ms passes because 600 ≥
        // 500. Rejected taps do not move the timestamp.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
            return false
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return true
    }

    fun animRotation(view: View) {
        // Pivots of 0.5 relative to the view itself turn it around its center.
        val anim = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        anim.interpolator = LinearInterpolator()
        // One full turn takes 5000 ms at constant speed and repeats forever. fillAfter keeps the
        // last frame if the animation ends.
        anim.duration = 5000
        anim.isFillEnabled = true
        anim.repeatCount = Animation.INFINITE
        anim.fillAfter = true
        view.startAnimation(anim)
    }
}
