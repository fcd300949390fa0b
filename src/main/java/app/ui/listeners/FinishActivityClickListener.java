/*
 * Click handler for a popup flow fragment that closes the activity hosting it.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import com.sysabex.dssgate.flow.popupFlows.PopupFlowFragment;

public final class FinishActivityClickListener implements View.OnClickListener {
    public final PopupFlowFragment fragment;

    public FinishActivityClickListener(PopupFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = this.fragment.getActivity();
        // getActivity returns null when the fragment is not attached, and the click then does
        // nothing instead of throwing.
        if (activity == null)
            return;
        activity.finish();
    }
}
