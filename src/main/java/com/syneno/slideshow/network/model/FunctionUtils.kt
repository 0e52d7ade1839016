/*
 * Linear lookups of a custom field's value by name in an optional FieldObj list, where the first
 * matching name wins.
 */
package com.syneno.slideshow.network.model

import java.util.ArrayList

object FunctionUtils {


    /**
     * Gives an empty string when the list is null or no entry's name matches the key.
     */
    fun getValueFromCustomField(key: String, arrayList: ArrayList<FieldObj>?): String {
        arrayList?.let {
            for (i in it) {
                if (i.name == key) {
                    return i.custom_field_value
                }
            }
        } ?: return ""
        return ""
    }

    /**
     * Same search, but the fallback for a null list or no match is "0" instead of an empty string.
     */
    fun getValueFromCustomField2(key: String, arrayList: ArrayList<FieldObj>?): String {
        arrayList?.let {
            for (i in it) {
                if (i.name == key) {
                    return i.custom_field_value
                }
            }
        } ?: return "0"
        return "0"
    }

}
