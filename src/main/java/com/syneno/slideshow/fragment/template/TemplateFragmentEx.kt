/*
 * Extension functions on TemplateFragment that drive the template editor: time display, play
 * button visibility, the export sheet, a horizontal draggable image strip and a looping music
 * player. They share the fragment's fields currentTime, durationTemplate, listImage,
 * mAdapterListImage and mediaPlayer, so setDuration should run before setCurrentTime for times to
 * mean anything. Replacing an image or finishing a drag both refresh the adapter and then call
 * reloadNewBitmap.
 */
package com.syneno.slideshow.fragment.template

import android.media.MediaPlayer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.syneno.slideshow.common.gone
import com.syneno.slideshow.common.show
import com.syneno.slideshow.fragment.BackgroundFragment
import com.syneno.slideshow.fragment.ExportBottomFragment
import com.syneno.slideshow.java.ItemDragAdapterPhotoNew
import com.syneno.slideshow.utils.TimeUtils
import com.syneno.slideshow.utils.setPreventDoubleClickScaleView
import kotlin.math.roundToInt

/**
 * progress is a fraction of the template; with durationTemplate 10000 and progress 0.25,
 * currentTime becomes 2500 and the seek bar 25.
 */
fun TemplateFragment.setCurrentTime(progress: Float) {
    currentTime = (durationTemplate * progress).roundToInt()
    binding.sbController.progress = progress * 100f
    binding.tvCurrentTime.text =
        TimeUtils.formatMillisToTimeProgress((progress * durationTemplate).toLong())
}

/**
 * The play button is hidden while playing and shown when paused.
 */
fun TemplateFragment.setBottomViewPlay(isPlay: Boolean) {
    if (isPlay) {
        binding.btnPlay.gone()
    } else {
        binding.btnPlay.show()
    }
}

/**
 * duration is in milliseconds, matching the formatter and the seek position used by the media
 * player.
 */
fun TemplateFragment.setDuration(duration: Float) {
    this.durationTemplate = duration
    binding.tvDuration.text = TimeUtils.formatMillisToTimeProgress(duration.toLong())
}


fun TemplateFragment.initAction() {
    binding.txtSaveVideo?.setPreventDoubleClickScaleView{
        showBottomExport()
    }
}
fun TemplateFragment.showBottomExport() {
   val fragment = ExportBottomFragment()
    // Not cancelable, so the sheet closes only through its own controls; onExport ignores value
    // and always calls saveVideo.
    fragment.isCancelable = false
    fragment.setListener(object : ExportBottomFragment.ExportInterface {
        override fun onExport(value: Int) {
            saveVideo()
        }

    })
    fragment.show(childFragmentManager, "")
}
fun TemplateFragment.initRecycleImage() {
    val layoutManager: RecyclerView.LayoutManager =
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    mAdapterListImage = ItemDragAdapterPhotoNew(context, listImage)
    binding.rcvImageTemplate.layoutManager = layoutManager
    val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(mAdapterListImage)
    val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
    itemTouchHelper.attachToRecyclerView(binding.rcvImageTemplate)
    // This listener opens ChangeImageBottomFragment, whose lambda starts BackgroundFragment to
    // pick a replacement photo.
    mAdapterListImage?.setOnClickRemoveItemListener { position ->
        ChangeImageBottomFragment {
            start(BackgroundFragment(true, object : BackgroundFragment.ChoosePhotoInterface {
                override fun onChoosePhoto(path: String) {
                    val modelNew =
                        ImageNewModel(System.currentTimeMillis(), path)
                    // If listImage is null nothing is replaced, yet the adapter is still refreshed
                    // and bitmaps reloaded.
                    listImage?.set(position, modelNew)
                    mAdapterListImage?.notifyDataSetChanged()
                    reloadNewBitmap()
                }

            }))
        }.show(childFragmentManager, "")
    }
    mAdapterListImage?.enableDragItem(itemTouchHelper)
    mAdapterListImage?.setOnItemDragListener(object : OnItemDragListener {
        override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        }

        override fun onItemDragMoving(
            source: RecyclerView.ViewHolder,
            from: Int,
            target: RecyclerView.ViewHolder,
            to: Int,
        ) {
        }

        override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            // A full refresh follows a drag because the item order has changed.
            mAdapterListImage?.notifyDataSetChanged()
            reloadNewBitmap()
        }

    })
    binding.rcvImageTemplate.adapter = mAdapterListImage

}

/**
 * A new MediaPlayer is created on each call.
 */
fun TemplateFragment.initMediaPlayer() {
    try {
        mediaPlayer = MediaPlayer()
        // Returns early when no template is loaded, leaving the new player unprepared.
        if (templateModel == null || mediaPlayer == null) return
        mediaPlayer?.setDataSource(templateModel!!.pathMusic)
        mediaPlayer?.prepareAsync()
        // Once prepared, playback seeks to currentTime so music resumes at the slider position;
        // any exception above is swallowed, leaving mediaPlayer set but not playing.
        mediaPlayer?.setOnPreparedListener {
            mediaPlayer?.seekTo(currentTime)
            mediaPlayer?.start()
        }
        mediaPlayer?.isLooping = true

    } catch (_: Exception) {

    }
}
