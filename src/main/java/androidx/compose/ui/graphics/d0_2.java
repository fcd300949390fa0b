/*
 * Silences a notification channel's sound and applies font variation settings to a paint.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;

public final class d0_2 {
    public static void f(NotificationChannel channel) {
        channel.setSound(null, null);
    }

    public static void g(android.graphics.Paint paint, String settings) {
        paint.setFontVariationSettings(settings);
    }
}
