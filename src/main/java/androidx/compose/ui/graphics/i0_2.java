/*
 * Opens a media muxer on a file descriptor and walks a file tree one level deep, letting any
 * failure of the walk propagate unchanged.
 */
package androidx.compose.ui.graphics;

import android.media.MediaMuxer;

import java.nio.file.Files;
import java.util.Set;

public final class i0_2 {
    public static MediaMuxer c(java.io.FileDescriptor fd, int outputFormat)
        throws java.io.IOException {
        return new MediaMuxer(fd, outputFormat);
    }

    public static void f(
            java.nio.file.Path start,
            Set<java.nio.file.FileVisitOption> options,
            java.nio.file.FileVisitor<? super java.nio.file.Path> visitor) {
        try {
            // Depth 1 visits the start path and only its direct entries; subdirectories are
            // reported to the visitor but not entered.
            Files.walkFileTree(start, options, 1, visitor);
        } catch (Throwable thrown) {
            // T is inferred as RuntimeException here, so a checked exception from the walk leaves
            // f without a throws clause; the outer throw is never reached.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
