package com.syneno.slideshow.models.theme_online;

/**
 * A theme's song: its name, where its file is and its length in seconds.
 */
public class ThemeMusic {
    private String audioName;
    private String audioUrl;
    private int duration;

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
