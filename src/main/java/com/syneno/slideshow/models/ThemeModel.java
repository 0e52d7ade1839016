package com.syneno.slideshow.models;

/**
 * An offline theme: the folder name under the themes folder and, once read, its animations.
 */
public class ThemeModel {
    private String themeName;
    private MyListGif myListGif;

    public ThemeModel(String themeName) {
        this.themeName = themeName;
    }

    public String getThemeName() {
        return themeName;
    }

    public MyListGif getMyListGif() {
        return myListGif;
    }

    public void setMyListGif(MyListGif myListGif) {
        this.myListGif = myListGif;
    }
}
