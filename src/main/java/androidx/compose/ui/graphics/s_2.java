/*
 * Clears a notification manager's delegate, sets a render node's ambient shadow color, and starts
 * an empty window insets builder.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationManager;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class s_2 {
    public static void f(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }

    public static void g(RenderNode node, int color) {
        node.setAmbientShadowColor(color);
    }

    public static WindowInsets.Builder c() {
        return new WindowInsets.Builder();
    }
}
