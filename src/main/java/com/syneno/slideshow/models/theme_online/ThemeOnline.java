package com.syneno.slideshow.models.theme_online;

/**
 * An online theme; thumb is its preview file name (the theme's name plus an extension).
 */
public class ThemeOnline {
    private String thumb;

    public String getThumb() {
        return thumb;
    }
}
