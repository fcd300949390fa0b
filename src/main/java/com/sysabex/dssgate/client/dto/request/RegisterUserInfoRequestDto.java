/*
 * Request body of registerUserInfo, which DGService answers with an McLoginResultResponseDto.
 * Jackson writes the fields directly. If their setters are not called, regionCodeId stays 0 and
 * googleAccount stays false.
 */
package com.sysabex.dssgate.client.dto.request;

import com.sysabex.dssgate.client.dto.base.BaseDto;

/** A new user. */
public class RegisterUserInfoRequestDto extends BaseDto {
    private static final long serialVersionUID = 1L;

    private int regionCodeId;
    private String msisdn;
    private String email;
    private String password;
    private boolean googleAccount;

    public void setRegionCodeId(int regionCodeId) {
        this.regionCodeId = regionCodeId;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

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
