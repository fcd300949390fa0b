/*
 * Joins the segments into a relative path; the empty leading element adds nothing, so a, b gives
 * a/b.
 */
package androidx.compose.ui.graphics;

public final class r0_2 {
    public static java.nio.file.Path b(String[] segments) {
        return java.nio.file.Paths.get("", segments);
    }
}
