/*
 * Gives Gson the Category type for PopularLoadTask's JSON parsing.
 */
package com.rennorel.ioswallpaper.fragment;

import com.rennorel.ioswallpaper.model.jsonModel.Category;
import com.google.gson.reflect.TypeToken;

public final class PopularCategoryTypeToken extends TypeToken<Category> {
}
