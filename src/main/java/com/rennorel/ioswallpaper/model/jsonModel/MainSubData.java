package com.rennorel.ioswallpaper.model.jsonModel;

/**
 * One wallpaper of a folder's list: its name (key), its date and its image URL, in the same shape
 * as a category entry.
 */
public class MainSubData extends MainCatData {
    public MainSubData(String key, long date, String url) {
        super(key, date, url);
    }
}
