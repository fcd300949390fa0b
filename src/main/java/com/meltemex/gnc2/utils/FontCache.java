/*
 * Loads each typeface from assets/fonts by file name on first request and returns the same
 * instance on later calls.
 */
package com.meltemex.gnc2.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * The app's fonts (assets/fonts), each loaded once.
 */
public class FontCache {

    private static final HashMap<String, Typeface> fontCache = new HashMap<>();

    /**
     * The method is synchronized to guard the shared map. A missing asset makes createFromAsset
     * throw, and nothing is cached in that case.
     */
    public static synchronized Typeface getTypeface(String fontName, Context context) {
        Typeface typeface = fontCache.get(fontName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
            fontCache.put(fontName, typeface);
        }
        return typeface;
    }
}
