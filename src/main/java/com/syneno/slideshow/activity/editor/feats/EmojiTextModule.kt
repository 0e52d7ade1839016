/*
 * Lays a text-and-sticker overlay over a blank bitmap with the PhotoEditor library, and connects a
 * text panel's font, color and style tabs to whichever text view is selected. init has to run
 * before anything else, because it builds the editor that every handler and getBitmap use.
 * Selection lives in currentViewText, currentStringText and currentTab. Editor callbacks fill
 * these in, _doneFlow clears them, and a collector on currentViewText shows or hides the tabs and
 * enables the panel buttons. Each style change calls photoEditor.editText with the stored text and
 * a builder that carries just that one attribute.
 */
package com.syneno.slideshow.activity.editor.feats

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Size
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import coil.ImageLoader
import coil.request.ImageRequest
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.syneno.slideshow.activity.editor.adapters.FontAdapter
import com.syneno.slideshow.activity.editor.fragments.NewTextDialogFragment
import com.syneno.slideshow.activity.editor.fragments.StickerDialog
import com.syneno.slideshow.activity.editor.fragments.TabColorChildFragment
import com.syneno.slideshow.databinding.PanelPeText2Binding
import com.syneno.slideshow.extention.beGone
import com.syneno.slideshow.extention.beVisible
import ja.burhanrashid52.photoeditor.OnPhotoEditorListener
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.PhotoEditorView
import ja.burhanrashid52.photoeditor.SaveSettings
import ja.burhanrashid52.photoeditor.TextStyleBuilder
import ja.burhanrashid52.photoeditor.ViewType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.internal.toHexString

/**
 * Registered as its own OnPhotoEditorListener, so library events such as a tapped text, an added
 * or removed view, or a touch on the background feed the same selection state that the panel
 * buttons read.
 */
