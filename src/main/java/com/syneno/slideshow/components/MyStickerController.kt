package com.syneno.slideshow.components

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syneno.slideshow.adapter.AnimationStickerAdapter
import com.syneno.slideshow.adapter.StickerChooseAdapter
import com.syneno.slideshow.customView.CustomDrawView
import com.syneno.slideshow.customView.lineview.TuSdkMovieScrollPlayLineView
import com.syneno.slideshow.imagetovideo.Animation
import com.syneno.slideshow.imagetovideo.Decor
import com.syneno.slideshow.imagetovideo.DecorText
import com.syneno.slideshow.imagetovideo.VideoMaker
import com.syneno.slideshow.interfaces.EditStickerListener
import com.syneno.slideshow.models.TextAnimation

/**
 * Sticker editing on the draw view. Picked stickers are added there over the decors the slideshow
 * already has (the editor screen saves the draw view's decors into the VideoMaker); the chosen
 * list selects a sticker, the animation list gives the selected one its entry and exit animation
 * and asks for a preview of it. The line view shows the preview position when playback stops.
 */
class MyStickerController(
    private val context: Context,
    private val videoMaker: VideoMaker,
    private val drawView: CustomDrawView,
    private val myVideoPlayer: MyVideoPlayer,
    private val lineView: TuSdkMovieScrollPlayLineView,
    private val recyclerChosenSticker: RecyclerView,
    private val recyclerEffectSticker: RecyclerView
) {

    private val stickers = ArrayList<Decor>()
    private val animations = Animation.values().map { TextAnimation(it.name.lowercase().replace('_', ' ')) }
    private val chosenAdapter = StickerChooseAdapter(context, stickers) { position -> selectSticker(position) }
    private val animationAdapter = AnimationStickerAdapter(context, animations)
    private var editStickerListener: EditStickerListener? = null
    private var isEditing = false
    /** Decors put into the VideoMaker only for an animation preview. */
    private val previewDecors = ArrayList<Decor>()

    init {
        recyclerChosenSticker.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerChosenSticker.adapter = chosenAdapter
        recyclerEffectSticker.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerEffectSticker.adapter = animationAdapter
        animationAdapter.setListenerAnimSticker { position -> setAnimation(Animation.values()[position]) }
        drawView.setOnDecorListener(object : CustomDrawView.OnDecorListener {
            override fun onSelectDecor(decor: Decor?) {
                val index = stickers.indexOf(decor)
                if (index >= 0) showSelected(index) else chosenAdapter.setUnSelectorSticker()
            }

            override fun onChangeDecor(decor: Decor?) {}
        })
    }

    fun setEditStickerListener(listener: EditStickerListener?) {
        editStickerListener = listener
    }

    /** Opens editing on the draw view with the slideshow's decors, if not open yet. */
    private fun beginEdit() {
        if (isEditing && drawView.visibility == View.VISIBLE) return
        isEditing = true
        drawView.setDecor(videoMaker.decors)
        drawView.visibility = View.VISIBLE
        refreshStickers()
    }

    /** A sticker picked from the packs: on the whole video, centred, selected. */
    fun addSticker(bitmap: Bitmap) {
        beginEdit()
        val decor = Decor(bitmap, 0f, videoMaker.totalDuration)
        drawView.addDecor(decor)
        refreshStickers()
        showSelected(stickers.indexOf(decor))
    }

    /** The sticker edit panel opens for the first time: list, animations and line from the start. */
    fun initLineView() {
        beginEdit()
        refreshStickers()
        lineView.seekTo(myVideoPlayer.getCurrentPercent())
        drawView.getSelectedDecor()?.let { showSelected(stickers.indexOf(it)) }
    }

    /** Back from picking more stickers: the new ones join the chosen list. */
    fun addListColorRect() {
        beginEdit()
        refreshStickers()
        drawView.getSelectedDecor()?.let { showSelected(stickers.indexOf(it)) }
    }

    /** Going to pick more stickers: nothing stays selected meanwhile. */
    fun clickAddMoreSticker() {
        drawView.setSelectedDecor(null)
        chosenAdapter.setUnSelectorSticker()
        animationAdapter.setUnSelectorEffect()
    }

    fun clickPauseVideo() {
        lineView.seekTo(myVideoPlayer.getCurrentPercent())
        drawView.invalidate()
    }

    fun clickPlayVideo() {
        drawView.setSelectedDecor(null)
        chosenAdapter.setUnSelectorSticker()
    }

    /** The animation preview ended: the stickers go back to the draw view. */
    fun donePreviewAnimSticker() {
        videoMaker.decors.removeAll(previewDecors.toSet())
        previewDecors.clear()
        if (isEditing) drawView.visibility = View.VISIBLE
    }

    private fun refreshStickers() {
        stickers.clear()
        stickers.addAll(drawView.getDecor().filter { it !is DecorText })
        chosenAdapter.notifyDataSetChanged()
    }

    private fun selectSticker(position: Int) {
        if (position !in stickers.indices) return
        drawView.setSelectedDecor(stickers[position])
        showSelected(position)
    }

    private fun showSelected(position: Int) {
        if (position !in stickers.indices) return
        chosenAdapter.setSelectorSticker(position)
        animationAdapter.updateAnim(stickers[position].animation.ordinal)
    }

    /** The selected sticker's animation, previewed right away without the draw view over it. */
    private fun setAnimation(animation: Animation) {
        val decor = drawView.getSelectedDecor() ?: return
        decor.animation = animation
        if (animation != Animation.NONE) {
            myVideoPlayer.pausePreview()
            drawView.visibility = View.GONE
            if (!videoMaker.decors.contains(decor)) {
                videoMaker.decors.add(decor)
                previewDecors.add(decor)
            }
            editStickerListener?.previewAnimSticker()
        }
    }
}
