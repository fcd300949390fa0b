/*
 * Request body of changePassword, written by Jackson through its fields because there are no
 * getters. The user is named by msisdn or email, and the old and new password travel together in
 * this one body; regionCodeId is a primitive int and is 0 when its setter is not called.
 */
package com.sysabex.dssgate.client.dto.request;

import com.sysabex.dssgate.client.dto.base.BaseDto;

/** Changes the password of the user with this GSM number or e-mail. */
public class ChangePasswordRequestDto extends BaseDto {
    private static final long serialVersionUID = 1L;

    private String msisdn;
    private String email;
    private int regionCodeId;
    private String oldPassword;
    private String newPassword;

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setRegionCodeId(int regionCodeId) {
        this.regionCodeId = regionCodeId;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
