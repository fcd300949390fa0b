/*
 * Plain response bean with eight strings and one boolean, filled through setters and read through
 * getters. There is no constructor, validation or derived value, so every string is null and
 * showCaptcha is false until set.
 */
package com.meltemex.gnc2.model.loginmodel.response;

public class ServiceLoginResponse {

    private String authToken;
    private String message;
    /**
     * encryptedMsisdn and maskedMsisdn are stored exactly as given; this class neither encrypts
     * nor masks anything.
     */
    private String encryptedMsisdn;
    private String sessionId;
    private String rememberMeToken;
    private String maskedMsisdn;
    private String code;
    /**
     * Primitive boolean, so an unset value reads as false rather than null, and callers cannot
     * tell an absent value from false.
     */
    private boolean showCaptcha;
    private String clientSecret;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getEncryptedMsisdn() {
        return encryptedMsisdn;
    }

    public void setEncryptedMsisdn(String encryptedMsisdn) {
        this.encryptedMsisdn = encryptedMsisdn;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getRememberMeToken() {
        return rememberMeToken;
    }

    public void setRememberMeToken(String rememberMeToken) {
        this.rememberMeToken = rememberMeToken;
    }

    public String getMaskedMsisdn() {
        return maskedMsisdn;
    }

    public void setMaskedMsisdn(String maskedMsisdn) {
        this.maskedMsisdn = maskedMsisdn;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Uses the get prefix rather than is, so code reaching this property must call getShowCaptcha.
     */
    public boolean getShowCaptcha() {
        return showCaptcha;
    }

    public void setShowCaptcha(boolean showCaptcha) {
        this.showCaptcha = showCaptcha;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }


}
