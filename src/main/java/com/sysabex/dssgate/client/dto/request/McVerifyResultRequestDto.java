package com.sysabex.dssgate.client.dto.request;

import com.sysabex.dssgate.client.dto.base.BaseDto;

/** Asks for the result of the mobile-connect verification of the session. */
public class McVerifyResultRequestDto extends BaseDto {
    private static final long serialVersionUID = 1L;
}
