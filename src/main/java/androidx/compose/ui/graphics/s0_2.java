/*
 * Joins the segments under a leading parent-directory element, so a, b gives ../a/b.
 */
package androidx.compose.ui.graphics;

public final class s0_2 {
    public static java.nio.file.Path c(String[] segments) {
        return java.nio.file.Paths.get("..", segments);
    }
}
