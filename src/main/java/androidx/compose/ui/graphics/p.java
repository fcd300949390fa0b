/*
 * Reads a PCM encoding key from a media format, or -1 when absent, sets notification delegation,
 * marks a shortcut long-lived, takes a render node off its compositing layer, and sets its Y pivot
 * and system gesture insets.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationManager;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.media.MediaFormat;
import android.view.WindowInsets;

public final class p {
    public static int a(MediaFormat format) {
        return format.getInteger("exo-pcm-encoding", -1);
    }

    public static void b(NotificationManager notificationManager) {
        // Delegates notification posting to the fixed package name given here; s_2.f clears this
        // by passing null.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void c(android.content.pm.ShortcutInfo.Builder builder,
                                  boolean longLived) {
        builder.setLongLived(longLived);
    }

    public static void d(RenderNode node) {
        node.setUseCompositingLayer(false, null);
    }

    public static void e(RenderNode node, float pivotYValue) {
        node.setPivotY(pivotYValue);
    }

    public static void g(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }
}
