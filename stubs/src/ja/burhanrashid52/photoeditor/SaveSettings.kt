// Stand-in for PhotoEditor (ja.burhanrashid52.photoeditor): options of PhotoEditor.saveAsBitmap, built
// the way EmojiTextModule.getBitmap builds them.
package ja.burhanrashid52.photoeditor

class SaveSettings private constructor(
    /** true: the fully transparent margins around the drawn views are cut off the saved bitmap. */
    val isTransparencyEnabled: Boolean,
    /** true: the added views are removed from the editor once it is saved. */
    val isClearViewsEnabled: Boolean,
) {
    class Builder {
        private var transparencyEnabled = false
        private var clearViewsEnabled = false

        fun setTransparencyEnabled(transparencyEnabled: Boolean): Builder =
            apply { this.transparencyEnabled = transparencyEnabled }

        fun setClearViewsEnabled(clearViewsEnabled: Boolean): Builder =
            apply { this.clearViewsEnabled = clearViewsEnabled }

        fun build(): SaveSettings = SaveSettings(transparencyEnabled, clearViewsEnabled)
    }
}
