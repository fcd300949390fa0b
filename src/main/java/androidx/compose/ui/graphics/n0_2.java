/*
 * Starts a service as a foreground service from a context, and creates a file-system exception
 * naming only the affected path.
 */
package androidx.compose.ui.graphics;

import android.content.Context;
import android.content.Intent;

import java.nio.file.FileSystemException;

public final class n0_2 {
    public static void e(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static FileSystemException c(String pathValue) {
        return new FileSystemException(pathValue);
    }
}
