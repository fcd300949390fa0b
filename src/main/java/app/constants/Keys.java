/*
 * Keeps a shared two-entry SparseArray from int ids to names, filled once when the class loads.
 */
package app.constants;

import android.util.SparseArray;

public abstract class Keys {
    public static final SparseArray names = new SparseArray(2);

    static {
        names.put(0, "_all");
        names.put(1, "vm");
    }
}
