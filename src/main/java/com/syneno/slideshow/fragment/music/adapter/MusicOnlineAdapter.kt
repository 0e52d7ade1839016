/*
 * Shows a list of music tracks in a RecyclerView and turns row taps into play, pause, download,
 * favourite and see-more calls on an optional Interaction callback. The adapter keeps no playback
 * or download state of its own. Click handlers write shared MyData fields (currentMusicPlaying,
 * isPlay, isShowAnim, lastMusicPlaying, musicDownLoading), and bind reads them back to choose the
 * highlight, the rotation and which download control is visible. A full bind redraws a row from
 * that state. A bind carrying an InfoMessageChanged payload only settles the download outcome,
 * marking the track local when its name is found in MyData.musicDown.
 */
package com.syneno.slideshow.fragment.music.adapter

import android.animation.ObjectAnimator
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
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syneno.slideshow.R
import com.syneno.slideshow.common.MyData
import com.syneno.slideshow.common.show
import com.syneno.slideshow.databinding.ItemMusicNewBinding
import com.syneno.slideshow.java.PhotorTool
import com.syneno.slideshow.models.music.Music

/**
 * Rows are diffed with MusicDiffUtilCallback, and currentList is read directly by position in
 * binds and click handlers.
 */
class MusicOnlineAdapter(
    private val interaction: Interaction? = null
) : ListAdapter<Music, RecyclerView.ViewHolder>(MusicDiffUtilCallback()) {
    /**
     * Reassigned on every onCreateViewHolder, so it refers to the most recently inflated row.
     * Inside ViewHolder the constructor's own binding shadows it.
     */
    lateinit var binding: ItemMusicNewBinding
    /**
     * Time of the last tap accepted by canTouch, on the elapsedRealtime clock; one value is shared
     * by all rows.
     */
    private var mLastClickTime: Long = 0L

    /**
     * Wall-clock time of the last accepted download tap, shared by all rows, so a download tap on
     * any row within 1000 ms of another is dropped.
     */
    var timeClick: Long = 0L


    inner class SpaceViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Every view type gets a ViewHolder; attachToParent is false because RecyclerView attaches the
     * row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = ItemMusicNewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(
            binding
        )
    }

    /**
     * A full bind passes false, taking the branch that redraws highlight, thumbnail, texts and
     * download controls.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(currentList[position], false)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, super delegates to the two-argument onBindViewHolder, so a full bind
        // happens. Payloads without an InfoMessageChanged leave the row untouched.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            if (payloads.any { it is InfoMessageChanged }) {
                (holder as ViewHolder).bind(currentList[position], true)
            }

        }
    }


    /**
     * Listeners are set once per holder in init and read model and adapterPosition at click time,
     * so they follow whatever item the holder was last bound to.
     */
    inner class ViewHolder(val binding: ItemMusicNewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set in bind from currentList at the holder's position; listeners read it, so bind must
         * run before any tap.
         */
        lateinit var model: Music
        var duration = "0";

        init {
            itemView.setOnClickListener {
                // Local files play offline; an online track needs a network connection, otherwise
                // a toast is shown and MyData is left unchanged.
                if (model.localFile || (!model.localFile && PhotorTool.haveNetworkConnection(itemView.context))) {
                    val currentMusicPlaying = MyData.currentMusicPlaying
                    // When no callback was invoked, the "nothing playing" branch below runs as well
                    currentMusicPlaying?.let {
                        // Tapping the current track while it plays pauses it; tapping it while
                        // paused resumes it through onSelected.
                        if (model.name == currentMusicPlaying.name && MyData.isPlay) {
                            MyData.isPlay = false
                            interaction?.onPause(position, model)
                        } else {
                            // isShowAnim is raised only when switching to a different track, so
                            // the next bind of that row fades and slides the favourite button in.
                            if (model.name != currentMusicPlaying.name) MyData.isShowAnim =
                                true
                            // The previous track is pushed onto lastMusicPlaying only when it
                            // comes from a different parentId.
                            if (currentMusicPlaying.parentId != model.parentId) {
                                MyData.lastMusicPlaying.add(currentMusicPlaying)
                            }
                            MyData.isPlay = true
                            interaction?.onSelected(position, model)
                        }
                    } ?: run {
                        MyData.isPlay = true
                        MyData.isShowAnim = true
                        MyData.lastMusicPlaying.add(model)
                        interaction?.onSelected(
                            position,
                            model
                        )
                    }
                    // Stored even after a pause, so a later bind still highlights this row,
                    // showing the play icon instead of the rotation.
                    MyData.currentMusicPlaying = model
                } else {
                    Toast.makeText(
                        itemView.context,
                        R.string.pls_check_network,
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }

            binding.btnItemMusicSeeMore.setOnClickListener {
                if (!canTouch())
                    return@setOnClickListener
                // canTouch drops a see-more tap arriving within 500 ms of the last accepted one.
                interaction?.onSeeMore(adapterPosition, model)
            }

            binding.btnItemMusicDownload.setOnClickListener {
                // Local tracks ignore the download button.
                if (!model.localFile) {
                    if (PhotorTool.haveNetworkConnection(itemView.context)) {
                        // Example: accepted taps at t=0 and a tap at t=800 ms is ignored; one at
                        // t=1200 ms goes through. The spinner is shown and the track added to
                        // musicDownLoading before the callback, so rebinds keep showing the
                        // spinner.
                        if (System.currentTimeMillis() - timeClick > 1000) {
                            binding.svDown.visibility = View.VISIBLE
                            binding.btnItemMusicDownload.visibility = View.INVISIBLE
                            MyData.musicDownLoading.add(model)
                            interaction?.onDownload(adapterPosition, model)
                            timeClick = System.currentTimeMillis()
                        }

                    } else {
                        try {
                            Toast.makeText(
                                itemView.context,
                                R.string.please_connect,
                                Toast.LENGTH_SHORT
                            ).show()
                        } catch (ex: Exception) {

                        }

                    }

                }
            }
            binding.btnItemMusicFavourite.setOnClickListener {
                // NO_POSITION appears while the row is being removed or layout is pending;
                // indexing currentList with it would fail.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val itemCurrentList = currentList[adapterPosition]
                // Flips the flag on the list's own object. No notify is issued here, so the row
                // changes look only when something rebinds it.
                itemCurrentList.isFavourite = !itemCurrentList.isFavourite
                interaction?.onFavourite(adapterPosition, model)
            }
        }

        /**
         * isDownLoad selects the payload path, which touches only download state; the full path
         * redraws everything.
         */
        fun bind(item: Music, isDownLoad: Boolean) {
            Log.d("HIHIHIHIHI", (position).toString())
            model = currentList[position]
            if (isDownLoad) {
                // Hides both the download button and the spinner, then removes the first
                // musicDownLoading entry with the same name. Breaking right after remove keeps the
                // for loop from continuing over a modified list.
                binding.btnItemMusicDownload.visibility = View.INVISIBLE
                binding.svDown.visibility = View.INVISIBLE
                if (!MyData.musicDownLoading.isNullOrEmpty()) {
                    for (music in MyData.musicDownLoading) {
                        if (music.name == item.name) {
                            MyData.musicDownLoading.remove(music)
                            break
                        }
                    }
                }
                Log.d("Hieaaadddhh", "LKKKK: ")
                if (!MyData.musicDown.isNullOrEmpty()) {


                    // A matching name in musicDown marks this model local and consumes that entry,
                    // so a later full bind hides the download controls.
                    for (musicdown in MyData.musicDown) {
                        if (musicdown.name == item.name) {
                            model.localFile = true
                            Log.d("Hieaaadddhh", "bind: ")
                            MyData.musicDown.remove(musicdown)
                            break
                        }

                    }
                }

            } else {
                // Only the row whose name matches currentMusicPlaying is highlighted. The rest are
                // reset below, since recycled holders may still carry another row's highlight or
                // rotation.
                if (MyData.currentMusicPlaying != null) {
                    if (item.name == MyData.currentMusicPlaying!!.name) {
                        itemView.setBackgroundColor(Color.parseColor("#14FFFFFF"))
                        if (MyData.isPlay) {
                            binding.imvPlay.visibility = View.INVISIBLE
                            // Rotation starts only when none is attached, so repeated binds while
                            // playing don't restart it.
                            if (binding.imvItemMusic.animation == null) binding.imvItemMusic.animRotation()
                            binding.btnItemMusicFavourite.show()
                        } else {
                            binding.imvPlay.visibility = View.VISIBLE
                            binding.imvItemMusic.clearAnimation()
                        }

                        // One-shot: resetting the flag means only the first bind after a track
                        // switch animates, with a 500 ms fade and a 700 ms slide from 50 px right
                        // back to 0.
                        if (MyData.isShowAnim) {
                            MyData.isShowAnim = false
                            binding.btnItemMusicFavourite.apply {
                                alpha = 0f
                                animate()
                                    .alpha(1f)
                                    .setDuration(500)
                                ObjectAnimator.ofFloat(
                                    this,
                                    "translationX",
                                    50f,
                                    0f
                                )
                                    .apply {
                                        duration = 700
                                        start()
                                    }
                            }
                        }

                        var isFavourite = false
                        ArrayList<Music>().forEach {
                            if (item.name == it.name) {
                                isFavourite = true
                                return@forEach
                            }
                        }
                    } else {
                        // Same reset as when nothing is playing.
                        itemView.setBackgroundColor(Color.TRANSPARENT)
                        binding.btnItemMusicFavourite.visibility = View.INVISIBLE
                        binding.imvPlay.visibility = View.INVISIBLE
                        binding.imvItemMusic.clearAnimation()
                    }
                } else {
                    itemView.setBackgroundColor(Color.TRANSPARENT)
                    binding.btnItemMusicFavourite.visibility = View.INVISIBLE
                    binding.imvPlay.visibility = View.INVISIBLE
                    binding.imvItemMusic.clearAnimation()
                }

                // Thumbnails containing "http" load as given. Others are treated as paths and
                // prefixed with SERVER_URL, and an empty thumbnail falls back to the image_play
                // drawable.
                if (item.thumbnail != "") {
                    if (item.thumbnail.contains("http")) {
                        Glide.with(itemView)
                            .load(item.thumbnail)
                            .into(binding.imvItemMusic)

                    } else {
                        Glide.with(itemView)
                            .load(com.syneno.slideshow.BuildConfig.SERVER_URL + item.thumbnail).into(binding.imvItemMusic)
                    }

                } else {
                    Glide.with(itemView)
                        .load(R.drawable.image_play)
                        .into(binding.imvItemMusic)
                }
                binding.tvItemMusicLicense.text = item.name
                binding.tvItemMusicLicense.text = item.license
                if (item.localFile != null) {
                    // A local track shows no download controls, and any leftover musicDownLoading
                    // entry for it is removed.
                    if (item.localFile) {
                        binding.btnItemMusicDownload.visibility = View.INVISIBLE
                        binding.svDown.visibility = View.INVISIBLE
                        if (!MyData.musicDownLoading.isNullOrEmpty()) {
                            for (music in MyData.musicDownLoading) {
                                if (music.name == item.name) {
                                    MyData.musicDownLoading.remove(music)
                                    break
                                }

                            }
                        }

                    } else {
                        // Example: name present in musicDownLoading shows the spinner (download in
                        // progress); absent shows the download button.
                        var isMyMusic = false
                        if (!MyData.musicDownLoading.isNullOrEmpty()) {
                            for (music in MyData.musicDownLoading) {
                                if (music.name == item.name) {

                                    isMyMusic = true
                                    break
                                }
                            }
                        }


                        if (isMyMusic == true) {

                            binding.svDown.visibility = View.VISIBLE
                            binding.btnItemMusicDownload.visibility = View.INVISIBLE
                        } else {
                            binding.btnItemMusicDownload.visibility = View.VISIBLE
                            binding.svDown.visibility = View.INVISIBLE
                        }

                    }

                } else {

                    // Same choice between spinner and download button as for a non-local track.
                    var isMyMusic = false
                    if (!MyData.musicDownLoading.isNullOrEmpty()) {
                        for (music in MyData.musicDownLoading) {
                            if (music.name == item.name) {

                                isMyMusic = true
                                break
                            }
                        }
                    }


                    if (isMyMusic == true) {

                        binding.svDown.visibility = View.VISIBLE
                        binding.btnItemMusicDownload.visibility = View.INVISIBLE
                    } else {
                        binding.btnItemMusicDownload.visibility = View.VISIBLE
                        binding.svDown.visibility = View.INVISIBLE
                    }

                }
            }
        }
    }

    /**
     * Marker payload matched by type, so any new instance triggers the download-state rebind.
     */
    class InfoMessageChanged

    /**
     * Debounce on a monotonic clock, shared by the whole adapter. Example: accepted at 10000 ms, a
     * call at 10300 returns false and leaves the time unchanged; one at 10600 returns true and
     * stores 10600.
     */
    fun canTouch(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
            return false
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return true
    }


    /**
     * Spins the view a full turn around its centre every 5 seconds, repeating until clearAnimation
     * is called, as bind does for paused or non-current rows.
     */
    fun View.animRotation() {
        val rotate = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotate.interpolator = LinearInterpolator()
        rotate.duration = 5 * 1000

        rotate.isFillEnabled = true     // nếu ko có cái này sẽ trở về vị trí ban đầu
        rotate.repeatCount = Animation.INFINITE
        rotate.fillAfter = true       // animation sẽ dừng ở trạng thái y như khi

        startAnimation(rotate)
    }


    /**
     * Callbacks receive the row position at click time and the bound Music. onPause and onSelected
     * come from row taps after MyData has been updated, and onDownload comes after the spinner is
     * shown.
     */
    interface Interaction {
        fun onSelected(position: Int, item: Music)
        fun onSeeMore(position: Int, item: Music)
        fun onDownload(position: Int, item: Music)
        fun onPause(position: Int, item: Music)
        fun onFavourite(position: Int, item: Music)
        fun onUse(position: Int, item: Music)
    }
}
