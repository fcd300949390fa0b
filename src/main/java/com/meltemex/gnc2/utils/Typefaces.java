package com.meltemex.gnc2.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Fonts from the app's assets, each loaded once. A font that cannot be loaded gives null (the default face).
 */
public final class Typefaces {
    private static final String TAG = "Typefaces";
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private Typefaces() {
    }

    public static Typeface get(Context context, String assetPath) {
        synchronized (CACHE) {
            if (!CACHE.containsKey(assetPath)) {
                try {
                    CACHE.put(assetPath, Typeface.createFromAsset(context.getAssets(), assetPath));
                } catch (Exception e) {
                    Log.e(TAG, "Could not get typeface '" + assetPath + "': " + e.getMessage());
                    return null;
                }
            }
            return CACHE.get(assetPath);
        }
    }
}
