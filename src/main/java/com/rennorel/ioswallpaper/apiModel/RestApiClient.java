package com.rennorel.ioswallpaper.apiModel;

import android.content.Context;

import ma.d_2;
import ma.f_2;
import ma.l_2;

import util.ProgressHelper;

public class RestApiClient {
    private static final int DEFAULT_TIMEOUT = 2 * 60 * 1000;
    public static final String BASE_URL = "/player/";
    /**
     * Category and sub-category requests each use their own client.
     */
    private static d_2 client = new d_2();
    private static d_2 clientSub = new d_2();

    private static String getFinalUrl(){
       return ProgressHelper.categoryUrl;
    }

    /**
     * The id is appended directly with no separator, so subCategoryUrl must already end with
     * whatever should come before the id.
     */
    private static String getSubCatUrl(String id){
        return new StringBuilder().append(ProgressHelper.subCategoryUrl).append(id).toString();
    }

    public static void get(Context context,l_2 requestParams,
                           f_2 responseHandler) {

        // Applied to both clients before every request.
        setTImeout();
        try {
            client.b(context, getFinalUrl(), requestParams, responseHandler);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void getSub(Context context,String id,l_2 requestParams,
                              f_2 responseHandler) {

        setTImeout();
        try {
            clientSub.b(context, getSubCatUrl(id), requestParams, responseHandler);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void setTImeout(){
        client.c();
        clientSub.c();
    }
}
