/*
 * Reads a media format's height, or -1 when absent, clears a render node's explicit pivot so it
 * returns to the node's center, and sets mandatory gesture insets.
 */
package androidx.compose.ui.graphics;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.media.MediaFormat;
import android.view.WindowInsets;

public final class n_2 {
    public static int a(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_HEIGHT, -1);
    }

    public static void d(RenderNode node) {
        node.resetPivot();
    }

    public static void e(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }
}
