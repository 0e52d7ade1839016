/*
 * Base activity on MySupportActivity that sets up logging and FileDownloader in init and offers an
 * overridable doneAllSetupIAP hook.
 */
package com.syneno.slideshow.activity

import com.liulishuo.filedownloader.FileDownloader
import com.syneno.slideshow.java.Lo
import me.yokeyword.fragmentation.MySupportActivity

open class MainActivityEx() : MySupportActivity() {

  fun init() {
    Lo.setDEBUG(true)
    FileDownloader.setup(this)
  }

  private var isDone = false

   open fun doneAllSetupIAP() {

    isDone = true
  }
}
