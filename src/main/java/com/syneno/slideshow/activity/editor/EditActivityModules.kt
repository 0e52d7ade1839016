/*
 * Initializes the editor's five feature modules, giving each the activity, one after another in
 * this order.
 */
package com.syneno.slideshow.activity.editor

internal fun initEditActivityModules(activity: EditActivity) {
    activity.emojiTextModule.init(activity)
    activity.cropModule.init(activity)
    activity.stickerModule.init(activity)
    activity.adjustmentModule.init(activity)
    activity.filterModule.init(activity)
}
