/*
 * Creates a notification channel with a fixed fallback identifier, the caller's app name as label,
 * and default importance.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class e0_2 {
    public static NotificationChannel c(String appName) {
        return new NotificationChannel("fcm_fallback_notification_channel", appName,
            NotificationManager.IMPORTANCE_DEFAULT);
    }
}
