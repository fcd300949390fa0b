/*
 * Click handler for a popup flow fragment that opens the registered-email update screen with the
 * stored email and waits for a result.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.sysabex.dssgate.flow.popupFlows.PopupFlowFragment;
import com.sysabex.dssgate.flow.updateRegisteredEmail.UpdateRegisteredEmailActivity;

public final class OpenUpdateEmailFromEmailWarnClickListener implements View.OnClickListener {
    public final PopupFlowFragment fragment;
    public final String email;

    public OpenUpdateEmailFromEmailWarnClickListener(PopupFlowFragment fragment, String email) {
        this.fragment = fragment;
        this.email = email;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(
                this.fragment.getContext(),
                UpdateRegisteredEmailActivity.class
        );
        // The email is passed under the extra key "bundle.key.item", so the opened activity has to
        // read the same key.
        intent.putExtra("bundle.key.item", this.email);
        // The result for request code 666 returns to this fragment.
        this.fragment.startActivityForResult(intent, 666);
    }
}
