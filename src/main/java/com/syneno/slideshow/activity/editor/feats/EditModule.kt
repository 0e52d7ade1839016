/*
 * Base for editor tools: doneFlow runs the subclass's _doneFlow first, then the afterDoneFlow
 * callback.
 */
package com.syneno.slideshow.activity.editor.feats

import androidx.activity.ComponentActivity

abstract class EditModule(private val afterDoneFlow: () -> Unit) {

    fun doneFlow() {
        _doneFlow()
        afterDoneFlow()
    }

    protected abstract fun _doneFlow()

    abstract fun init(activity: ComponentActivity)

}
