/*
 * Creates a video performance point from a frame width, height and maximum frame rate.
 */
package androidx.compose.ui.graphics;

import android.media.MediaCodecInfo;

public final class t_2 {
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint d(int width, int height, int maxFrameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, maxFrameRate);
    }
}
