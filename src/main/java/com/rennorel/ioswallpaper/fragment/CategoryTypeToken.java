/*
 * Captures the generic Category type so Gson can deserialize into it.
 */
package com.rennorel.ioswallpaper.fragment;

import com.rennorel.ioswallpaper.model.jsonModel.Category;
import com.google.gson.reflect.TypeToken;

public final class CategoryTypeToken extends TypeToken<Category> {
}
