/*
 * Opens the photo editor for the stored path, doing nothing when the path is null.
 */
package com.syneno.slideshow.fragment

class OpenEditPhotoAction(private val fragment: BackgroundFragment, private val path: String?) : () -> Unit {

    override fun invoke() {
        fragment.openEditPhoto(path ?: return)
    }
}
