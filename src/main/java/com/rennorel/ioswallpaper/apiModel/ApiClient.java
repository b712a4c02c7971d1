/*
 * Starts the category list and subcategory list requests only when ProgressHelper reports a
 * network. Otherwise it shows a long toast with the string resource passed in as an id, and the
 * handler is not called in that branch, so the caller gets no response callback.
 */
package com.rennorel.ioswallpaper.apiModel;

import android.content.Context;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import helper.ProgressHelper;

public class ApiClient {
    public static void getCategoryListServer(final int internet_connection_error_text, Context context, JsonHttpResponseHandler jsonHttpResponseHandler){
        if (ProgressHelper.isNetworkAvailable(context)){
            RestApiClient.get(context,new RequestParams(),jsonHttpResponseHandler);
        }else{
            Toast.makeText(context,context.getString(internet_connection_error_text),
                    Toast.LENGTH_LONG).show();
        }
    }

    public static void getSubCatListServer(final int internet_connection_error_text,
                                           String id, Context context,
                                           JsonHttpResponseHandler jsonHttpResponseHandler){
        if (ProgressHelper.isNetworkAvailable(context)){
            // The id is handed on so RestApiClient can build the subcategory URL from it.
            RestApiClient.getSub(context,id,new RequestParams(),jsonHttpResponseHandler);
        }else{
            Toast.makeText(context,context.getString(internet_connection_error_text),
                    Toast.LENGTH_LONG).show();
        }
    }
}
