package com.sysabex.dssgate.client.dto.request;

import com.sysabex.dssgate.client.dto.base.BaseDto;

/** The context URL request has no fields. */
public class GetContextUrlRequestDto extends BaseDto {
    private static final long serialVersionUID = 1L;
}
