package com.facebook.share.internal;

/**
 * The app's own helper that every value read from the native constants library passes through
 * (Environment, Variants, AndroidDeviceInfo). Its body is not in the tree: here it hands the value
 * on as it is, so what the constants library returns is what the app uses.
 */
public final class p {
    private p() {
    }

    public static String c(String value) {
        return value;
    }
}
