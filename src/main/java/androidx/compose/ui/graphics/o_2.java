/*
 * Reads a media format's maximum input size, or -1 when absent, creates a render node with a fixed
 * debug name, and sets a shortcut's locus, a node's X pivot and an insets builder's display
 * cutout.
 */
package androidx.compose.ui.graphics;

import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.graphics.RenderNode;
import android.media.MediaFormat;
import android.view.DisplayCutout;
import android.view.WindowInsets;

public final class o_2 {
    public static int a(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE, -1);
    }

    public static RenderNode c() {
        return new RenderNode("Compose");
    }

    public static void d(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void e(RenderNode node, float pivotXValue) {
        node.setPivotX(pivotXValue);
    }

    public static void f(WindowInsets.Builder builder, DisplayCutout cutout) {
        builder.setDisplayCutout(cutout);
    }
}
