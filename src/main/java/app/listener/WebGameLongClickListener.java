/*
 * A long-click listener that hands the pressed view to WebGameActivity.enableDebugOnLongClick and
 * returns that result as whether the click was consumed.
 */
package app.listener;

import android.view.View;

import sg.torneto.tgasdk.ui.WebGameActivity;

public final class WebGameLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return WebGameActivity.enableDebugOnLongClick(view);
    }
}
