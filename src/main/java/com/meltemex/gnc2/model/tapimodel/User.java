/*
 * Both fields can only be set, since there are no getters. forceAskEtk is a primitive boolean, so
 * it stays false until set.
 */
package com.meltemex.gnc2.model.tapimodel;

/**
 * The user-info answer of the sign-in.
 */
public class User {
    private String loginToken;
    private boolean forceAskEtk;

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setForceAskEtk(boolean forceAskEtk) {
        this.forceAskEtk = forceAskEtk;
    }
}
