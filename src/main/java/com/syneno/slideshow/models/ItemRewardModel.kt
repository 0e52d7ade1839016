package com.syneno.slideshow.models

import com.syneno.slideshow.enumm.TYPE_ITEM_UNLOCK
import java.io.Serializable

/**
 * A pro theme or transition unlocked for the next slideshow: type says which of the two is set.
 */
class ItemRewardModel(
    var type: TYPE_ITEM_UNLOCK,
    var gifTheme: GifTheme? = null,
    var gifTransition: GifTransition? = null
) : Serializable
