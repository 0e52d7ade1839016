package com.syneno.slideshow.network.model

/**
 * Body of the items and categories endpoints; no caller reads it, so it keeps no fields.
 */
class Respone
