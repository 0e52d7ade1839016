// Stand-in for PhotoEditor (ja.burhanrashid52.photoeditor), library-internal: what one PhotoEditorView
// holds, shared by every PhotoEditor built on it (the app builds two on the same view).
package ja.burhanrashid52.photoeditor

import android.view.View

internal class PhotoEditorViewState {
    /** Root view of the graphic whose selection box is shown, or null. */
    var currentSelectedView: View? = null

    /** Graphics added to the view, oldest first. */
    val addedGraphics = mutableListOf<Graphic>()
}
