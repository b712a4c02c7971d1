package com.rennorel.ioswallpaper.model.jsonModel;

import java.util.ArrayList;

/**
 * One category of a wallpaper list file, holding its wallpapers under "catdata".
 */
public class CategoriesData {
    private ArrayList<SubCatData> catdata = new ArrayList<>();

    public ArrayList<SubCatData> getCatdata() {
        return catdata;
    }
}
