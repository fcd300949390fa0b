package com.meltemex.gnc2.local;

import com.google.gson.Gson;

/**
 * This class provides common functions to all Utils
 */

public class BaseUtils {

    /**
     * Gson returns null for null or empty input. Callers must cast the result to toClass.
     */
    public static Object fromGson(String parsedResponse, Class toClass) {
        return new Gson().fromJson(parsedResponse, toClass);
    }
}
