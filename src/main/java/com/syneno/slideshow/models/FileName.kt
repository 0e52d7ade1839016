package com.syneno.slideshow.models

/**
 * Server reply to an upload: the name the file was stored under.
 */
class FileName(var fileName: String? = null)
