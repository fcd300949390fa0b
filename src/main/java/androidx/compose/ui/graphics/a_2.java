/*
 * Reads an integer from a media format, yielding 0 when the key is absent.
 */
package androidx.compose.ui.graphics;

import android.media.MediaFormat;

public final class a_2 {
    public static int b(MediaFormat format, String key) {
        return format.getInteger(key, 0);
    }
}
