/*
 * Handles the result of loading a Uri: on success it goes through showAdsNext before completeEdit,
 * and on failure it shows a short toast.
 */
package com.syneno.slideshow.activity.editor

import android.net.Uri
import android.widget.Toast

import com.syneno.slideshow.R

internal class UriLoadHandler(
    private val activity: EditActivity
) : (Throwable?, Uri) -> Unit {
    override fun invoke(e: Throwable?, uri: Uri) {
        // A null throwable is treated as success.
        if (e == null) {
            activity.showAdsNext {
                EditActivity.completeEdit(activity, uri)
            }
        } else {
            Toast.makeText(
                activity,
                R.string.unknown_file_location,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
