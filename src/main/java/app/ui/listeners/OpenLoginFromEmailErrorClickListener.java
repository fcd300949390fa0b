/*
 * Click handler for a popup flow fragment that opens the login page activity for a result,
 * ignoring the click when the fragment is detached.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sysabex.dssgate.flow.loginPage.DGLoginPageActivity;
import com.sysabex.dssgate.flow.popupFlows.PopupFlowFragment;

public final class OpenLoginFromEmailErrorClickListener implements View.OnClickListener {
    public final PopupFlowFragment fragment;

    public OpenLoginFromEmailErrorClickListener(PopupFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The field is read once as a plain Fragment, since only getActivity and
        // startActivityForResult are needed.
        Fragment fragment = this.fragment;
        if (fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(
                fragment.getActivity().getApplicationContext(),
                DGLoginPageActivity.class
        );
        // The result for request code 666 is delivered to this fragment, not to its host activity.
        fragment.startActivityForResult(intent, 666);
    }
}
