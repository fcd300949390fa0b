package app.security;

/**
 * Directories of an Android device where a su (or magisk) binary sits once the device is rooted.
 */
final class RootPaths {

    private static final String[] PATHS = {
            "/data/local/",
            "/data/local/bin/",
            "/data/local/xbin/",
            "/sbin/",
            "/su/bin/",
            "/system/bin/",
            "/system/bin/.ext/",
            "/system/bin/failsafe/",
            "/system/sd/xbin/",
            "/system/usr/we-need-root/",
            "/system/xbin/",
            "/cache/",
            "/data/",
            "/dev/"
    };

    private RootPaths() {
    }

    static String[] getPaths() {
        return PATHS.clone();
    }
}
