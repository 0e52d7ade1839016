/*
 * Keeps the slideshow's text decors in a local list that is held in step with videoMaker.decors,
 * so every add or remove touches both. The same list is shown through TextChooseAdapter. A new
 * text goes from the keyboard dialog through render into both lists and then straight into
 * startEdit. Every later change to words, font, colour, caps or alignment is made in place on the
 * open DecorText and re-rendered, so the draw view and the list show it at once. editing,
 * editingBackup and isNewText describe the open edit, and onApply and onCancel act on that edit
 * while one is open, otherwise on the whole list against appliedTexts.
 */
package com.syneno.slideshow.components

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.syneno.slideshow.R
import com.syneno.slideshow.activity.editor.adapters.ColorPickerAdapter
import com.syneno.slideshow.activity.editor.adapters.FontAdapter
import com.syneno.slideshow.adapter.TextChooseAdapter
import com.syneno.slideshow.adapter.TextChooseListener
import com.syneno.slideshow.customView.CustomDrawView
import com.syneno.slideshow.databinding.LayoutAddTextBinding
import com.syneno.slideshow.databinding.LayoutTextEditDetailBinding
import com.syneno.slideshow.dialog.DialogInput
import com.syneno.slideshow.imagetovideo.ConvertDurationUtils
import com.syneno.slideshow.imagetovideo.Decor
import com.syneno.slideshow.imagetovideo.DecorText
import com.syneno.slideshow.imagetovideo.StickerAnimUtils
import com.syneno.slideshow.imagetovideo.VideoMaker

/**
 * The slideshow's texts. The list panel adds (keyboard dialog), opens and deletes texts; apply
 * keeps the list, cancel restores the one applied before. The detail panel edits one text
 * (words, font, colour, caps, alignment, start time) on the draw view, where it can also be moved;
 * apply keeps the changes, cancel restores the text (or drops a new one).
 */
