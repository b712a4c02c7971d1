/*
 * Parses a JSON category response into a CategoryFragment's lists and paging fields, and on any
 * failure hides the progress indicator and shows a toast. On success each entry becomes a
 * MainCatData, some are copied to the pending list, the static page count is recomputed and the
 * pending list goes to the adapter.
 */
package app.wallpaper.list;

import android.widget.Toast;

import com.rennorel.ioswallpaper.fragment.CategoryFragment;
import com.rennorel.ioswallpaper.model.jsonModel.MainCatData;

import java.util.Iterator;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

import helper.ProgressHelper;

public final class CategoryResponseHandler extends JsonHttpResponseHandler {
    public final CategoryFragment fragment;

    public CategoryResponseHandler(CategoryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // The plain-text failure and JSON parse errors in onSuccess both route here, so progress
        // is hidden before the toast on each of those paths.
        super.onFailure(statusCode, headers, throwable, errorResponse);
        ProgressHelper.hideProgress();
        Toast.makeText(fragment.context, "Something Went Wrong..!", Toast.LENGTH_SHORT).show();
    }

    /**
     * A failure whose body is no JSON (an error page) is handled as the one above.
     */
    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        onFailure(statusCode, headers, throwable, (JSONObject) null);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            Iterator<String> iterator = response.keys();
            // Stops once the total reaches ProgressHelper.totalCategories, so later keys in the
            // same response are dropped.
            while (iterator.hasNext() && fragment.mainCategories.size() != ProgressHelper.totalCategories) {
                String key = iterator.next();
                // A missing object, date or url throws JSONException, which goes to onFailure;
                // entries added before it stay in the lists.
                JSONObject entry = response.getJSONObject(key);
                long date = entry.getLong("date");
                String url = entry.getString("url");
                MainCatData item = new MainCatData(key, date, url);
                fragment.mainCategories.add(item);
                // While page differs from pageSize the key is checked and page advances, so
                // checking stops once page reaches pageSize; the match ignores the key's first
                // four characters.
                if (fragment.page != fragment.pageSize) {
                    // only team entries are shown on the first page
                    if (key.substring(4).contains("Team"))
                        fragment.pendingCategories.add(item);
                    fragment.page++;
                }
            }
            // Ceiling division: 25 items with pageSize 10 give 2, and the remainder of 5 raises it
            // to 3.
            CategoryFragment.pageCount = fragment.mainCategories.size() / fragment.pageSize;
            if (fragment.mainCategories.size() % fragment.pageSize != 0)
                CategoryFragment.pageCount += 1;
            ProgressHelper.hideProgress();
            fragment.categoryAdapter.addItems(fragment.pendingCategories);
            // With pageCount 3, currentPage 4 marks the last page, while currentPage 3 does not.
            if (fragment.currentPage > CategoryFragment.pageCount) {
                fragment.isLastPage = true;
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            onFailure(statusCode, headers, jsonException, (JSONObject) null);
        }
    }
}
