// Stand-in for PhotoEditor (ja.burhanrashid52.photoeditor), library-internal: one added text or image.
// Its root view frames the content; when selected it shows a box around it and a close button that
// removes it.
package ja.burhanrashid52.photoeditor

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

internal class Graphic(
    context: Context,
    val viewType: ViewType,
    /** The TextView of a text, the ImageView of an image. */
    val contentView: View,
    private val onClose: (Graphic) -> Unit,
) {
    private val density = context.resources.displayMetrics.density

    private val box = GradientDrawable().apply {
        setColor(Color.TRANSPARENT)
        setStroke((2 * density).toInt(), Color.WHITE, 6 * density, 4 * density)
    }

    private val closeButton = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        contentDescription = "close"
        visibility = View.GONE
        setOnClickListener { onClose(this@Graphic) }
    }

    val rootView: FrameLayout = FrameLayout(context).apply {
        val margin = (12 * density).toInt()
        addView(contentView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply { setMargins(margin, margin, margin, margin) })
        val closeSize = (24 * density).toInt()
        addView(closeButton, FrameLayout.LayoutParams(closeSize, closeSize, Gravity.TOP or Gravity.START))
    }

    var isSelected: Boolean = false
        set(value) {
            field = value
            rootView.background = if (value) box else null
            closeButton.visibility = if (value) View.VISIBLE else View.GONE
        }

    fun toggleSelection() {
        isSelected = !isSelected
    }

    /** Brings the view above the other graphics and redraws it. */
    fun updateView(view: View) {
        view.bringToFront()
        view.requestLayout()
        view.invalidate()
    }
}
