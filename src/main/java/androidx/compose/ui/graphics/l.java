/*
 * Reads a media format's frame rate, or -1 when absent, creates a render node named for graphics
 * layers, and sets the audio capture policy and the system window insets on their builders.
 */
package androidx.compose.ui.graphics;

import android.graphics.Insets;

public final class l {
    public static float a(android.media.MediaFormat format) {
        return format.getFloat(android.media.MediaFormat.KEY_FRAME_RATE, -1f);
    }

    public static android.graphics.RenderNode c() {
        return new android.graphics.RenderNode("graphicsLayer");
    }

    public static void d(android.media.AudioAttributes.Builder builder,
                                             int policy) {
        builder.setAllowedCapturePolicy(policy);
    }

    public static void e(android.view.WindowInsets.Builder builder,
                                           Insets insets) {
        builder.setSystemWindowInsets(insets);
    }
}
