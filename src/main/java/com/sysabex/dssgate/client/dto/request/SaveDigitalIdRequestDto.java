package com.sysabex.dssgate.client.dto.request;

import com.sysabex.dssgate.client.dto.base.BaseDto;

/** E-mail and password that complete the digital identity of the session user. */
public class SaveDigitalIdRequestDto extends BaseDto {
    private static final long serialVersionUID = 1L;

    private String email;
    private String password;
    private boolean googleAccount;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setGoogleAccount(boolean googleAccount) {
        this.googleAccount = googleAccount;
    }
}
