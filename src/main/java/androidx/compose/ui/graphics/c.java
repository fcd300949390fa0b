/*
 * Reads a media format's pixel aspect ratio, defaulting to 1 when absent, and forces a render node
 * onto a compositing layer drawn with a given paint.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.media.MediaFormat;

public final class c {
    public static float b(MediaFormat format) {
        return format.getFloat("pixel-width-height-ratio-float", 1f);
    }

    public static void f(RenderNode node, android.graphics.Paint paint) {
        node.setUseCompositingLayer(true, paint);
    }
}
