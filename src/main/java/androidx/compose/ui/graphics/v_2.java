/*
 * Reads a color space's lower bound for its first component and creates an empty bitmap of a given
 * size, config, alpha flag and color space.
 */
package androidx.compose.ui.graphics;

public final class v_2 {
    public static float a(android.graphics.ColorSpace colorSpace) {
        // Index 0 selects the first component, for example red in an RGB space.
        return colorSpace.getMinValue(0);
    }

    public static android.graphics.Bitmap b(int width, int height,
                                                              android.graphics.Bitmap.Config config,
                                                              boolean hasAlpha,
                                                              android.graphics.ColorSpace colorSpace) {
        return android.graphics.Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
    }
}
