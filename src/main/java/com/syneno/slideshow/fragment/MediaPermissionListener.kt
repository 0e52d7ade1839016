/*
 * Runs the given callback once permissions are granted; a denial is ignored, so the callback never
 * runs.
 */
package com.syneno.slideshow.fragment

import com.gun0912.tedpermission.PermissionListener

class MediaPermissionListener(private val callback: () -> Unit) : PermissionListener {

    override fun onPermissionGranted() {
        this.callback.invoke()
    }

    override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
    }
}
