/*
 * Shows a list of audio clips, each row with its own play/pause toggle, backed by one player
 * shared by all rows. Tapping the icon of a row that is not the current one releases any earlier
 * player, builds a fresh ExoPlayer for that clip's path, and records its id as the only entry in
 * hashMap. Every row reads hashMap when it is bound to choose its icon, which is why a full rebind
 * follows each switch. Tapping the current row again pauses or resumes the clip and flips isPlay.
 * The lifecycle observer, added on the first play, pauses playback on ON_PAUSE and releases the
 * player on ON_DESTROY, while tapping a row itself reports the clip through onClick.
 */
package com.syneno.slideshow.fragment.template.sound.adapter

import android.media.MediaPlayer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syneno.slideshow.R
import com.syneno.slideshow.databinding.ItemSoundBinding
import com.syneno.slideshow.extention.setPreventDoubleClick
import com.syneno.slideshow.models.MediaAudio

/*This class helps to show list Audio */
class MediaAudioAdapter(
    val lifecycle: Lifecycle,
    val onClick: ((media: MediaAudio) -> Unit)
) : ListAdapter<MediaAudio, RecyclerView.ViewHolder>(MediaAudioDiffUtilCallback()) {
    /**
     * Holds one player at a time; it is replaced whenever playback switches to a different clip.
     */
    var player: Player? = null
    /**
     * Records whether the current clip is playing and is read only when the same row is tapped
     * again.
     */
    var isPlay = false
    var mediaPlayer: MediaPlayer? = null
    /**
     * Holds at most one entry: the playing clip's id mapped to itself. An empty map means every
     * row shows the play icon.
     */
    val hashMap: MutableMap<Int, Int> = mutableMapOf()

    private val lifecycleObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Event) {
            when (event) {
                Event.ON_PAUSE -> {
                    // Clearing the map and rebinding every row puts all rows back on the play
                    // icon, so they match the paused player.
                    hashMap.clear()
                    player?.pause()
                    isPlay = false
                    notifyDataSetChanged()
                }
                // Stops and releases the shared player when the lifecycle owner is destroyed.
                Event.ON_DESTROY -> {
                    hashMap.clear()
                    player?.stop()
                    player?.release()
                }

                else -> {}
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_sound,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                holder.bind(currentList[position])

            }
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemSoundBinding.bind(view)

        fun bind(mediaAudio: MediaAudio) {
            binding.apply {
                tvName.text = mediaAudio.title
                val hashId = hashMap[mediaAudio.id]
                // A row shows the pause icon only when its own id is the one stored in hashMap.
                if (hashId == null || hashId != mediaAudio.id) {
                    ivPlay.setImageResource(R.drawable.ic_play_white_d)
                } else {
                    ivPlay.setImageResource(R.drawable.ic_pause_white_d)
                }
                // Total minutes and seconds, e.g. 83000 gives "01:23".
                tvDuration.text = String.format(
                    "%02d:%02d",
                    mediaAudio.duration / 60000,
                    mediaAudio.duration / 1000 % 60
                )
                ivPlay.setPreventDoubleClick(1000L) {
                    // The map is read again at tap time, because another row may have taken over
                    // playback after this row was bound.
                    val hashId = hashMap[mediaAudio.id]
                    if (hashId == null || hashId != mediaAudio.id) {
                        try {
                            // The earlier player is stopped and released before a new one is
                            // built, so the previous clip does not keep playing.
                            player?.stop()
                            player?.release()
                            player = null
                            player = ExoPlayer.Builder(itemView.context).build()
                            player?.prepare()
                            player?.playWhenReady = true
                            player?.seekTo(0,0)
                            val it = MediaItem.fromUri(mediaAudio.path)
                            player?.setMediaItem(it)
                            // The clip loops until it is paused or replaced.
                            player?.repeatMode = Player.REPEAT_MODE_ALL
                            player?.play()
                        } catch (e: Exception) {
                            // A failure here is only logged; the steps below still mark this row
                            // as the one playing.
                            Log.d(
                                "TAHFSKFNSKS",
                                e.message.toString(),
                            )
                        }
                        isPlay = true
                        hashMap.clear()
                        hashMap[mediaAudio.id] = mediaAudio.id
                        binding.ivPlay.setImageResource(R.drawable.ic_pause_white_d)
                        // Rebinding every row switches the row that was playing before back to the
                        // play icon.
                        notifyDataSetChanged()

                        // The same observer instance is registered once; repeated adds are ignored.
                        lifecycle.addObserver(lifecycleObserver)
                    } else {
                        // When the same row is tapped again, isPlay decides whether to pause or
                        // resume, and it is then flipped.
                        if (isPlay) {
                            player?.pause()
                            ivPlay.setImageResource(R.drawable.ic_play_white_d)
                        } else {
                            player?.play()
                            binding.ivPlay.setImageResource(R.drawable.ic_pause_white_d)
                        }
                        isPlay = !isPlay
                    }
                }
                // Tapping anywhere on the row, apart from the icon, reports the clip to the
                // caller.
                itemView.setPreventDoubleClick {
                    onClick(mediaAudio)
                }
            }

        }
    }


}
