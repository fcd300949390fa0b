/*
 * Turns clipping to the node's outline on or off for a render node.
 */
package androidx.compose.ui.graphics;

public final class f {
    public static void c(android.graphics.RenderNode node, boolean enabled) {
        node.setClipToOutline(enabled);
    }
}
