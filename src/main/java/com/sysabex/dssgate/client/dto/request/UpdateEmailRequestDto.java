/*
 * Request body of updateEmail, answered with an McLoginResultResponseDto. googleAccount stays
 * false and email stays null unless they are set.
 */
package com.sysabex.dssgate.client.dto.request;

import com.sysabex.dssgate.client.dto.base.BaseDto;

/** E-mail of the session user. */
public class UpdateEmailRequestDto extends BaseDto {
    private static final long serialVersionUID = 1L;

    private String email;
    private boolean googleAccount;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGoogleAccount(boolean googleAccount) {
        this.googleAccount = googleAccount;
    }
}
