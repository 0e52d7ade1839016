/*
 * Shows music items as rows with name, duration and a play/pause button, and previews one track at
 * a time through a single shared player. Tapping the button on a row that is not selected builds a
 * fresh player for that track's url, makes that id the only entry in hashMap and rebinds every
 * row, so only that row shows the pause icon. Tapping the selected row again toggles pause and
 * play through isPlay. A lifecycle observer, added on first playback, resets the selection on
 * pause and releases the player on destroy.
 */
package com.syneno.slideshow.fragment.template.sound.adapter

import android.media.MediaPlayer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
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
import com.syneno.slideshow.network.model.MusicNetwork

class MusicTemplateAdapter(
    val lifecycle: Lifecycle,
    val onClick: (MusicNetwork) -> Unit
) : ListAdapter<MusicNetwork, RecyclerView.ViewHolder>(
    MusicTemplateDiffUtilCallback()
) {
    // Holds the id of the item currently selected for playback
    val hashMap = mutableMapOf<Int, Int>()
    var mediaPlayer: MediaPlayer? = null
    var player: Player? = null
    var isPlay: Boolean = false

    /**
     * Emptying hashMap before notifyDataSetChanged makes every row rebind with the play icon.
     * ON_DESTROY stops and releases the player but leaves the player reference set.
     */
    private val lifecycleObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    hashMap.clear()
                    player?.pause()
                    isPlay = false
                    notifyDataSetChanged()
                }

                Lifecycle.Event.ON_DESTROY -> {
                    hashMap.clear()
                    player?.stop()
                    player?.release()
                }

                else -> {}
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sound, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bind(getItem(position))
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemSoundBinding.bind(view)

        fun bind(musicNetwork: MusicNetwork) {
            binding.tvName.text = musicNetwork.name
            // The map only ever holds the selected id mapped to itself, so this test means "this
            // row is not the selected track". For example, with hashMap {7=7}, only the row with
            // id 7 shows the pause icon.
            if (hashMap[musicNetwork.id] == null || hashMap[musicNetwork.id] != musicNetwork.id) {
                binding.ivPlay.setImageResource(R.drawable.ic_play_white_d)
            } else {
                binding.ivPlay.setImageResource(R.drawable.ic_pause_white_d)
            }
            binding.tvDuration.text = musicNetwork.duration
            binding.ivPlay.setPreventDoubleClick(1000L) {

                // A tap on a row that is not selected starts its track. The previous player is
                // stopped and released first, so only one player exists at a time.
                if (hashMap[musicNetwork.id] == null || hashMap[musicNetwork.id] != musicNetwork.id) {
                    try {
                        Log.d("TAGHYDYDYDY", musicNetwork.url)
                        player?.stop()
                        player?.release()
                        player = null
                        player = ExoPlayer.Builder(itemView.context).build()
                        player?.prepare()
                        player?.playWhenReady = true
                        player?.seekTo(0, 0)
                        val m = MediaItem.fromUri(musicNetwork.url)
                        player?.setMediaItem(m)
                        // Repeat-all makes the single-item preview loop until it is paused or
                        // replaced.
                        player?.repeatMode = Player.REPEAT_MODE_ALL
                        player?.play()

                    } catch (ex: Exception) {
                        Log.d("TAHFSKFNSKS", ex.message.toString())
                    }

                    isPlay = true
                    // Clearing before put keeps at most one selected id. notifyDataSetChanged then
                    // rebinds the previously selected row, so its icon goes back to play.
                    hashMap.clear()
                    hashMap.put(musicNetwork.id, musicNetwork.id)
                    binding.ivPlay.setImageResource(R.drawable.ic_pause_white_d)
                    notifyDataSetChanged()
                    // The same observer instance is registered once; repeated adds are ignored.
                    lifecycle.addObserver(lifecycleObserver)
                } else {
                    // When the same row is tapped again, isPlay holds the current state, so the
                    // player and icon flip together. For example, if it is playing, the player
                    // pauses, the play icon shows and isPlay becomes false.
                    if (isPlay) {
                        player?.pause()
                        binding.ivPlay.setImageResource(R.drawable.ic_play_white_d)
                    } else {
                        player?.play()
                        binding.ivPlay.setImageResource(R.drawable.ic_pause_white_d)
                    }
                    isPlay = !isPlay
                }
            }
            // A tap on the row itself, outside the button, passes the item to onClick whatever the
            // playback state.
            itemView.setPreventDoubleClick {
                onClick.invoke(musicNetwork)
            }
        }
    }
}
