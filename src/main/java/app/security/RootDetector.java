package app.security;

import android.content.Context;
import android.content.pm.PackageManager;

import com.meltemex.gnc2.base.AppLog;

import java.io.File;
import java.util.ArrayList;

import unnamed.ColorPathHelpersKt;

public  final class RootDetector {

    public  final Context context;

    public RootDetector(Context context) {
        this.context = context;
    }

    /**
     * Check if a binary with the given name exists in any of the known directories
     */
    public static boolean isBinaryFound(String filename) {
        String[] directories = RootPaths.getPaths();
        boolean result = false;
        // There is no early return, so every directory is checked and every hit is logged.
        for (String directory : directories) {
            String fullPath = ColorPathHelpersKt.concatStrings(directory, filename);
            // The check uses File(directory, filename); fullPath is only for the log line.
            File file = new File(directory, filename);
            if (file.exists()) {
                AppLog.verbose(fullPath + " binary detected!");
                result = true;
            }
        }
        return result;
    }

    /**
     * Check if any rooting management app is installed
     */
    public  final boolean isAnyPackageInstalled(ArrayList<String> packages) {
        boolean result = false;
        PackageManager packageManager = context.getPackageManager();
        // Iterate through the list and check if any of these packages are installed
        for (String packageName : packages) {
            try {
                // Check if the package is installed
                packageManager.getPackageInfo(packageName, 0);
                AppLog.debug(packageName + " ROOT management app detected!");
                result = true;
            } catch (PackageManager.NameNotFoundException e) {
                // Package not found; continue
            }
        }
        return result;
    }

}
