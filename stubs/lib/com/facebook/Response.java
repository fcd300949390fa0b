/* Stand-in for the Facebook SDK 3.x Graph response (see SessionState.java). */
package com.facebook;

public class Response {
    private final FacebookException error;

    Response(FacebookException error) {
        this.error = error;
    }

    public FacebookException getError() {
        return error;
    }
}
