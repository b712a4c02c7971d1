package com.rennorel.ioswallpaper.model.jsonModel;

/**
 * One entry of the category list: the folder name (key), its date and its URL.
 */
public class MainCatData {
    private final String mKey;
    private final long mDate;
    private final String mUrl;

    public MainCatData(String key, long date, String url) {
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
