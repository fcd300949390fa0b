/*
 * Static one-call wrappers over platform constructors and an accessor: reading the third color
 * component, and building a job work item, an asset-backed typeface builder and a file-system
 * exception.
 */
package androidx.compose.ui.graphics;

import android.app.job.JobWorkItem;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.nio.file.FileSystemException;

public final class a0_2 {
    public static float a(android.graphics.Color color) {
        return color.getComponent(2);
    }

    public static JobWorkItem b(Intent intent) {
        return new JobWorkItem(intent);
    }

    public static Typeface.Builder d(AssetManager assets, String path) {
        return new Typeface.Builder(assets, path);
    }

    public static FileSystemException h(String source, String target) {
        // The fixed reason text is attached to both the source and target paths the caller gives.
        return new FileSystemException(source, target,
            "Recursively copying a directory into its subdirectory is prohibited.");
    }
}
