package com.syneno.slideshow.models;

import java.io.Serializable;

/**
 * The song chosen for a slideshow: its title, the file path (songData) and its length in
 * milliseconds, both as a number (duration) and as text (time).
 */
public class LocalSong implements Serializable {
    private static final long serialVersionUID = 1L;

    private String songTitle;
    private String songData;
    private int duration;
    private String time;

    public LocalSong() {
    }

    public String getSongTitle() {
        return songTitle;
    }

    public void setSongTitle(String songTitle) {
        this.songTitle = songTitle;
    }

    public String getSongData() {
        return songData;
    }

    public void setSongData(String songData) {
        this.songData = songData;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /** time read as milliseconds; duration when time is unset or not a whole number. */
    public int getTimeInt() {
        if (time != null) {
            try {
                return Integer.parseInt(time.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return duration;
    }
}
