/*
 * Helpers that turn a Base64 image string into a compressed Bitmap and look up a named
 * custom-field value.
 */
package com.syneno.slideshow.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import com.syneno.slideshow.network.model.FieldObj
import com.zxy.tiny.Tiny

object FunctionUtils {
    fun getBitmapFromText(text: String?): Bitmap? {
        if(text != null){
            // Skips everything up to the first comma, such as a data-URI header. With no comma,
            // indexOf gives -1 and the whole text is decoded.
            val base64 = text.substring(text.indexOf(",") + 1)
            val bytes: ByteArray = Base64.decode(base64, 0)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
            val options = Tiny.BitmapCompressOptions()
            options.width = bitmap.width
            options.height = bitmap.height
            // Runs Tiny compression synchronously at the source bitmap's own width and height.
            val result = Tiny.getInstance().source(bitmap).asBitmap().withOptions(options).compressSync()
            return result.bitmap
        }
        else{
            return null
        }
    }

    // using for custom field
    fun getValueFromCustomField(key: String, arrayList: ArrayList<FieldObj>?): String {
        // A null list and a missing key both give an empty string, and the first matching name
        // wins.
        if (arrayList == null) {
            return ""
        } else {
            for (item in arrayList) {
                if (item.name == key) {
                    return item.custom_field_value
                }
            }
        }
        return ""
    }
}
