/*
 * Registers a broadcast receiver for a filter with no sender permission and no handler, so
 * delivery is on the main thread, and marks it exported so other apps may send to it.
 */
package androidx.compose.ui.graphics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class y0_2 {
    public static void g(Context context, BroadcastReceiver receiver,
                                         IntentFilter filter) {
        context.registerReceiver(
            receiver,
            filter,
            null,
            null,
            Context.RECEIVER_EXPORTED);
    }
}
