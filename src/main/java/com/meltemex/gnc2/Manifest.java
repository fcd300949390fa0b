/*
 * Holds the app's C2D_MESSAGE permission name as a constant.
 */
package com.meltemex.gnc2;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.meltemex.gnc2.permission.C2D_MESSAGE";
    }
}