class EmojiTextModule(
    private val activity: AppCompatActivity,
    private val textPanel: PanelPeText2Binding,
    private val photoEditorView: PhotoEditorView,
    val actionBeforeShowModule: () -> Unit,
    val onSelectText: () -> Unit,
    private val initSize: Size,
    afterDoneEdit: () -> Unit,
) : EditModule(afterDoneEdit), OnPhotoEditorListener {

    /**
     * Assigned in init. Reading it earlier, from a click handler, the sticker callback or
     * getBitmap, throws UninitializedPropertyAccessException.
     */
    private lateinit var photoEditor: PhotoEditor

    /**
     * Lazy, so the dialog is only built on the first emoji click. Its callback loads the chosen
     * URL with Coil and adds the result as an image view.
     */
    private val stickerDialog by lazy {
        StickerDialog(activity) { url ->
            activity.lifecycleScope.launch {
                val loader = ImageLoader(activity)
                // Software bitmaps are requested because hardware bitmaps cannot be drawn onto a
                // software canvas, and the editor draws this image into its layer.
                val request = ImageRequest.Builder(activity)
                    .data(url)
                    .allowHardware(false)
                    .build()
                // If the load fails the drawable is null, so nothing is added and no error is
                // shown.
                loader.execute(request).drawable?.toBitmap()
                    ?.let { photoEditor.addImage(it) }
            }
        }
    }


    /**
     * Touching the background image ends the editing session, the same way the Done button does.
     */
    override fun onTouchSourceImage(event: MotionEvent) {
        doneFlow()
    }

    /**
     * Running total of the counts passed to the add and remove callbacks.
     */
    private var numOfViews = 0
    override fun onAddViewListener(viewType: ViewType, numberOfAddedViews: Int) {
        numOfViews += numberOfAddedViews
    }

    /**
     * Removing any view drops the selection, even when the removed view was not the one being
     * edited. Nulling currentViewText makes the collector hide all tabs.
     */
    override fun onRemoveViewListener(viewType: ViewType, numberOfAddedViews: Int) {
        numOfViews -= numberOfAddedViews
        currentViewText.value = null
        currentStringText = ""
        currentTab = -1
    }

    override fun onStartViewChangeListener(viewType: ViewType) {
        //no-op
    }

    override fun onStopViewChangeListener(viewType: ViewType) {
    }

    /**
     * Which sub-panel is open: -1 none, 0 fonts, 1 colors, 2 styles.
     */
    private var currentTab = -1

    /**
     * A StateFlow, so the collector reacts to every change of selection. Assigning the view that
     * is already selected emits nothing, because StateFlow skips equal values.
     */
    private val currentViewText = MutableStateFlow<View?>(null)
    /**
     * The selected view's text, kept here because every editText call has to pass the text again,
     * even when only a style changes.
     */
    private var currentStringText = ""

    /**
     * Called by the library when a text view is tapped for editing. The panel is shown first. When
     * a different view is picked, the spacing sliders return to 0 because they do not read the new
     * view's actual spacing.
     */
    override fun onEditTextChangeListener(rootView: View, text: String, colorCode: Int) {
        onTextModuleClicked()
        if (currentViewText.value != rootView) {
            resetViewData()
        }
        currentViewText.value = rootView
        currentStringText = text
    }

    private fun resetViewData() {
        textPanel.tabStyles.seekbarLetterSpacing.setProgress(0f)
        textPanel.tabStyles.seekbarLineSpacing.setProgress(0f)
    }

    /**
     * Order matters: the source gets a blank initSize bitmap before the editor is built on the
     * view, then the listener, the click handlers and the observer are attached. A zero or
     * negative initSize makes createBitmap throw IllegalArgumentException.
     */
    override fun init(activity: ComponentActivity) {
        photoEditorView.source.setImageBitmap(
            Bitmap.createBitmap(
                initSize.width,
                initSize.height,
                Bitmap.Config.ARGB_8888
            )
        )
        photoEditor = PhotoEditor.Builder(activity, photoEditorView).build()
        photoEditor.setOnPhotoEditorListener(this)
        setTextButtonOnClick()
        observeCurrentEditText()
    }

    /**
     * Runs in the activity's lifecycleScope until it is destroyed. StateFlow hands over its
     * current value straight away, so at start the tabs are hidden and the color, font and style
     * buttons are disabled.
     */
    private fun observeCurrentEditText() {
        activity.lifecycleScope.launch {
            currentViewText.collect {
                if (it == null) {
                    textPanel.tabFonts.root.beGone()
                    textPanel.tabColors.root.beGone()
                    textPanel.tabStyles.root.beGone()
                } else {
                    actionBeforeShowModule.invoke()
                }
                textPanel.primarys.color.isEnabled = it != null
                textPanel.primarys.font.isEnabled = it != null
                textPanel.primarys.style.isEnabled = it != null
            }
        }
    }

    /**
     * Works as a toggle. With currentTab 1, tapping colors again hides every sub-panel and sets
     * currentTab to -1. Tapping fonts then shows the font tab and sets currentTab to 0.
     */
    private fun onMainTabClicked(position: Int) {
        textPanel.tabFonts.root.beGone()
        textPanel.tabColors.root.beGone()
        textPanel.tabStyles.root.beGone()
        if (position == currentTab) {
            currentTab = -1
            setColorTab(-1)
            return
        }
        when (position) {
            0 -> {
                textPanel.tabFonts.root.beVisible()
            }

            1 -> {
                textPanel.tabColors.root.beVisible()
            }

            2 -> {
                textPanel.tabStyles.root.beVisible()
            }
        }
        setColorTab(position)
        currentTab = position
    }

    fun viewBeVisible(){
        photoEditorView.beVisible()
    }

    /**
     * The active button gets a white icon on a gray background. The others get a gray icon on a
     * transparent background, and -1 makes all three inactive. mutate() keeps the tint from
     * spreading to other views that share the same background drawable.
     */
    private fun setColorTab(position: Int) {
        val active = Color.parseColor("#FFFFFF")
        val inactive = Color.parseColor("#505050")

        textPanel.primarys.font.apply {
            setColorFilter(if (position == 0) active else inactive)
            background.mutate().setTint(if (position == 0) inactive else Color.TRANSPARENT)
        }
        textPanel.primarys.color.apply {
            setColorFilter(if (position == 1) active else inactive)
            background.mutate().setTint(if (position == 1) inactive else Color.TRANSPARENT)
        }
        textPanel.primarys.style.apply {
            setColorFilter(if (position == 2) active else inactive)
            background.mutate().setTint(if (position == 2) inactive else Color.TRANSPARENT)
        }
    }

    private fun setTextButtonOnClick() {
        textPanel.primarys.apply {
            keyboard.setOnClickListener {
                Firebase.analytics.logEvent("spe_CLICK_PanelText_Keyboard", bundleOf())
                // The dialog opens prefilled with the stored text only when a view is selected.
                // Otherwise it opens empty for new text.
                NewTextDialogFragment.show(
                    activity,
                    if (currentViewText.value == null) "" else currentStringText
                ).setOnTextEditorListener(object : NewTextDialogFragment.TextEditorListener {
                    override fun onDone(inputText: String) {
                        val viewText = currentViewText.value
                        // No selection means new text at size 30. Clearing the helper box removes
                        // the selection frame, and currentViewText stays null, so the style
                        // buttons stay disabled until the user taps the new text.
                        if (viewText == null) {
                            photoEditor.addText(
                                inputText,
                                TextStyleBuilder().apply { withTextSize(30f) }
                            )
                            photoEditor.clearHelperBox()
                            currentStringText = inputText
                        } else {
                            // Replaces the selected view's text. The builder is empty, so no style
                            // attribute is set by this call.
                            photoEditor.editText(viewText, inputText, TextStyleBuilder())
                            currentStringText = inputText
                            actionBeforeShowModule.invoke()
                        }
                    }

                    // Closing the dialog ends the editing session through doneFlow.
                    override fun onDismiss() {
                        doneFlow()
                    }
                })
            }

            font.setOnClickListener {
                Firebase.analytics.logEvent("spe_CLICK_PanelText_Fonts", bundleOf())
                onMainTabClicked(0)
            }
            color.setOnClickListener {
                Firebase.analytics.logEvent("spe_CLICK_PanelText_Colors", bundleOf())
                onMainTabClicked(1)
            }
            style.setOnClickListener {
                Firebase.analytics.logEvent("spe_CLICK_PanelText_Styles", bundleOf())
                onMainTabClicked(2)
            }

            done.setOnClickListener {
                Firebase.analytics.logEvent("spe_CLICK_PanelText_Done", bundleOf())
                doneFlow()
            }
        }


        //tab fonts
        textPanel.tabFonts.rvFont.adapter = FontAdapter(activity) { path, typeface ->
            Firebase.analytics.logEvent("spe_CLICK_PanelText_Fonts_Item") {
                // Logs only the part after the last slash, so "fonts/Roboto.ttf" becomes
                // "Roboto.ttf".
                param("font", extractNameFromPath(path))
            }
            // Fonts, colors, styles and spacing only apply while a text view is selected. With no
            // selection the click does nothing.
            currentViewText.value?.let {
                photoEditor.editText(it, currentStringText, TextStyleBuilder().apply {
                    withTextFont(typeface)
                })
            }
        }

        //tab color
        textPanel.tabColors.viewpagerText.apply {
            // The pager keeps no state, so a recreated activity's pages come from this adapter,
            // with its handlers.
            isSaveEnabled = false
            // Two pages: page 0 is the fill color with an alpha slider, page 1 is the background
            // color with no slider.
            adapter = object : FragmentStateAdapter(activity) {
                override fun getItemCount(): Int = 2

                override fun createFragment(position: Int): Fragment {
                    return when (position) {
                        0 -> {
                            TabColorChildFragment(sliderTitle = "Alpha", hideNoColor = true,
                                onColorClicked = {
                                    Firebase.analytics.logEvent("spe_CLICK_PanelText_FillColor_Item") {
                                        // Logged as lowercase hex of the ARGB int, so opaque red
                                        // 0xFFFF0000 becomes "ffff0000".
                                        param("color", it.toHexString())
                                    }
                                    currentViewText.value?.let { viewText ->
                                        photoEditor.editText(viewText, currentStringText,
                                            TextStyleBuilder().apply {
                                                withTextColor(it)
                                            })
                                    }
                                },
                                onSliderUpdate = {
                                    currentViewText.value?.let { viewText ->
                                        photoEditor.editText(viewText, currentStringText,
                                            TextStyleBuilder().apply {
                                                // The slider's value goes straight to
                                                // withTransparent.
                                                withTransparent(it)
                                            })
                                    }
                                })
                        }

                        1 -> {
                            TabColorChildFragment(sliderTitle = "Alpha", hideSlider = true,
                                onColorClicked = { bgColor ->
                                    Firebase.analytics.logEvent("spe_CLICK_PanelText_BgColor_Item") {
                                        param("color", bgColor.toHexString())
                                    }
                                    currentViewText.value?.let { viewText ->
                                        photoEditor.editText(viewText, currentStringText,
                                            TextStyleBuilder().apply {
                                                // white clears the text background
                                                when (bgColor) {
                                                    Color.WHITE -> withBackgroundColor(Color.TRANSPARENT)
                                                    else -> withBackgroundColor(bgColor)
                                                }
                                            })
                                    }
                                },
                                onSliderUpdate = {}
                            )
                        }

                        else -> Fragment()
                    }
                }
            }



            // Names the two pages in the order createFragment builds them.
            TabLayoutMediator(textPanel.tabColors.tabs, this) { tab, position ->
                tab.text = when (position) {
                    0 -> "Color"
                    1 -> "Background"
                    else -> ""
                }

            }.attach()
            // Swiping is turned off, so pages only change through the tabs.
            isUserInputEnabled = false
        }

        //tab styles
        textPanel.tabStyles.apply {
            // Lowercases first and then capitalizes, so "hELLO wORLD" becomes "Hello world". The
            // stored text is overwritten so that later style edits keep this casing.
            imageCapsNormal.setOnClickListener {
                Firebase.analytics.logEvent("spe_CLICK_PanelText_Capitalize", bundleOf())
                currentViewText.value?.let {
                    currentStringText =
                        currentStringText.lowercase()
                            .capitalize()
                    photoEditor.editText(it, currentStringText, TextStyleBuilder())
                }
            }

            imageTextAllCaps.setOnClickListener {
                Firebase.analytics.logEvent("spe_CLICK_PanelText_Capitalize") {
                    param("style", "upper")
                }
                currentViewText.value?.let {
                    // The stored text is replaced as well, for the same reason as above.
                    currentStringText = currentStringText.uppercase()
                    photoEditor.editText(it, currentStringText, TextStyleBuilder())
                }
            }

            imageTextAllLowCaps.setOnClickListener {
                Firebase.analytics.logEvent("spe_CLICK_PanelText_Capitalize") {
                    param("style", "lower")
                }
                currentViewText.value?.let {
                    currentStringText = currentStringText.lowercase()
                    photoEditor.editText(it, currentStringText, TextStyleBuilder())
                }
            }

            // Each alignment button sends only a gravity to editText.
            imgAlignLeft.setOnClickListener {
                Firebase.analytics.logEvent("spe_CLICK_PanelText_Alignment") {
                    param("align", "start")
                }
                currentViewText.value?.let {
                    photoEditor.editText(it, currentStringText, TextStyleBuilder().apply {
                        withGravity(Gravity.START)
                    })
                }
            }
            imgAlignCenter.setOnClickListener {
                Firebase.analytics.logEvent("spe_CLICK_PanelText_Alignment") {
                    param("align", "center")
                }
                currentViewText.value?.let {
                    photoEditor.editText(it, currentStringText, TextStyleBuilder().apply {
                        withGravity(Gravity.CENTER)
                    })
                }
            }
            imgAlignRight.setOnClickListener {
                Firebase.analytics.logEvent("spe_CLICK_PanelText_Alignment") {
                    param("align", "end")
                }
                currentViewText.value?.let {
                    photoEditor.editText(it, currentStringText, TextStyleBuilder().apply {
                        withGravity(Gravity.END)
                    })
                }
            }

            // Only onStopTrackingTouch does anything, so the spacing is applied once, when the
            // thumb is released, not while it is being dragged.
            seekbarLetterSpacing.setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar?,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean,
                ) {

                }

                override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

                }

                override fun onProgress(view: RangeSeekBar?, progress: Float) {

                }

                override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                    // Reads the left thumb's progress, or 0 if the view is null. A factor of 1
                    // passes the raw value on unchanged, so a progress of 12 becomes a letter
                    // spacing of 12.
                    val percentValue = view?.leftSeekBar?.progress ?: 0f
                    val factor = 1f
                    (percentValue / factor).let { value ->
                        currentViewText.value?.let {
                            photoEditor.editText(it, currentStringText, TextStyleBuilder().apply {
                                withLetterSpacing(value)
                            })
                        }
                    }
                }

            })

            seekbarLineSpacing.setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar?,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean,
                ) {

                }

                override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

                }

                override fun onProgress(view: RangeSeekBar?, progress: Float) {

                }

                override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                    // Same release-only handling as letter spacing, passed to withLineSpacing.
                    val percentValue = view?.leftSeekBar?.progress ?: 0f
                    val factor = 1f
                    (percentValue / factor).let { value ->
                        currentViewText.value?.let {
                            photoEditor.editText(it, currentStringText, TextStyleBuilder().apply {
                                withLineSpacing(value)
                            })
                        }
                    }
                }

            })
        }
    }

    private fun extractNameFromPath(path: String): String {
        return path.substringAfterLast("/")
    }

    /**
     * With fromUser true this simulates a keyboard click, which opens the text dialog. The default
     * false, used by onEditTextChangeListener, only shows the panel and calls onSelectText.
     */
    fun onTextModuleClicked(fromUser: Boolean = false) {
        if (fromUser) {
            textPanel.primarys.keyboard.performClick()
        } else {
            onSelectText.invoke()
            textPanel.root.beVisible()
        }
    }

    fun onEmojiModuleClicked() {
        stickerDialog.show()
    }

    /**
     * Before the source view has a size, for example before layout, this returns a 2x2 bitmap and
     * does not render. Otherwise the layer is rendered with its views kept and transparency turned
     * off.
     */
    suspend fun getBitmap(): Bitmap {
        return if (photoEditorView.source.width == 0 || photoEditorView.source.height == 0)
            return Bitmap.createBitmap(
                2,
                2,
                Bitmap.Config.ARGB_8888,
            )
        else photoEditor.saveAsBitmap(
            SaveSettings.Builder()
                .setClearViewsEnabled(false)
                .setTransparencyEnabled(false)
                .build()
        )
    }

    /**
     * Clears the helper box, selection and tab tint on every call. The panel and sub-panels are
     * hidden only if the panel root is currently visible. Nulling currentViewText also disables
     * the style buttons through the collector.
     */
    override fun _doneFlow() {
        photoEditor.clearHelperBox()
        currentViewText.value = null
        currentStringText = ""
        currentTab = -1
        setColorTab(-1)
        if (textPanel.root.visibility == View.VISIBLE) {
            textPanel.root.beGone()
            textPanel.tabFonts.root.beGone()
            textPanel.tabColors.root.beGone()
            textPanel.tabStyles.root.beGone()
        }
    }

}
