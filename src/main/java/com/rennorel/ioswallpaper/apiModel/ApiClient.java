package com.rennorel.ioswallpaper.apiModel;

import android.content.Context;
import android.widget.Toast;

import ma.h_2;
import ma.l_2;

import util.ProgressHelper;

/**
 * Checks connectivity before each request. When offline, the given string resource is shown as a
 * long toast and no request is sent.
 */
public class ApiClient {
    public static void getCategoryListServer(final int internet_connection_error_text, Context context, h_2 jsonHttpResponseHandler){
        if (ProgressHelper.isNetworkAvailable(context)){
            RestApiClient.get(context,new l_2(),jsonHttpResponseHandler);
        }else{
            Toast.makeText(context,context.getString(internet_connection_error_text),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The id is passed through and becomes part of the sub-category URL.
     */
    public static void getSubCatListServer(final int internet_connection_error_text,
                                           String id, Context context,
                                           h_2 jsonHttpResponseHandler){
        if (ProgressHelper.isNetworkAvailable(context)){
            RestApiClient.getSub(context,id,new l_2(),jsonHttpResponseHandler);
        }else{
            Toast.makeText(context,context.getString(internet_connection_error_text),
                    Toast.LENGTH_LONG).show();
        }
    }
}
