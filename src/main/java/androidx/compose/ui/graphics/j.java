/*
 * Reads a media format's bit rate, or -1 when absent; shifts a render node horizontally and sets
 * its outline; and opts a view out of forced dark theming.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.media.MediaFormat;
import android.view.View;

public final class j {
    public static int a(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_BIT_RATE, -1);
    }

    public static void c(android.graphics.RenderNode node, int offset) {
        node.offsetLeftAndRight(offset);
    }

    public static void d(RenderNode node, android.graphics.Outline outline) {
        node.setOutline(outline);
    }

    public static void e(View view) {
        view.setForceDarkAllowed(false);
    }
}
