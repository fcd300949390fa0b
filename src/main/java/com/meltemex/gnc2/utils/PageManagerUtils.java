package com.meltemex.gnc2.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.meltemex.gnc2.model.appmodel.response.PageManagerResponse;

/**
 * The page manager content (texts and links of the campaign screens) kept on the device.
 */
public class PageManagerUtils {

    private static final String KEY = "pageManagerResponse";

    /** The stored content; an empty one (every section null) when none is stored. */
    public static PageManagerResponse getPageManagerResponse(Context context) {
        String json = SharedPrefsUtils.getSharedPrefs(context).getString(KEY, null);
        PageManagerResponse response = json == null ? null : new Gson().fromJson(json, PageManagerResponse.class);
        return response != null ? response : new PageManagerResponse();
    }
}
