/*
 * A plain serializable holder of four text fields with getters and setters; each field starts as
 * empty text rather than null, but any setter stores its argument as given, including null.
 */
package com.syneno.slideshow.models;

import java.io.Serializable;

/**
 * A saved video file: name, path, length as text (e.g. "01:05") and the date it was saved.
 */
public class MyVideo implements Serializable {
    /**
     * A fixed serial version lets previously serialized copies still load after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    private String name = "";
    private String path = "";
    private String duration = "";
    private String timeSaveVideo = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getTimeSaveVideo() {
        return timeSaveVideo;
    }

    public void setTimeSaveVideo(String timeSaveVideo) {
        this.timeSaveVideo = timeSaveVideo;
    }
}
