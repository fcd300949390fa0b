/*
 * Holds one static no-argument method with an empty body.
 */
package androidx.compose.ui.graphics;

public final class o0_2 {
    public static void c() {
    }
}
