/*
 * Builds an RGB color space from primaries, white point, value range and a pair of Kotlin-backed
 * transfer-function adapters.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public final class a1_2 {
    public static ColorSpace.Rgb b(String name, float[] primaries, float[] whitePoint,
            b1 oetf,
            c1_2 inverseTransform,
            float min, float max) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, oetf, inverseTransform, min, max);
    }
}
