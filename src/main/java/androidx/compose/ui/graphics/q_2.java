/*
 * Builds insets that are zero on every side except the given bottom.
 */
package androidx.compose.ui.graphics;

import android.graphics.Insets;

public final class q_2 {
    public static Insets b(int bottom) {
        return Insets.of(0, 0, 0, bottom);
    }
}
