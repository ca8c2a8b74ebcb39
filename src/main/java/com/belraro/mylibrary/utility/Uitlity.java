package com.belraro.mylibrary.utility;

import android.content.Context;

import org.json.JSONObject;

public class Uitlity {

    /**
     * Body of the download-count POST: {"code":N,"package":"<the app's package>"}.
     */
    public static String getDownloadobj(int code, Context context) {
        return "{\"code\":" + code + ",\"package\":" + JSONObject.quote(context.getPackageName()) + "}";
    }
}
