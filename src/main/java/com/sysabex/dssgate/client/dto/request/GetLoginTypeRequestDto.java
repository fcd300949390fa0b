/*
 * Request body of getLoginType, filled by setters and serialized from its fields. The user is
 * named by msisdn or email. When their setters are not called, rememberMe stays false,
 * regionCodeId stays 0, and captcha and the other Strings stay null.
 */
package com.sysabex.dssgate.client.dto.request;

import com.sysabex.dssgate.client.dto.base.BaseDto;

/** Asks which login the user behind a GSM number or e-mail gets. */
public class GetLoginTypeRequestDto extends BaseDto {
    private static final long serialVersionUID = 1L;

    private String msisdn;
    private String email;
    private boolean rememberMe;
    private int regionCodeId;
    private String captcha;

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    public void setRegionCodeId(int regionCodeId) {
        this.regionCodeId = regionCodeId;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
