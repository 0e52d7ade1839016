// Stand-in for PhotoEditor (ja.burhanrashid52.photoeditor): the callbacks an editor reports to, with the
// six methods the app's modules override (EmojiTextModule, StickerModule).
package ja.burhanrashid52.photoeditor

import android.view.MotionEvent
import android.view.View

interface OnPhotoEditorListener {
    /** An added text was tapped: its root view (the one editText takes), its text and its text colour. */
    fun onEditTextChangeListener(rootView: View, text: String, colorCode: Int)

    /** numberOfAddedViews views (one per call) of viewType were added. */
    fun onAddViewListener(viewType: ViewType, numberOfAddedViews: Int)

    /** numberOfAddedViews views (one per call) of viewType were removed with their close button. */
    fun onRemoveViewListener(viewType: ViewType, numberOfAddedViews: Int)

    /** A drag, pinch or rotation of an added view starts. */
    fun onStartViewChangeListener(viewType: ViewType)

    /** That gesture ends. */
    fun onStopViewChangeListener(viewType: ViewType)

    /** The photo under the added views (PhotoEditorView.source) was touched. */
    fun onTouchSourceImage(event: MotionEvent)
}
