/*
 * Request body of startResetPassword, which names the user by e-mail or GSM number. regionCodeId
 * is a primitive int, so it is 0 when setRegionCodeId is not called.
 */
package com.sysabex.dssgate.client.dto.request;

import com.sysabex.dssgate.client.dto.base.BaseDto;

/** Starts a password reset for a GSM number or e-mail. */
public class PasswordResetStartRequestDto extends BaseDto {
    private static final long serialVersionUID = 1L;

    private String email;
    private String msisdn;
    private int regionCodeId;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setRegionCodeId(int regionCodeId) {
        this.regionCodeId = regionCodeId;
    }
}
