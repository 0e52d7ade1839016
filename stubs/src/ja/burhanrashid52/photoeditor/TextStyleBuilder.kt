// Stand-in for PhotoEditor (ja.burhanrashid52.photoeditor): a set of text attributes that addText /
// editText apply to a text view. Only the attributes that are set are applied, so an empty builder
// leaves the text's look as it is (EmojiTextModule changes one attribute per edit).
package ja.burhanrashid52.photoeditor

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView

class TextStyleBuilder {
    private val styles = mutableListOf<(TextView) -> Unit>()

    /** Text size in sp. */
    fun withTextSize(size: Float) {
        styles += { it.setTextSize(TypedValue.COMPLEX_UNIT_SP, size) }
    }

    fun withTextFont(textTypeface: Typeface) {
        styles += { it.typeface = textTypeface }
    }

    fun withTextColor(color: Int) {
        styles += { it.setTextColor(color) }
    }

    fun withBackgroundColor(color: Int) {
        styles += { it.setBackgroundColor(color) }
    }

    /** Alignment of the lines inside the text, e.g. Gravity.START, CENTER, END. */
    fun withGravity(gravity: Int) {
        styles += { it.gravity = gravity }
    }

    /** Transparency in percent (the 0..100 slider): 0 opaque, 100 invisible. */
    fun withTransparent(percent: Float) {
        styles += { it.alpha = 1f - percent.coerceIn(0f, 100f) / 100f }
    }

    /** Letter spacing in percent of an em (the 0..100 slider): 0 is the font's own spacing. */
    fun withLetterSpacing(percent: Float) {
        styles += { it.letterSpacing = percent / 100f }
    }

    /** Extra space between lines in percent of the text size (the 0..100 slider): 0 adds none. */
    fun withLineSpacing(percent: Float) {
        styles += { it.setLineSpacing(it.textSize * percent / 100f, 1f) }
    }

    internal fun applyStyle(textView: TextView) {
        styles.forEach { it(textView) }
    }
}
