/*
 * Enumerates transition modes: none, random across all, classic, matte or online.
 */
package com.syneno.slideshow.enumm

enum class TYPE_TRAN {
    NONE, RANDOM_ALL, CLASSIC, MATTE, ONLINE
}
