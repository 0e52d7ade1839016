package com.syneno.slideshow.models

/**
 * The content JSON of a category row; only its name is read.
 */
class Category(var name: String? = null)
