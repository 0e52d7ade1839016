package com.syneno.slideshow.models;

import com.syneno.slideshow.imagetovideo.Transition;
import com.syneno.slideshow.models.music.Music;

import java.io.Serializable;

/**
 * One theme ("effect"): an overlay animation shipped as a zip (otherFile) that is extracted to
 * themePath, optionally with its own transition (gifTransition) and song (musicModel). Server items
 * are parsed by Gson from a DataNew content JSON, in which image is the preview, music and
 * transition name the theme's song and transition (blank when it has none). The built-in "none"
 * item comes from the seven-argument constructor; localFile is set once everything is on disk.
 */
public class GifTheme implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String name = "";
    public String parentId;
    public String fileName;
    public String image = "";
    public String otherFile = "";
    public String zipName;
    public String themePath = "";
    public String music = "";
    public String transition = "";
    public GifTransition gifTransition;
    public Music musicModel;
    public int resId;
    public boolean localFile;
    public boolean pro;
    public Transition type = Transition.IMAGE;

    public GifTheme() {
    }

    /** A built-in entry: id, name (also its file name), category, icon resource. */
    public GifTheme(String id, String name, String parentId, int resId, boolean localFile,
                    boolean pro, Transition type) {
        this.id = id;
        this.name = name;
        this.fileName = name;
        this.parentId = parentId;
        this.resId = resId;
        this.localFile = localFile;
        this.pro = pro;
        this.type = type;
    }
}
