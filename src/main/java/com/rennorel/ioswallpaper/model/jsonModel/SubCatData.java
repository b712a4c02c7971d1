package com.rennorel.ioswallpaper.model.jsonModel;

/**
 * One wallpaper of a list file: its image URL and its id.
 */
public class SubCatData {
    private String thumb;
    private String catid;

    public String getThumb() {
        return thumb;
    }

    public String getCatid() {
        return catid;
    }
}
