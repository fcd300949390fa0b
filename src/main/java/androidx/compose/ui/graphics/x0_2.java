/*
 * Creates a low-importance notification channel with a fixed id and label, builds RGB transfer
 * parameters from seven coefficients, and makes a job being built require storage that is not low.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.graphics.ColorSpace;

public final class x0_2 {
    public static NotificationChannel a() {
        // Its id matches the one w_2.b looks up, so once registered, a channel made here is what
        // that lookup returns.
        return new NotificationChannel(
            "offline_notification_channel",
            "AdMob Offline Notifications",
            NotificationManager.IMPORTANCE_LOW);
    }

    public static ColorSpace.Rgb.TransferParameters b(double a, double b, double c,
                                                       double d, double e, double f, double g) {
        return new ColorSpace.Rgb.TransferParameters(a, b, c, d, e, f, g);
    }

    public static void e(JobInfo.Builder builder) {
        builder.setRequiresStorageNotLow(true);
    }
}
