package com.meltemex.gnc2.utils;

import android.content.Context;

/**
 * Small view helpers of the oldest version.
 */
public final class CommonMethods {
    private CommonMethods() {
    }

    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
