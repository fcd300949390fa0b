package com.meltemex.gnc2.model.appmodel.request;

/**
 * Asks the user info that belongs to a session token.
 */
public class UserInfoRequest {
    private String token;

    public UserInfoRequest(String token) {
        this.token = token;
    }
}
