package app.password;

import android.app.Activity;
import android.view.View;

import com.sysabex.dssgate.flow.changePassword.b_2;

/**
 * Click handler that closes the hosting activity of the change-password fragment.
 */
public final class CloseClickListener implements View.OnClickListener {

    public final b_2 view;

    public CloseClickListener(b_2 fragment) {
        this.view = fragment;
    }

    @Override
    public void onClick(View v) {
        int ignored = b_2.B;
        Activity activity = view.getActivity();
        // getActivity is null once the fragment is detached, so finish only when attached.
        if (activity != null) {
            activity.finish();
        }
    }
}
