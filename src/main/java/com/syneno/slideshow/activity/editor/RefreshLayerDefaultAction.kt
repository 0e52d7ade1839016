/*
 * A bitmap consumer that passes each bitmap to the activity's refreshAndShowOnlyLayerDefault.
 */
package com.syneno.slideshow.activity.editor

import android.graphics.Bitmap

internal class RefreshLayerDefaultAction(
    private val activity: EditActivity
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        activity.refreshAndShowOnlyLayerDefault(bitmap)
    }
}
