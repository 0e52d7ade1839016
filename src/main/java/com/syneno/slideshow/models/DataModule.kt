package com.syneno.slideshow.models

/**
 * Body of the content server's paged listing: {"data": {"results": [...]}}.
 */
class DataModule<T>(var data: Page<T>? = null) {
    class Page<T>(var results: MutableList<T>? = null)
}
