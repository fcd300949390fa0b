/* Stand-in for the Facebook SDK 3.x UiLifecycleHelper (see SessionState.java): watches the active session. */
package com.facebook;

import android.app.Activity;
import android.os.Bundle;

public class UiLifecycleHelper {
    private final Session.StatusCallback callback;

    public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
        this.callback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
        Session session = Session.getActiveSession();
        if (session != null && callback != null && session.isOpened()) {
            callback.call(session, session.getState(), null);
        }
    }
}
