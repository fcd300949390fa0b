/*
 * Click handler for a popup flow fragment that closes the hosting activity, doing nothing if the
 * fragment has no activity.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import com.sysabex.dssgate.flow.popupFlows.PopupFlowFragment;

public final class FinishActivityFromForgotPasswordClickListener implements View.OnClickListener {
    public final PopupFlowFragment fragment;

    public FinishActivityFromForgotPasswordClickListener(PopupFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Activity activity;
        activity = this.fragment.getActivity();
        // A detached fragment has no activity, so the click is ignored rather than causing a
        // NullPointerException.
        if (activity != null) {
            activity.finish();
        }
    }
}
