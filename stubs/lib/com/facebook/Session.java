/* Stand-in for the Facebook SDK 3.x Session (see SessionState.java). */
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class Session {
    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    private static Session active;
    private SessionState state = SessionState.CREATED;
    private final List<String> permissions = new ArrayList<>();
    private final List<StatusCallback> callbacks = new ArrayList<>();
    private String accessToken;

    Session(Context context) {
    }

    public static Session getActiveSession() {
        return active;
    }

    public static void setActiveSession(Session session) {
        active = session;
    }

    public SessionState getState() {
        return state;
    }

    public boolean isOpened() {
        return state.isOpened();
    }

    public String getAccessToken() {
        return accessToken;
    }

    public boolean isPermissionGranted(String permission) {
        return permissions.contains(permission);
    }

    /**
     * Unlike the Facebook SDK, which starts its login activity here, this stub only registers the
     * callback and reports OPENING; the requested permissions are not kept, so isPermissionGranted
     * stays false.
     */
    public void openForRead(OpenRequest request) {
        if (request != null && request.callback != null) {
            callbacks.add(request.callback);
        }
        setState(SessionState.OPENING, null);
    }

    public void requestNewPublishPermissions(NewPermissionsRequest request) {
        // no login screen: nothing is granted
    }

    /** The login screen never ran, so an open request ends as a failed login. */
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (state == SessionState.OPENING) {
            setState(SessionState.CLOSED_LOGIN_FAILED, new FacebookException("Facebook login is not available"));
            return true;
        }
        return false;
    }

    private void setState(SessionState newState, Exception e) {
        state = newState;
        for (StatusCallback callback : new ArrayList<>(callbacks)) {
            callback.call(this, newState, e);
        }
    }

    public static class OpenRequest {
        StatusCallback callback;
        final List<String> permissions = new ArrayList<>();

        public OpenRequest(Activity activity) {
        }

        public OpenRequest setPermissions(List<String> permissions) {
            this.permissions.addAll(permissions);
            return this;
        }

        public OpenRequest setCallback(StatusCallback callback) {
            this.callback = callback;
            return this;
        }
    }

    public static class NewPermissionsRequest {
        public NewPermissionsRequest(Activity activity, List<String> permissions) {
        }
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Session build() {
            return new Session(context);
        }
    }
}