class MyTextController(
    private val context: Context,
    private val activity: AppCompatActivity,
    private val drawView: CustomDrawView,
    private val videoMaker: VideoMaker,
    private val myVideoPlayer: MyVideoPlayer,
    private val textBinding: LayoutAddTextBinding,
    private val textEditBinding: LayoutTextEditDetailBinding,
    private val listener: TextControllerListener
) {
    private val stickerAnimUtils = StickerAnimUtils()
    /**
     * Holds the very DecorText objects found in videoMaker.decors, and it is the list the adapter
     * was given, so rows follow it after notifyDataSetChanged.
     */
    private val texts = ArrayList<DecorText>()
    /**
     * A new list holding the same DecorText objects, so a list cancel brings back which texts are
     * present, not what they looked like.
     */
    private var appliedTexts = ArrayList<DecorText>()
    private val adapter: TextChooseAdapter
    /**
     * The text open in the detail panel, or null while the list panel is in charge; onApply and
     * onCancel branch on it.
     */
    private var editing: DecorText? = null
    /**
     * A separate DecorText filled by copyOf when the edit opens; cancel writes it back into the
     * edited object.
     */
    private var editingBackup: DecorText? = null
    /**
     * True when the edit began from addText, so cancel removes the text instead of restoring it.
     */
    private var isNewText = false

    init {
        videoMaker.decors.filterIsInstance<DecorText>().forEach { texts.add(it) }
        // Copied so that later adds and deletes on texts leave this snapshot alone.
        appliedTexts = ArrayList(texts)
        adapter = TextChooseAdapter(context, texts, object : TextChooseListener {
            override fun onDelete(text: Int) {
                // Positions come from the adapter and are checked, so a stale or out-of-range
                // index does nothing.
                if (text in texts.indices) {
                    // removeAt returns the removed text, which is then taken out of the decors
                    // too.
                    videoMaker.decors.remove(texts.removeAt(text))
                    refreshList()
                }
            }

            override fun onEdit(text: Int) {
                // Opened as an existing text, so a cancel restores its fields rather than dropping
                // it.
                if (text in texts.indices) startEdit(texts[text], false)
            }
        })
        textBinding.rcvText.layoutManager = LinearLayoutManager(context)
        textBinding.rcvText.adapter = adapter
        textBinding.btnAdd.setOnClickListener { addText() }
        initEditPanel()
        refreshList()
    }

    /**
     * Rebinds every row and shows the empty note when no text is left; it runs after each add,
     * delete and finished edit.
     */
    private fun refreshList() {
        adapter.notifyDataSetChanged()
        textBinding.tvEmpty.visibility = if (texts.isEmpty()) View.VISIBLE else View.GONE
        myVideoPlayer.updateTimeVideo()
    }

    private fun addText() {
        // The preview stops before the dialog shows.
        myVideoPlayer.pausePreview()
        DialogInput.show(context, context.getString(R.string.text), "", { words ->
            if (words.isNotBlank()) {
                // The new text spans the whole slideshow, for example 0 to 12 s on a 12 s
                // slideshow.
                val text = DecorText(words, 0f, videoMaker.totalDuration)
                // Rendered before it is listed, so its bitmap width and widthRatio are set before
                // anything draws it.
                render(text)
                texts.add(text)
                videoMaker.decors.add(text)
                refreshList()
                startEdit(text, true)
            }
        }, {})
    }

    /** Shows the detail panel for the text, which the draw view shows for moving. */
    private fun startEdit(text: DecorText, isNew: Boolean) {
        myVideoPlayer.pausePreview()
        // The editor screen applies the list first, then opens the detail panel.
        listener.onEditText()
        editing = text
        isNewText = isNew
        // The backup is taken before any change in this edit, so cancel returns the text to
        // exactly this state.
        editingBackup = copyOf(text)
        // The draw view gets only this text, so it is the one that can be moved.
        drawView.setDecor(listOf<Decor>(text))
        drawView.setSelectedDecor(text)
        drawView.visibility = View.VISIBLE
        // Each edit opens on the colour tab.
        showTab(textEditBinding.tabColors.root)
        updateTimerUI()
    }

    private fun initEditPanel() {
        val colors = ColorPickerAdapter(context, false)
        colors.onColorPickerClickListener = object : ColorPickerAdapter.OnColorPickerClickListener {
            override fun onColorPickerClickListener(colorCode: Int) {
                // A tap while no text is open does nothing; the same guard is used by the font,
                // alignment and caps handlers.
                editing?.let {
                    it.color = colorCode
                    render(it)
                }
            }
        }
        // Six colours per row.
        textEditBinding.tabColors.colors.layoutManager = GridLayoutManager(context, 6)
        textEditBinding.tabColors.colors.adapter = colors

        textEditBinding.tabFonts.rvFont.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Only the font path from the adapter is used; the second value is ignored.
        textEditBinding.tabFonts.rvFont.adapter = FontAdapter(activity) { path, _ ->
            editing?.let {
                it.pathFont = path
                render(it)
            }
        }

        with(textEditBinding.primarys) {
            keyboard.setOnClickListener { retype() }
            font.setOnClickListener { showTab(textEditBinding.tabFonts.root) }
            color.setOnClickListener { showTab(textEditBinding.tabColors.root) }
            style.setOnClickListener { showTab(textEditBinding.tabStyles.root) }
        }
        with(textEditBinding.tabStyles) {
            // Alignment codes set here: 0 centre, 1 left, 2 right.
            imgAlignCenter.setOnClickListener { setAlign(0) }
            imgAlignLeft.setOnClickListener { setAlign(1) }
            imgAlignRight.setOnClickListener { setAlign(2) }
            // Lowers everything and then raises the first letter, for example "HELLO World"
            // becomes "Hello world".
            imageCapsNormal.setOnClickListener { setWords { it.lowercase().capitalize() } }
            imageTextAllCaps.setOnClickListener { setWords { it.uppercase() } }
            imageTextAllLowCaps.setOnClickListener { setWords { it.lowercase() } }
            // DecorText is drawn as one line with no spacing of its own: the spacing rows are hidden.
            listOf(btnPaddingWidth, btnPaddingHeight, seekbarLetterSpacing, seekbarLineSpacing).forEach { it.visibility = View.GONE }
        }
        textEditBinding.tabsTimer.seekbarTimer.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                // Changes made by code, such as setProgress in updateTimerUI, are ignored so they
                // cannot feed back into the text.
                if (!isFromUser) return
                val text = editing ?: return
                val total = videoMaker.totalDuration
                // The text keeps its length while it is moved.
                val length = text.endTime - text.startTime
                // The left thumb is a percentage of the total and the start is capped so the whole
                // text fits: with a 10 s total and a 4 s text, 90 gives 9 s, capped to 6 s. If the
                // text is longer than the slideshow, the cap is 0.
                val start = (leftValue / 100f * total).coerceAtMost((total - length).coerceAtLeast(0f))
                text.startTime = start
                // With those numbers the end is 6 + 4 = 10 s; the cap only matters when the text
                // is longer than the slideshow.
                text.endTime = (start + length).coerceAtMost(total)
                updateTimerUI()
                // The preview jumps to the new start.
                myVideoPlayer.seekVideoToSecond(start)
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}

            override fun onProgress(view: RangeSeekBar, progress: Float) {}
        })
    }

    /** The colour, font or style tab (style with the timer); the others are hidden. */
    private fun showTab(tab: View) {
        textEditBinding.tabColors.root.visibility = if (tab == textEditBinding.tabColors.root) View.VISIBLE else View.GONE
        textEditBinding.tabFonts.root.visibility = if (tab == textEditBinding.tabFonts.root) View.VISIBLE else View.GONE
        val style = tab == textEditBinding.tabStyles.root
        textEditBinding.tabStyles.root.visibility = if (style) View.VISIBLE else View.GONE
        // The timer row is shown only together with the style tab.
        textEditBinding.tabsTimer.root.visibility = if (style) View.VISIBLE else View.GONE
    }

    private fun retype() {
        val text = editing ?: return
        // The dialog opens with the current words.
        DialogInput.show(context, context.getString(R.string.text), text.text, { words ->
            if (words.isNotBlank()) {
                text.text = words
                render(text)
            }
            // onAddCancel goes to the listener both after confirming and after dismissing the
            // dialog.
            listener.onAddCancel()
        }, { listener.onAddCancel() })
    }

    private fun setAlign(align: Int) {
        editing?.let {
            it.align = align
            render(it)
        }
    }

    private fun setWords(change: (String) -> String) {
        editing?.let {
            it.text = change(it.text)
            render(it)
        }
    }

    private fun updateTimerUI() {
        val text = editing ?: return
        val total = videoMaker.totalDuration
        with(textEditBinding.tabsTimer) {
            // A total of 0 skips the bar to avoid dividing by zero; otherwise a start of 3 s in 12
            // s sets it to 25.
            if (total > 0) seekbarTimer.setProgress(text.startTime / total * 100f)
            // The start label truncates and the end label rounds, so a start of 2.7 s shows 2 and
            // an end of 7.6 s shows 8.
            tvStart.text = ConvertDurationUtils.convertDurationText(text.startTime.toInt())
            tvEnd.text = ConvertDurationUtils.convertDurationText(Math.round(text.endTime))
        }
        adapter.notifyDataSetChanged()
    }

    /** Draws the text into its bitmap; its width on the frame follows the bitmap's width. */
    private fun render(text: DecorText) {
        val bitmap = stickerAnimUtils.stringToBitMap(context, text)
        // The width is the bitmap width over 1000, clamped: a 400 px bitmap gives 0.4, 1200 px
        // gives 0.95 and 20 px gives 0.05.
        text.widthRatio = (bitmap.width / REFERENCE_FRAME_WIDTH).coerceIn(0.05f, 0.95f)
        // The draw view repaints with the new bitmap and size.
        drawView.invalidate()
        adapter.notifyDataSetChanged()
    }

    /**
     * Must run after cancel has removed or restored the text, since it clears editing and the
     * backup.
     */
    private fun finishEdit() {
        editing = null
        editingBackup = null
        isNewText = false
        // The draw view is emptied and hidden until the next edit.
        drawView.setDecor(null)
        drawView.visibility = View.GONE
        refreshList()
    }

    fun onApply() {
        // With an edit open, apply keeps the in-place changes and only closes the panel;
        // appliedTexts is not touched here.
        if (editing != null) {
            finishEdit()
            listener.onEditCancel()
        } else {
            // With the list panel in charge, the current list becomes the one a later cancel
            // returns to.
            appliedTexts = ArrayList(texts)
        }
    }

    fun onCancel() {
        val text = editing
        if (text != null) {
            val backup = editingBackup
            if (isNewText) {
                // A new text is taken out of both the list and the decors.
                texts.remove(text)
                videoMaker.decors.remove(text)
            } else if (backup != null) {
                // The backup is copied into the same object, so the references in texts and in the
                // decors stay the ones drawn.
                restore(text, backup)
            }
            finishEdit()
            listener.onEditCancel()
        } else {
            // Texts added since the last apply are dropped and deleted ones come back; the
            // restored ones are appended to the end of the decors.
            videoMaker.decors.removeAll(texts.toSet())
            texts.clear()
            texts.addAll(appliedTexts)
            videoMaker.decors.addAll(appliedTexts)
            refreshList()
        }
    }

    /**
     * An empty DecorText gets every field that restore copies.
     */
    private fun copyOf(text: DecorText): DecorText = DecorText().also { restore(it, text) }

    /**
     * Only the fields listed here are copied; anything else on target stays as it was.
     */
    private fun restore(target: DecorText, from: DecorText) {
        target.text = from.text
        target.size = from.size
        target.scale = from.scale
        target.color = from.color
        target.pathFont = from.pathFont
        target.style = from.style
        target.align = from.align
        target.startTime = from.startTime
        target.endTime = from.endTime
        target.centerX = from.centerX
        target.centerY = from.centerY
        target.widthRatio = from.widthRatio
        target.animation = from.animation
        target.bitmap = from.bitmap
    }

    companion object {
        /** Frame width (px) at which a text's bitmap shows at its own size. */
        private const val REFERENCE_FRAME_WIDTH = 1000f
    }
}
