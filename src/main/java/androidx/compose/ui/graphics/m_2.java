/*
 * Reads a media format's width, or -1 when absent, puts a render node on a compositing layer with
 * no paint, sets its vertical translation, and supplies stable insets to a builder.
 */
package androidx.compose.ui.graphics;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.media.MediaFormat;
import android.view.WindowInsets;

public final class m_2 {
    public static int a(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_WIDTH, -1);
    }

    public static void d(RenderNode node) {
        node.setUseCompositingLayer(true, null);
    }

    public static void e(RenderNode node, float translationY) {
        node.setTranslationY(translationY);
    }

    public static void f(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
