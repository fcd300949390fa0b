/*
 * Fetches a sticky broadcast, clears a decode option's output config, and sets justification on a
 * static layout builder.
 */
package androidx.compose.ui.graphics;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.text.StaticLayout;

public final class t0_2 {
    public static Intent b(Context context, IntentFilter filter) {
        // A null receiver registers nothing and only fetches the current sticky intent matching
        // the filter; the result is null when none matches.
        return context.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void f(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static void g(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }
}
