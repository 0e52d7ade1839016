/*
 * Wires the template editing screen: a Lottie preview, a looping background-music MediaPlayer, a
 * 0–100 seek bar, a draggable strip of template images, tabs that swap the image strip for sound
 * controls, and the export sheet. The functions share the fragment's currentTime,
 * durationTemplate, mediaPlayer, listImage and mAdapterListImage. Lottie updates drive the seek
 * bar and time label through setCurrentTime, and user seeks drive Lottie and the player back.
 * setDuration must run before setCurrentTime is useful, since every millisecond value is the
 * fraction multiplied by durationTemplate.
 */
package com.syneno.slideshow.fragment.template.edit

import android.animation.Animator
import android.media.MediaPlayer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.syneno.slideshow.R
import com.syneno.slideshow.common.gone
import com.syneno.slideshow.common.show
import com.syneno.slideshow.fragment.ExportBottomFragment
import com.syneno.slideshow.fragment.template.ChangeImageBottomFragment
import com.syneno.slideshow.fragment.template.ImageNewModel
import com.syneno.slideshow.fragment.template.sound.ChangeSoundFragment
import com.syneno.slideshow.fragment.BackgroundFragment
import com.syneno.slideshow.java.ItemDragAdapterPhotoNew
import com.syneno.slideshow.utils.TimeUtils
import com.syneno.slideshow.utils.setPreventDoubleClickScaleView
import kotlin.math.roundToInt

/**
 * Takes progress as a 0–1 fraction and maps it onto the 0–100 seek bar scale. For example, with
 * durationTemplate 30000 and progress 0.5, currentTime becomes 15000 ms and the bar moves to 50.
 */
fun EditTemplateFragment.setCurrentTime(progress: Float) {
    currentTime = (durationTemplate * progress).roundToInt()
    binding.sbController.setProgress(progress * 100)
    binding.tvCurrentTime.text =
        TimeUtils.formatMillisToTimeProgress((progress * durationTemplate).toLong())
}

fun EditTemplateFragment.setBottomViewPlay(isPlay: Boolean) {
    if (isPlay)
        binding.btnPlay.setImageResource(R.drawable.ic_pause_white_d)
    else
        binding.btnPlay.setImageResource(R.drawable.ic_play_white_d)
}

/**
 * Stores the total length in milliseconds that setCurrentTime and the seek handler scale against.
 */
fun EditTemplateFragment.setDuration(duration: Float) {
    durationTemplate = duration
    binding.tvDuration.text = TimeUtils.formatMillisToTimeProgress(duration.toLong())
}

fun EditTemplateFragment.showBottomExport() {
    ExportBottomFragment().apply {
        isCancelable = true
        setListener(object : ExportBottomFragment.ExportInterface {
            override fun onExport(value: Int) {
                // The export choice value is ignored, so every option leads to the same saveVideo
                // call.
                saveVideo()
            }
        })
        show(
            this@showBottomExport.childFragmentManager,
            ""
        )
    }
}

/**
 * Builds the horizontal image strip, with drag-to-reorder through ItemTouchHelper and
 * tap-to-replace through a picker sheet.
 */
fun EditTemplateFragment.initRecycleImage() {
    val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    mAdapterListImage = ItemDragAdapterPhotoNew(context, listImage)
    binding.rcvImageTemplate.layoutManager = manager
    val callback = ItemDragAndSwipeCallback(mAdapterListImage)
    val helper = ItemTouchHelper(callback)
    helper.attachToRecyclerView(binding.rcvImageTemplate)

    // Tapping an item opens a picker that replaces the image at that position
    mAdapterListImage?.setOnClickRemoveItemListener { i ->
        ChangeImageBottomFragment {
            start(BackgroundFragment(true, object : BackgroundFragment.ChoosePhotoInterface {
                override fun onChoosePhoto(path: String) {
                    // The new model gets a fresh millisecond timestamp as its id, and the
                    // listImage entry at position i is replaced rather than a new item being
                    // inserted.
                    val model = ImageNewModel(System.currentTimeMillis(), path)
                    listImage?.set(i, model)
                    mAdapterListImage?.notifyDataSetChanged()
                    // The preview bitmaps are rebuilt after every change to listImage, so the
                    // animation shows the new image.
                    reloadNewBitmap()
                }
            }))
        }.show(this@initRecycleImage.childFragmentManager, "")

    }

    mAdapterListImage?.enableDragItem(helper)
    mAdapterListImage?.setOnItemDragListener(object : OnItemDragListener {
        override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        }

        override fun onItemDragMoving(
            source: RecyclerView.ViewHolder,
            from: Int,
            target: RecyclerView.ViewHolder,
            to: Int
        ) {

        }

        // Only the end of a drag refreshes the list and rebuilds bitmaps. This avoids reloading on
        // every intermediate move.
        override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            mAdapterListImage?.notifyDataSetChanged()
            reloadNewBitmap()
        }
    })
    binding.rcvImageTemplate.adapter = mAdapterListImage
}

/**
 * Creates a new player on each call. If setDataSource or prepareAsync throws, the exception is
 * caught and playback is simply not set up.
 */
