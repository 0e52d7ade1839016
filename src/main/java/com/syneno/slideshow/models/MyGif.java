package com.syneno.slideshow.models;

import java.util.ArrayList;
import java.util.List;

/**
 * One animation of an offline theme (read by Gson from the theme's theme.json): frames start..end
 * (theme&lt;n&gt;.png), played at fps from startAt to endAt seconds. urls holds the frame paths joined
 * with commas, filled in after parsing.
 */
public class MyGif {
    private int start;
    private Integer end = 0;
    private int fps;
    private float startAt;
    private float endAt;
    private String urls = "";

    public int getStart() {
        return start;
    }

    public Integer getEnd() {
        return end;
    }

    public int getFps() {
        return fps;
    }

    public float getStartAt() {
        return startAt;
    }

    public float getEndAt() {
        return endAt;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    /** The frame paths of urls, in order. */
    public List<String> getPaths() {
        List<String> paths = new ArrayList<>();
        if (urls != null) {
            for (String path : urls.split(",")) {
                if (!path.isEmpty()) {
                    paths.add(path);
                }
            }
        }
        return paths;
    }
}
