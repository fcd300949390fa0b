/*
 * Holder for the union of fields an auth request may carry; each setter only stores its argument,
 * and no field is checked or required here. Which fields a sign-in or password change needs is
 * left to the caller, and any field never set stays null.
 */
package com.meltemex.gnc2.models.sysabex;

import java.io.Serializable;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A request to the auth API: the application, the user and passwords, and the captcha answer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginRequestObject implements Serializable {
    private String appId;
    private String username;
    private String password;
    /**
     * oldPassword and newPassword sit beside password, so one class serves both a sign-in and a
     * password change; a sender fills only the fields its call uses.
     */
    private String oldPassword;
    private String newPassword;
    private String captchaToken;
    private String captchaValue;
    /**
     * A String rather than a boolean, so the flag is carried as text and must be set in the form
     * the receiving side expects.
     */
    private String rememberMe;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getCaptchaToken() {
        return captchaToken;
    }

    public void setCaptchaToken(String captchaToken) {
        this.captchaToken = captchaToken;
    }

    public String getCaptchaValue() {
        return captchaValue;
    }

    public void setCaptchaValue(String captchaValue) {
        this.captchaValue = captchaValue;
    }

    public String getRememberMe() {
        return rememberMe;
    }

    public void setRememberMe(String rememberMe) {
        this.rememberMe = rememberMe;
    }
}
