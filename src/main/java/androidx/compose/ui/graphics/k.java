/*
 * Reads a media format's channel count, or -1 when absent, sets a render node's horizontal scale,
 * and supplies tappable-element insets to a window insets builder.
 */
package androidx.compose.ui.graphics;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.media.MediaFormat;
import android.view.WindowInsets;

public final class k {
    public static int a(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_CHANNEL_COUNT, -1);
    }

    public static void c(RenderNode node, float scaleValue) {
        node.setScaleX(scaleValue);
    }

    public static void d(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }
}
