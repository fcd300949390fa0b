/*
 * Click handler that completes a popup flow successfully, passing the title and message fixed at
 * construction to the fragment.
 */
package app.ui.listeners;

import android.view.View;

import com.sysabex.dssgate.flow.popupFlows.PopupFlowFragment;

public final class PopupItemClickListener implements View.OnClickListener {
    public final PopupFlowFragment popup;
    public final String message;
    public final String title;

    /**
     * The constructor takes the title before the message, the same order in which
     * finishWithSuccess receives them, so the two strings cannot be swapped silently.
     */
    public PopupItemClickListener(PopupFlowFragment popup, String title, String message) {
        this.popup = popup;
        this.title = title;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        this.popup.finishWithSuccess(this.title, this.message);
    }
}
