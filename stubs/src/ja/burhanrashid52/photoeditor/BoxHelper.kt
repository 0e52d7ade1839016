// Stand-in for PhotoEditor (ja.burhanrashid52.photoeditor), library-internal: hides the selection boxes.
package ja.burhanrashid52.photoeditor

internal class BoxHelper(private val viewState: PhotoEditorViewState) {
    /** Every added graphic loses its selection box and close button; nothing stays selected. */
    fun clearHelperBox() {
        viewState.addedGraphics.forEach { it.isSelected = false }
        viewState.currentSelectedView = null
    }
}
