package com.syneno.slideshow.models;

import com.syneno.slideshow.imagetovideo.Transition;

import java.io.Serializable;

/**
 * One transition between two photos. Server items are parsed by Gson from a DataNew content JSON
 * (image = URL of the transition gif) and completed by GifTransitionUtils; the built-in "none"
 * item comes from the seven-argument constructor. path is the downloaded gif once localFile is set.
 */
public class GifTransition implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String displayName;
    public String serverName;
    public String fileName;
    public String image = "";
    public String path = "";
    public String parentId;
    public int resId;
    public boolean localFile;
    public boolean pro;
    public Transition type = Transition.IMAGE;

    public GifTransition() {
    }

    /** A built-in entry: id, name (also used as display and file name), category, icon resource. */
    public GifTransition(String id, String name, String parentId, int resId, boolean localFile,
                         boolean pro, Transition type) {
        this.id = id;
        this.displayName = name;
        this.serverName = name;
        this.fileName = name;
        this.parentId = parentId;
        this.resId = resId;
        this.localFile = localFile;
        this.pro = pro;
        this.type = type;
    }

    public GifTransition(GifTransition other) {
        this.id = other.id;
        this.displayName = other.displayName;
        this.serverName = other.serverName;
        this.fileName = other.fileName;
        this.image = other.image;
        this.path = other.path;
        this.parentId = other.parentId;
        this.resId = other.resId;
        this.localFile = other.localFile;
        this.pro = other.pro;
        this.type = other.type;
    }

    public Transition getType() {
        return type;
    }
}
