/*
 * Turns a JSON object response into the sub-category grid: each key, with its date and url,
 * becomes a MainSubData appended to the activity's items. Progress is then hidden and a
 * three-column WallpaperAdapter is set over that same list. Both failure overloads hide progress
 * and show the error toast.
 */
package callbacks;

import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.rennorel.ioswallpaper.activity.SubCategoryActivity;
import com.rennorel.ioswallpaper.model.jsonModel.MainSubData;
import com.cr7.ronaldo.wallpaper.R;

import java.util.Iterator;

import adapters.WallpaperAdapter;
import cz.msebera.android.httpclient.Header;
import helper.ProgressHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the sub-category grid from a JSON object keyed by wallpaper name; each value carries a
 * date and a url.
 */
public final class SubCategoryCallback extends JsonHttpResponseHandler {
    public final SubCategoryActivity activity;

    public SubCategoryCallback(SubCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        try {
            // Items are appended to whatever the list already holds, because nothing clears it
            // first.
            Iterator<String> iterator = response.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                JSONObject entry = response.getJSONObject(key);
                activity.items.add(new MainSubData(key, entry.getLong("date"), entry.getString("url")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ProgressHelper.hideProgress();
        activity.mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // The activity serves as the tap listener, so it must implement
        // WallpaperAdapter.ItemClickListener.
        activity.mRecyclerView.setAdapter(new WallpaperAdapter(activity, activity.items, activity));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        showError();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        showError();
    }

    public void showError() {
        ProgressHelper.hideProgress();
        Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
    }
}
