/*
 * Is filled field by field through setters and has no getters, so it serves only as an outgoing
 * body read by a field-based serializer.
 */
package com.meltemex.gnc2.model.loginmodel.request;

/**
 * Number and password sign-in with the operator's login service.
 */
public class ServiceLoginRequest {
    private String appId;
    private String username;
    private String password;
    private String captchaToken;
    private String deviceUniqueId;
    /**
     * rememberMe is a String, not a boolean, so the value sent is whatever text the caller sets.
     */
    private String rememberMe;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCaptchaToken(String captchaToken) {
        this.captchaToken = captchaToken;
    }

    public void setDeviceUniqueId(String deviceUniqueId) {
        this.deviceUniqueId = deviceUniqueId;
    }

    public void setRememberMe(String rememberMe) {
        this.rememberMe = rememberMe;
    }
}
