/*
 * Enumerates the edit categories, from theme and transitions to text and position.
 */
package com.syneno.slideshow.enumm

enum class TYPE_EDIT {
    THEME, TRANSITION, MUSIC, GIF, FILTER, TEMPLATE, RATIO, TIME, TEXT, POSITION
}
