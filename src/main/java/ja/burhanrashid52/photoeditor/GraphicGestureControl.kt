package ja.burhanrashid52.photoeditor

internal class GraphicGestureControl(
    private val boxHelper: BoxHelper,
    private val graphic: Graphic,
    private val viewState: PhotoEditorViewState,
) : MultiTouchListener.OnGestureControl {
    override fun onClick() {
    }

    override fun onLongClick() {
    }

    /**
     * Selection happens on touch-down, so the graphic is selected as soon as a drag begins.
     */
    override fun onDown() {
        // Clear other selection boxes and make this graphic the selected view
        boxHelper.clearHelperBox()
        graphic.toggleSelection()
        viewState.currentSelectedView = graphic.rootView
        graphic.updateView(graphic.rootView)
    }
}
