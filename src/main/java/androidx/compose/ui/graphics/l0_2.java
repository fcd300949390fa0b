/*
 * Holds one static no-argument method whose body is empty.
 */
package androidx.compose.ui.graphics;

public final class l0_2 {
    public static void g() {
    }
}
