package com.syneno.slideshow.models

import java.io.Serializable

/**
 * One share target on the save screen: the label shown and the app's package, or null for the
 * system chooser ("more").
 */
data class ItemShare(
    val name: String,
    val packageName: String?
) : Serializable
