/*
 * Named animation styles: nine constants, NONE through RANDOM_BAR.
 */
package com.syneno.slideshow.imagetovideo;

public enum Animation {
    NONE, FADE, FLY, LANDING, ROTATION, GROW, FLIP_V, FLIP_H, RANDOM_BAR
}
