/*
 * Immutable record describing one ad slot's type, switches and unit id.
 */
package com.syneno.slideshow.ads

data class Ads(
    val spaceName: String,
    val adsType: String,
    val isOn: Boolean,
    val isChange: Boolean,
    val isCollapse: Boolean,
    val id: String
)
