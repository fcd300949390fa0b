/*
 * Stand-in for Adjust's OAID plug-in (adjust-android-oaid is not served): the OAID exists only on devices with
 * a Chinese vendor's identifier service; none is read here, so Adjust goes on with its other identifiers.
 */
package com.adjust.sdk.oaid;

import android.content.Context;

public final class AdjustOaid {
    private static boolean readOaid;

    private AdjustOaid() {
    }

    public static void readOaid(Context context) {
        readOaid = true;
    }

    public static void doNotReadOaid() {
        readOaid = false;
    }
}
