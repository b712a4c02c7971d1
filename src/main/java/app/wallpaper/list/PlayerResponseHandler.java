package app.wallpaper.list;

import android.widget.Toast;

import com.rennorel.ioswallpaper.fragment.PlayerFragment;
import com.rennorel.ioswallpaper.model.jsonModel.MainCatData;

import java.util.Iterator;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

import helper.ProgressHelper;

/**
 * Fills the fragment's player lists from a JSON object keyed by name; each value must carry a date
 * and a url.
 */
public final class PlayerResponseHandler extends JsonHttpResponseHandler {
    public final PlayerFragment fragment;

    public PlayerResponseHandler(PlayerFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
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
            // Stops once the total reaches ProgressHelper.totalCategories; remaining keys in this
            // response are dropped.
            while (iterator.hasNext() && fragment.items.size() != ProgressHelper.totalCategories) {
                String key = iterator.next();
                JSONObject entry = response.getJSONObject(key);
                long date = entry.getLong("date");
                String url = entry.getString("url");
                MainCatData item = new MainCatData(key, date, url);
                fragment.items.add(item);
                // Only the first pageSize entries advance offset; keys shorter than four
                // characters make substring throw.
                if (fragment.offset != fragment.pageSize) {
                    // team entries are left out of the first page
                    if (!key.substring(4).contains("Team"))
                        fragment.selectedItems.add(item);
                    fragment.offset++;
                }
            }
            // Rounds up: 25 items with pageSize 10 give 2, then 3 for the remainder; pageSize must
            // not be zero.
            PlayerFragment.PAGE_COUNT = fragment.items.size() / fragment.pageSize;
            if (fragment.items.size() % fragment.pageSize != 0)
                PlayerFragment.PAGE_COUNT += 1;
            ProgressHelper.hideProgress();
            fragment.adapter.addItems(fragment.selectedItems);
            // From the last page on only allLoaded is set; otherwise the adapter is told more items
            // may follow, and shows its load-more footer.
            if (fragment.pageNumber >= PlayerFragment.PAGE_COUNT) {
                fragment.allLoaded = true;
                return;
            }
            fragment.adapter.hasMore = true;
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            onFailure(statusCode, headers, jsonException, (JSONObject) null);
        }
    }
}
