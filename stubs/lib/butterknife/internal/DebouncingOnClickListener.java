/*
 * Stand-in for ButterKnife's internal DebouncingOnClickListener (see ../ButterKnife.java): runs doClick for a
 * click, and drops further clicks until the current one has been handed back to the main loop.
 */
package butterknife.internal;

import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private static boolean enabled = true;
    private static final Runnable ENABLE_AGAIN = () -> enabled = true;

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            v.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
