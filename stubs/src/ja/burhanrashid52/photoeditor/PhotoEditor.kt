// Stand-in for PhotoEditor (ja.burhanrashid52.photoeditor): adds texts and images on a PhotoEditorView,
// lets the user move, scale, rotate, select and remove them, edits texts, and renders the view to a
// bitmap. Only the members the app calls (EmojiTextModule, StickerModule).
package ja.burhanrashid52.photoeditor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * Adds text and image views centred on the editor view, gives each its own touch listener and
 * selection handling, and draws the whole view into a bitmap, trimming transparent margins when
 * asked. The library's editor also offers brush drawing, filter effects and undo, which this stub
 * does not.
 */
class PhotoEditor private constructor(
    private val context: Context,
    private val photoEditorView: PhotoEditorView,
) {
    /**
     * Only build() is available here; the library's builder also takes settings such as
     * setPinchTextScalable and default typefaces.
     */
    class Builder(private val context: Context, private val photoEditorView: PhotoEditorView) {
        fun build(): PhotoEditor = PhotoEditor(context, photoEditorView)
    }

    private val viewState = photoEditorView.viewState
    private val boxHelper = BoxHelper(viewState)
    private var listener: OnPhotoEditorListener? = null

    init {
        photoEditorView.sourceTouchListeners += { event -> listener?.onTouchSourceImage(event) }
    }

    fun setOnPhotoEditorListener(onPhotoEditorListener: OnPhotoEditorListener) {
        listener = onPhotoEditorListener
    }

    /** Adds the bitmap at its own size, centred, selected. */
    fun addImage(desiredImage: Bitmap) {
        val imageView = ImageView(context).apply {
            adjustViewBounds = true
            setImageBitmap(desiredImage)
        }
        addGraphic(Graphic(context, ViewType.IMAGE, imageView, ::removeGraphic), onClick = null)
    }

    /** Adds a white, centred text styled by styleBuilder; tapping it reports onEditTextChangeListener. */
    fun addText(text: String, styleBuilder: TextStyleBuilder?) {
        val textView = TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
        }
        styleBuilder?.applyStyle(textView)
        val graphic = Graphic(context, ViewType.TEXT, textView, ::removeGraphic)
        addGraphic(graphic) {
            listener?.onEditTextChangeListener(graphic.rootView, textView.text.toString(), textView.currentTextColor)
        }
    }

    /** view: a text's root view (as reported to onEditTextChangeListener) or its TextView. */
    fun editText(view: View, inputText: String, styleBuilder: TextStyleBuilder?) {
        val graphic = viewState.addedGraphics.firstOrNull { it.rootView === view || it.contentView === view }
        val textView = graphic?.contentView as? TextView ?: return
        textView.text = inputText
        styleBuilder?.applyStyle(textView)
        graphic.updateView(graphic.rootView)
    }

    fun clearHelperBox() {
        boxHelper.clearHelperBox()
    }

    /** Renders the view (photo and added views, no selection box) at its laid-out size. */
    suspend fun saveAsBitmap(saveSettings: SaveSettings): Bitmap {
        clearHelperBox()
        val bitmap = Bitmap.createBitmap(
            photoEditorView.width.coerceAtLeast(1),
            photoEditorView.height.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        photoEditorView.draw(Canvas(bitmap))
        if (saveSettings.isClearViewsEnabled) {
            viewState.addedGraphics.toList().forEach { removeGraphic(it) }
        }
        return if (saveSettings.isTransparencyEnabled) trimTransparentMargins(bitmap) else bitmap
    }

    private fun addGraphic(graphic: Graphic, onClick: (() -> Unit)?) {
        val selection = GraphicGestureControl(boxHelper, graphic, viewState)
        val gestureControl = object : MultiTouchListener.OnGestureControl {
            override fun onDown() = selection.onDown()
            override fun onLongClick() = selection.onLongClick()
            override fun onClick() {
                selection.onClick()
                onClick?.invoke()
            }
        }
        graphic.rootView.setOnTouchListener(MultiTouchListener(
            gestureControl,
            { listener?.onStartViewChangeListener(graphic.viewType) },
            { listener?.onStopViewChangeListener(graphic.viewType) }
        ))
        boxHelper.clearHelperBox()
        photoEditorView.addView(graphic.rootView, RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply { addRule(RelativeLayout.CENTER_IN_PARENT) })
        viewState.addedGraphics += graphic
        graphic.isSelected = true
        viewState.currentSelectedView = graphic.rootView
        // This stub always reports 1, where the library passes the number of views added so far.
        listener?.onAddViewListener(graphic.viewType, 1)
    }

    private fun removeGraphic(graphic: Graphic) {
        if (!viewState.addedGraphics.remove(graphic)) return
        photoEditorView.removeView(graphic.rootView)
        if (viewState.currentSelectedView === graphic.rootView) viewState.currentSelectedView = null
        // This stub reports 1 here, where the library passes the number of views still added after
        // the removal.
        listener?.onRemoveViewListener(graphic.viewType, 1)
    }

    private fun trimTransparentMargins(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        var left = width
        var top = height
        var right = -1
        var bottom = -1
        for (y in 0 until height) for (x in 0 until width) {
            if (Color.alpha(pixels[y * width + x]) != 0) {
                if (x < left) left = x
                if (x > right) right = x
                if (y < top) top = y
                if (y > bottom) bottom = y
            }
        }
        if (right < 0) return bitmap
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1)
    }
}
