/*
 * Reads a color's fourth component (alpha for RGB), creates the exception used to report failed
 * deletions, and turns on detection of unbuffered I/O in a thread policy; one method is empty.
 */
package androidx.compose.ui.graphics;

import android.os.StrictMode;

import java.nio.file.FileSystemException;

public final class y_2 {
    public static float a(android.graphics.Color color) {
        return color.getComponent(3);
    }

    public static FileSystemException f() {
        return new FileSystemException("Failed to delete one or more files. See suppressed " +
            "exceptions for details.");
    }

    public static void g() {
    }

    public static void k(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }
}
