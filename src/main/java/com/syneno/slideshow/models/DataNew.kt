package com.syneno.slideshow.models

/**
 * One row of the content server's paged listing: an item or a category of a module. content is
 * the item's own JSON (a Music, GifTheme, GifTransition or Category), parsed by the caller.
 */
class DataNew(
    var id: Int = 0,
    var name: String? = null,
    var parentId: String? = null,
    var content: String? = null
)
