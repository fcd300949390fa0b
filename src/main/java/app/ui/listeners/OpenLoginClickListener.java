/*
 * Click handler for a popup flow fragment that opens the login page activity and expects a result
 * back in that fragment.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.sysabex.dssgate.flow.loginPage.DGLoginPageActivity;
import com.sysabex.dssgate.flow.popupFlows.PopupFlowFragment;

public final class OpenLoginClickListener implements View.OnClickListener {
    public final PopupFlowFragment fragment;

    public OpenLoginClickListener(PopupFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Without an attached activity there is no context for the Intent, so the click is
        // ignored.
        if (this.fragment.getActivity() == null) return;
        Intent intent = new Intent(
                this.fragment.getActivity().getApplicationContext(),
                DGLoginPageActivity.class
        );
        // Because the fragment starts the activity, the result for request code 666 comes back to
        // that fragment.
        this.fragment.startActivityForResult(intent, 666);
    }


}
