// Stand-in for PhotoEditor (ja.burhanrashid52.photoeditor): the view an editor draws on. `source` shows
// the photo (the app gives it a blank bitmap of the photo's size); added texts and images sit above it.
package ja.burhanrashid52.photoeditor

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.RelativeLayout

class PhotoEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    val source: ImageView = ImageView(context).apply {
        id = generateViewId()
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    internal val viewState = PhotoEditorViewState()

    /** One per PhotoEditor built on this view, so each editor's listener hears touches on the photo. */
    internal val sourceTouchListeners = mutableListOf<(MotionEvent) -> Unit>()

    init {
        addView(source, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(CENTER_IN_PARENT)
        })
        @SuppressLint("ClickableViewAccessibility")
        source.setOnTouchListener { _, event ->
            sourceTouchListeners.toList().forEach { it(event) }
            false
        }
    }
}
