/*
 * Holds a news entry that is filled from JSON by field name, so the field names, underscores
 * included, have to match the JSON keys.
 */
package com.lanvaro.xiaofeidaikuan.model;

import java.util.List;

/**
 * A news entry as it comes in JSON; show_time holds epoch seconds.
 */
public class NewsItem {
    private List<String> tags;
    /**
     * Stored as text, so it must be parsed before it can be used as a number.
     */
    private String show_time;
    private String summary;
    private String imgurl;

    public List<String> getTags() {
        return tags;
    }

    public String getShow_time() {
        return show_time;
    }

    public String getSummary() {
        return summary;
    }

    public String getImgurl() {
        return imgurl;
    }
}
