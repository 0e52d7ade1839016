package com.syneno.slideshow.activity.editor

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the photo editor activity (EditActivity, through its Hilt_EditActivity base).
 */
open class BaseActivity : AppCompatActivity()
