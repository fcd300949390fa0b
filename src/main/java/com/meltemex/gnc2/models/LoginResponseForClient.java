package com.meltemex.gnc2.models;

import java.io.Serializable;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * The gnc backend's answer to a sign-in: its session token and the user.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginResponseForClient implements Serializable {
    private String token;
    private User user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
