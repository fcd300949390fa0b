/*
 * Thin static wrappers over platform calls: reading a color's second component, creating typeface,
 * audio-focus and loop-exception objects, and setting the decode color space and autofill
 * importance.
 */
package androidx.compose.ui.graphics;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.Typeface;
import android.media.AudioFocusRequest;
import android.view.View;

import java.io.FileDescriptor;
import java.nio.file.FileSystemLoopException;

public final class b0_2 {
    public static float a(android.graphics.Color color) {
        return color.getComponent(1);
    }

    public static Typeface.Builder d(FileDescriptor fd) {
        return new Typeface.Builder(fd);
    }

    public static AudioFocusRequest.Builder e(int gainType) {
        return new AudioFocusRequest.Builder(gainType);
    }

    public static FileSystemLoopException f(String file) {
        return new FileSystemLoopException(file);
    }

    public static void i(BitmapFactory.Options options, ColorSpace cs) {
        // The decoder takes this color space as a preference for the decoded bitmap.
        options.inPreferredColorSpace = cs;
    }

    public static void j(android.view.View view) {
        // Marks the view as important for autofill whatever its current setting.
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }
}
