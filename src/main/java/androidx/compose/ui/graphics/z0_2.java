/*
 * Builds an RGB color space from primaries, white point and parametric transfer parameters, and
 * writes a byte array to a path with given open options.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public final class z0_2 {
    public static ColorSpace.Rgb c(String name, float[] primaries,
                                                            float[] whitePoint,
                                                            ColorSpace.Rgb.TransferParameters transferParameters) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, transferParameters);
    }

    public static void g(java.nio.file.Path path, byte[] payload,
                               java.nio.file.OpenOption[] options) throws java.io.IOException {
        // With an empty options array the write creates the file if needed, or truncates an
        // existing one.
        java.nio.file.Files.write(path, payload, options);
    }
}
