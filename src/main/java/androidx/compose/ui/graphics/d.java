/*
 * Flags a render node's content as overlapping when drawn.
 */
package androidx.compose.ui.graphics;

public final class d {
    public static void g(android.graphics.RenderNode node) {
        node.setHasOverlappingRendering(true);
    }
}
