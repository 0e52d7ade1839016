package com.syneno.slideshow.imagetovideo;

/**
 * How one photo gives way to the next: NONE cuts, IMAGE plays the transition's gif as a mask
 * (a plain cross-fade while the gif is not on the device).
 */
public enum Transition {
    NONE, IMAGE
}
