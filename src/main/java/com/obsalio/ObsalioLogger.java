package com.obsalio;

import android.util.Log;

/**
 * The SDK's log; debug and info lines are written only when the configuration turns logging on.
 */
public class ObsalioLogger {
    private static final String TAG = "Obsalio";

    private volatile boolean enabled;

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void d(String message) {
        if (enabled) Log.d(TAG, message);
    }

    public void i(String message) {
        if (enabled) Log.i(TAG, message);
    }

    public void e(String message) {
        Log.e(TAG, message);
    }
}
