/*
 * Reads the caption service number from a media format, or -1 when absent, sets a render node's
 * spot shadow color, and turns on session tickets for a TLS socket.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.media.MediaFormat;
import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public final class h {
    public static int a(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_CAPTION_SERVICE_NUMBER, -1);
    }

    public static void e(RenderNode node, int color) {
        node.setSpotShadowColor(color);
    }

    public static void g(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
