package com.rennorel.ioswallpaper.model.jsonModel;

import java.util.ArrayList;

/**
 * Root of a wallpaper list file, read by Gson: {"data":[{"catdata":[{"thumb":..,"catid":..}]}]}.
 */
public class Category {
    private ArrayList<CategoriesData> data = new ArrayList<>();

    public ArrayList<CategoriesData> getData() {
        return data;
    }
}
