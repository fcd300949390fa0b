package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Handler;
import android.view.PixelCopy;
import android.view.SurfaceView;

/**
 * Reads a color space's upper bound for its first component, looks up a notification channel by a
 * fixed id, and copies a surface view's pixels into a bitmap asynchronously.
 */
public final class w_2 {
    public static float a(android.graphics.ColorSpace colorSpace) {
        return colorSpace.getMaxValue(0);
    }

    public static NotificationChannel b(
            NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    public static void g(SurfaceView surfaceView, android.graphics.Bitmap bitmap,
                                 PixelCopy.OnPixelCopyFinishedListener listener, Handler handler) {
        // A null source rectangle copies the whole surface; the listener is called on the
        // handler's thread.
        PixelCopy.request(surfaceView, null, bitmap, listener, handler);
    }
}
