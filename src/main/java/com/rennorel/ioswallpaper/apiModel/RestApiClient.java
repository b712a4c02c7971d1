/*
 * Wraps two static AsyncHttpClient instances, one for the category list and one for subcategory
 * lists, and issues GETs to URLs read from ProgressHelper at call time. Every request first sets
 * both clients' timeout to two minutes. An exception thrown while starting a request is printed
 * and dropped.
 */
package com.rennorel.ioswallpaper.apiModel;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import helper.ProgressHelper;

public class RestApiClient {
    /**
     * 2 * 60 * 1000 = 120000 ms, that is two minutes.
     */
    private static final int DEFAULT_TIMEOUT = 2 * 60 * 1000;
    public static final String BASE_URL = "/player/";
    private static AsyncHttpClient client = new AsyncHttpClient();
    private static AsyncHttpClient clientSub = new AsyncHttpClient();

    /**
     * Read on every call, so a change to ProgressHelper.baseUrl applies to the next request.
     */
    private static String getFinalUrl(){
       return ProgressHelper.baseUrl;
    }

    /**
     * The id is appended directly with no separator, so subUrl must already end with
     * whatever should come before the id.
     */
    private static String getSubCatUrl(String id){
        return new StringBuilder().append(ProgressHelper.subUrl).append(id).toString();
    }

    public static void get(Context context,RequestParams requestParams,
                           ResponseHandlerInterface responseHandler) {

        setTImeout();
        try {
            client.get(context, getFinalUrl(), requestParams, responseHandler);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void getSub(Context context,String id,RequestParams requestParams,
                              ResponseHandlerInterface responseHandler) {

        setTImeout();
        try {
            clientSub.get(context, getSubCatUrl(id), requestParams, responseHandler);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sets the same value on both clients each time, so repeated calls change nothing further.
     */
    public static void setTImeout(){
        client.setTimeout(DEFAULT_TIMEOUT);
        clientSub.setTimeout(DEFAULT_TIMEOUT);
    }
}
