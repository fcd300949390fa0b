package com.sysabex.dssgate.client.dto.request;

import com.sysabex.dssgate.client.dto.base.BaseDto;

/** Password of the user the session asked the login type for. */
public class PasswordLoginRequestDto extends BaseDto {
    private static final long serialVersionUID = 1L;

    private String password;
    private String captcha;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
