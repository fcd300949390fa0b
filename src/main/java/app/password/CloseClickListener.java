/*
 * Click handler that finishes the activity hosting the given change-password fragment; if the
 * fragment is detached, getActivity returns null and the click does nothing.
 */
package app.password;

import android.app.Activity;
import android.view.View;

import com.sysabex.dssgate.flow.changePassword.ChangePasswordFragment;

public final class CloseClickListener implements View.OnClickListener {

    public final ChangePasswordFragment view;

    public CloseClickListener(ChangePasswordFragment fragment) {
        this.view = fragment;
    }

    @Override
    public void onClick(View v) {
        Activity activity = view.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
