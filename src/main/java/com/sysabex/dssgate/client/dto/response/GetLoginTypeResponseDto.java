package com.sysabex.dssgate.client.dto.response;

import com.sysabex.dssgate.client.dto.base.BaseResponseDto;

/** The step that logs in the user asked for. */
public class GetLoginTypeResponseDto extends BaseResponseDto {
    private static final long serialVersionUID = 1L;
}
