package com.meltemex.gnc2.models.sysabex;

import java.io.Serializable;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * The auth API's answer to a sign-in or password change: its result code, whether a captcha is asked (yes or no), and the token.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthAPIServiceLogin implements Serializable {
    private String code;
    private String message;
    private String showCaptcha;
    private String captchaUrl;
    private String authToken;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getShowCaptcha() {
        return showCaptcha;
    }

    public void setShowCaptcha(String showCaptcha) {
        this.showCaptcha = showCaptcha;
    }

    public String getCaptchaUrl() {
        return captchaUrl;
    }

    public void setCaptchaUrl(String captchaUrl) {
        this.captchaUrl = captchaUrl;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
}
