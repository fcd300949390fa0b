/*
 * Click handler for a popup flow fragment that starts registration for a result, built from the
 * application context.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.sysabex.dssgate.flow.popupFlows.PopupFlowFragment;
import com.sysabex.dssgate.flow.register.DGRegisterActivity;

public final class OpenRegisterFromLoginClickListener implements View.OnClickListener {
    public final PopupFlowFragment fragment;

    public OpenRegisterFromLoginClickListener(PopupFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // With no activity attached there is no context to build the Intent, so the click is
        // dropped.
        if (this.fragment.getActivity() == null) return;
        Intent intent = DGRegisterActivity.createIntent(this.fragment.getActivity().getApplicationContext());
        // The result for request code 666 returns to this fragment.
        this.fragment.startActivityForResult(intent, 666);
    }
}
