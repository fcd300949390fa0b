package com.sysabex.dssgate.client.dto.request;

import com.sysabex.dssgate.client.dto.base.BaseDto;

/** New registered e-mail of the session user. */
public class UpdateRegisteredEmailRequestDto extends BaseDto {
    private static final long serialVersionUID = 1L;

    private String email;

    public void setEmail(String email) {
        this.email = email;
    }
}
