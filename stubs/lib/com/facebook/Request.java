/* Stand-in for the Facebook SDK 3.x Graph request (see SessionState.java): needs an open session. */
package com.facebook;

import android.os.Handler;
import android.os.Looper;

public class Request {
    public interface GraphUserCallback {
        void onCompleted(com.facebook.model.GraphUser user, Response response);
    }

    private final Session session;
    private final GraphUserCallback callback;

    private Request(Session session, GraphUserCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    public static Request newMeRequest(Session session, GraphUserCallback callback) {
        return new Request(session, callback);
    }

    /** Without an open session (always, here) each request completes with no user and an error. */
    public static void executeBatchAsync(Request... requests) {
        Handler main = new Handler(Looper.getMainLooper());
        for (Request r : requests) {
            main.post(() -> r.callback.onCompleted(null, new Response(new FacebookException("session is not open"))));
        }
    }
}
