package com.sysabex.dssgate.client.dto.response;

import com.sysabex.dssgate.client.dto.base.BaseResponseDto;

/** The mobile-connect page that confirms the new GSM number. */
public class UpdateMsisdnResponseDto extends BaseResponseDto {
    private static final long serialVersionUID = 1L;

    private String mcUrl;

    public String getMcUrl() {
        return mcUrl;
    }
}
