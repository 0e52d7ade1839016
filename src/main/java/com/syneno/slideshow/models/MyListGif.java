package com.syneno.slideshow.models;

import java.util.List;

/**
 * The content of an offline theme's theme.json: its animations.
 */
public class MyListGif {
    private List<MyGif> gifs;

    public List<MyGif> getGifs() {
        return gifs;
    }
}