fun EditTemplateFragment.initMediaPlayer() {
    try {
        mediaPlayer = MediaPlayer()
        if (templateNetwork != null && mediaPlayer != null) {
            mediaPlayer?.setDataSource(templateNetwork!!.pathMusic)
            mediaPlayer?.prepareAsync() // prepare async to not block main thread

            mediaPlayer?.setOnPreparedListener {
                // Once the player is prepared, the music starts from the preview's current
                // position instead of from zero.
                mediaPlayer?.seekTo(currentTime)
                mediaPlayer?.start()
            }

            mediaPlayer?.isLooping = true
        }
    } catch (_: Exception) {

    }
}

fun EditTemplateFragment.initAction() {
    binding.tvExport.setPreventDoubleClickScaleView {
        showBottomExport()
    }
    // Both tab handlers toggle the same four views in mirror image, so exactly one panel, one
    // highlighted icon and one underline are visible at a time.
    binding.ivVideo.setPreventDoubleClickScaleView {
        binding.rcvImageTemplate.show()
        binding.lnSoundControl.gone()
        binding.ivVideo.setImageResource(R.drawable.ic_choose_video_d)
        binding.ivMusic.setImageResource(R.drawable.ic_un_choose_music)
        binding.ivLineVideo.show()
        binding.ivLineMusic.gone()

    }

    binding.ivMusic.setPreventDoubleClickScaleView {
        binding.rcvImageTemplate.gone()
        binding.lnSoundControl.show()
        binding.ivVideo.setImageResource(R.drawable.ic_un_choose_video)
        binding.ivMusic.setImageResource(R.drawable.ic_choose_music_d)
        binding.ivLineVideo.gone()
        binding.ivLineMusic.show()
    }

    binding.sbController.setOnRangeChangedListener(object : OnRangeChangedListener {
        override fun onRangeChanged(
            view: RangeSeekBar?,
            leftValue: Float,
            rightValue: Float,
            isFromUser: Boolean
        ) {

            // Programmatic updates from setCurrentTime also fire this listener. Filtering on
            // isFromUser stops the animation from being paused by its own progress updates.
            if (isFromUser) {
                if (mediaPlayer?.isPlaying == true) {
                    mediaPlayer?.pause()
                }
                stopPreview()
                // Converts the bar's 0–100 value back into Lottie's 0–1 progress to scrub the
                // preview frame by frame.
                binding.lottieView.progress = leftValue / 100
                binding.lottieView.postInvalidate()
            }
        }

        override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
        }

        override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            val left: Float = view!!.leftSeekBar.progress
            binding.lottieView.progress = left / 100
            // Seeks the music to the released position in milliseconds. For example, 40 on a 30000
            // ms template seeks to 12000 before the preview resumes.
            mediaPlayer?.seekTo((view.leftSeekBar.progress * durationTemplate / 100).toInt())
            resumePreview()
        }

        override fun onProgress(view: RangeSeekBar?, progress: Float) {

        }

    })

    binding.ivBack.setPreventDoubleClickScaleView {
        activity?.onBackPressed()
    }

    binding.btnPlay.setOnClickListener {
        // Play and pause follow the Lottie animation's state, and the music player is paused or
        // started to match it.
        if (binding.lottieView.isAnimating) {
            binding.lottieView.pauseAnimation()
            binding.btnPlay.setImageResource(R.drawable.ic_play_white_d)
            mediaPlayer?.pause()
        } else {
            binding.lottieView.resumeAnimation()
            binding.btnPlay.setImageResource(R.drawable.ic_pause_white_d)
            mediaPlayer?.start()
        }
    }

    binding.tvExport.setPreventDoubleClickScaleView {
        stopPreview()
        showBottomExport()
    }
    binding.lnChangeSound.setPreventDoubleClickScaleView {
        stopPreview()
        start(ChangeSoundFragment())
    }
    binding.lnOriginal.setPreventDoubleClickScaleView {

    }
    // Controls mediaPlayerTrim, the player for the sound being trimmed, which is separate from the
    // preview's mediaPlayer.
    binding.ivPlaySound.setPreventDoubleClickScaleView {
        if (mediaPlayerTrim?.isPlaying == true) {
            mediaPlayerTrim?.pause()
            binding.ivPlaySound.setImageResource(R.drawable.ic_play_white_d)
        } else {
            mediaPlayerTrim?.start()
            binding.ivPlaySound.setImageResource(R.drawable.ic_pause_white_d)
        }
    }
    binding.ivDone.setPreventDoubleClickScaleView {
        // Sends the cut file path with its startTime and endTime range to performUseMusic.
        performUseMusic(pathCut, startTime.toLong(), endTime.toLong())
    }
    binding.ivClose.setPreventDoubleClickScaleView {
        showController()
    }
}

fun EditTemplateFragment.initLottieListener() {
    // The animator's value is used as a 0–1 fraction, so every frame updates currentTime, the seek
    // bar and the time label.
    binding.lottieView.addAnimatorUpdateListener {
        setCurrentTime(it.animatedValue as Float)
    }
    binding.lottieView.addAnimatorListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            setBottomViewPlay(true)
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
            // The animation and the music loop separately, so each animation repeat rewinds the
            // music to 0 to keep them in step.
            mediaPlayer?.seekTo(0)
            mediaPlayer?.start()
        }
    })
}
