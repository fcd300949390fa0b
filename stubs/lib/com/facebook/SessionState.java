/*
 * Stand-in for the Facebook SDK 3.x session API (Session, SessionState, UiLifecycleHelper, Request, Response,
 * model.GraphUser, widget.WebDialog), which SDK 4+ dropped; the oldest version of the app calls it. Sign-in is
 * not rebuilt: a session opens only when the SDK's login screen returns a token, which it never does here.
 */
package com.facebook;

public enum SessionState {
    CREATED, CREATED_TOKEN_LOADED, OPENING, OPENED, OPENED_TOKEN_UPDATED, CLOSED_LOGIN_FAILED, CLOSED;

    public boolean isOpened() {
        return this == OPENED || this == OPENED_TOKEN_UPDATED;
    }

    public boolean isClosed() {
        return this == CLOSED_LOGIN_FAILED || this == CLOSED;
    }
}
