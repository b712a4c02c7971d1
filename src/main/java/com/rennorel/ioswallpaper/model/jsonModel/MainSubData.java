package com.rennorel.ioswallpaper.model.jsonModel;

/**
 * One wallpaper of a folder's list: its name (key), its date and its image URL.
 */
public class MainSubData {
    private final String mKey;
    private final long mDate;
    private final String mUrl;

    public MainSubData(String key, long date, String url) {
        this.mKey = key;
        this.mDate = date;
        this.mUrl = url;
    }

    public String getmKey() {
        return mKey;
    }

    public String getmUrl() {
        return mUrl;
    }
}
