/*
 * Turns off launcher badges for notifications posted to the given channel.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;

public final class w0 {
    public static void f(NotificationChannel channel) {
        channel.setShowBadge(false);
    }
}
