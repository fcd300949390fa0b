package com.obsalio;

import android.content.Context;
import androidx.annotation.NonNull;

/**
 * Shows in-app messages; isShown reports whether a display is currently active.
 */
interface InAppMessageProvider {

    boolean isShown();

    /**
     * Shows the specified {@link InAppMessage}
     * @param context Context used for showing message.
     * @param inAppMessage Message object contains content and display properties.
     */
    void show(@NonNull Context context, @NonNull InAppMessage inAppMessage);
}
